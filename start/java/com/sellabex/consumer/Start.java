package com.sellabex.consumer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.sellabex.consumer.view.dialog.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start: the replacement server, then under Robolectric the app from the manifest and its
 * launcher activity; it follows the activities that get started and prints the screen that shows and its texts.
 * -Dstart.steps="click:TEXT|@ID_NAME;type:ID_NAME=TEXT;swipe;scroll;draw:@ID_NAME;pick:PATH;back" acts as a user would,
 * one step after another.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private static final Deque<Screen> stack = new ArrayDeque<>();

    /** The last intent started for another app (a browser, the dialer), which the host does not open. */
    public static Intent outside;

    /** How many toasts had shown when the runner last looked. */
    private static int toasts;

    @Test
    public void start() {
        Activity screen = launch();
        show(screen);
        String steps = System.getProperty("start.steps", "");
        for (String step : steps.split(";")) {
            if (step.trim().isEmpty()) {
                continue;
            }
            System.out.println("== " + step.trim());
            screen = act(step.trim());
            if (screen == null) {
                System.out.println("SCREEN none: the app has closed");
                return;
            }
            show(screen);
        }
    }

    /** Starts the replacement server and the manifest's launcher activity; returns the screen that shows. */
    public static Activity launch() {
        backend.Server.start();
        return launchApp();
    }

    /** Starts the manifest's launcher activity alone. */
    public static Activity launchApp() {
        Context context = RuntimeEnvironment.getApplication();
        stack.clear();
        toasts = ShadowToast.shownToastCount();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), -1);
        return settle();
    }

    /** The screen on top of the back stack, or null once the last one has finished. */
    public static Activity current() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    private static void open(Intent intent, int requestCode) {
        if (!stack.isEmpty() && !current().isFinishing()) {
            stack.peek().controller.pause().stop();
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.push(new Screen(Robolectric.buildActivity(cls, intent).setup(), requestCode));
            System.out.println("-> " + cls.getSimpleName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, opens every activity started and closes every one that finishes, handing its result to
     * the one below, until nothing has moved for a while (network answers come on other threads).
     */
    public static Activity settle() {
        int quiet = 0;
        int waited = 0;
        while (quiet < 10 && !stack.isEmpty()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (ShadowToast.shownToastCount() > toasts) {
                System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
            }
            toasts = ShadowToast.shownToastCount();
            ShadowActivity.IntentForResult started = shadowOf(current()).getNextStartedActivityForResult();
            Screen finished = null;
            for (Screen screen : stack) {
                if (screen.controller.get().isFinishing()) {
                    finished = screen;
                }
            }
            if (started != null && started.intent.getComponent() == null) {
                outside = started.intent;
                System.out.println("-> outside the app: " + outside);
            } else if (started != null) {
                open(started.intent, started.requestCode);
                quiet = 0;
            } else if (finished != null) {
                boolean top = finished == stack.peek();
                Activity done = finished.controller.get();
                Screen below = null;
                for (Iterator<Screen> screens = stack.iterator(); screens.hasNext() && below == null; ) {
                    below = screens.next() == finished && screens.hasNext() ? screens.next() : null;
                }
                stack.remove(finished);
                finished.controller.pause().stop().destroy();
                System.out.println("<- " + done.getClass().getSimpleName());
                if (below != null && finished.requestCode >= 0) {
                    shadowOf(below.controller.get()).callOnActivityResult(finished.requestCode,
                            shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
                if (top && below != null) {
                    below.controller.restart().resume();
                }
                quiet = 0;
            } else {
                // A loading dialog stands, or the server is answering, while an answer is on its way.
                quiet += (dialog() instanceof LoadingDialog || backend.Server.busy()) && waited++ < 100 ? 0 : 1;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        return current();
    }

    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    /**
     * One user step on the current screen: click:TEXT or click:@ID_NAME, type:ID_NAME=TEXT, swipe (a pager to its next
     * page), scroll (a list or scroll view down by one screen), draw:@ID_NAME (one stroke across that view), pick:PATH
     * (the system's picker or crop hands back that image; pick: with nothing cancels it) or back.
     */
    public static Activity act(String step) {
        Dialog dialog = dialog();
        View root = top();
        if (step.startsWith("click:")) {
            String text = step.substring(6);
            View view = text.startsWith("@") ? root.findViewById(id(text.substring(1))) : find(root, text);
            if (view == null) {
                throw new IllegalStateException("nothing shows " + text);
            }
            if (!view.isClickable() && view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
            } else {
                view.performClick();
            }
        } else if (step.startsWith("type:")) {
            String[] pair = step.substring(5).split("=", 2);
            ((EditText) root.findViewById(id(pair[0]))).setText(pair.length > 1 ? pair[1] : "");
        } else if (step.equals("swipe")) {
            ViewPager pager = pager(root);
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        } else if (step.equals("scroll")) {
            View list = scrollable(root);
            if (list instanceof AbsListView) {
                ((AbsListView) list).scrollListBy(list.getHeight());
            } else if (list != null) {
                list.scrollBy(0, list.getHeight());
            }
        } else if (step.startsWith("draw:@")) {
            View pad = root.findViewById(id(step.substring(6)));
            long time = SystemClock.uptimeMillis();
            for (int i = 0; i <= 10; i++) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                MotionEvent event = MotionEvent.obtain(time, time + i * 20, action, pad.getWidth() * (0.1f + 0.08f * i),
                        pad.getHeight() * (i % 2 == 0 ? 0.4f : 0.6f), 0);
                pad.dispatchTouchEvent(event);
                event.recycle();
            }
        } else if (step.startsWith("pick:")) {
            String path = step.substring(5);
            Intent request = outside;
            if (request == null || !(Intent.ACTION_GET_CONTENT.equals(request.getAction())
                    || "com.android.camera.action.CROP".equals(request.getAction()))) {
                throw new IllegalStateException("no picker is open");
            }
            outside = null;
            Intent picked = path.isEmpty() ? null : new Intent().setData(Uri.fromFile(new File(path).getAbsoluteFile()));
            if (picked != null && request.getBooleanExtra("return-data", false)) {
                picked.putExtra("data", BitmapFactory.decodeFile(path));
            }
            shadowOf(current()).receiveResult(request, picked == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, picked);
        } else if (step.equals("back") && dialog != null) {
            dialog.onBackPressed();
        } else if (step.equals("back")) {
            current().onBackPressed();
        }
        return settle();
    }

    private static int id(String name) {
        return current().getResources().getIdentifier(name, "id", current().getPackageName());
    }

    /** The first list or scroll view on screen that can still scroll down. */
    private static View scrollable(View view) {
        if (!view.isShown()) {
            return null;
        }
        if (view.canScrollVertically(1) && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = scrollable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog that the current screen shows, if any. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && activity(dialog.getContext()) == current() ? dialog : null;
    }

    /** The window on top of the current screen: a dialog or a popup it shows, else the screen itself. */
    private static View top() {
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            if (views.get(i).isShown() && activity(views.get(i).getContext()) == current()) {
                return views.get(i);
            }
        }
        return current().getWindow().getDecorView();
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private static ViewPager pager(View view) {
        if (view instanceof ViewPager && view.isShown()) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = pager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View clickable = view;
            while (!clickable.isClickable() && clickable.getParent() instanceof View && !(clickable.getParent() instanceof AdapterView)) {
                clickable = (View) clickable.getParent();
            }
            return clickable.isClickable() || clickable.getParent() instanceof AdapterView ? clickable : view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible texts of a screen, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The visible texts under a view, such as a dialog's window. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void show(Activity activity) {
        System.out.println("SCREEN " + activity.getClass().getSimpleName() + ": " + texts(activity));
        draw(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
        View top = top();
        if (top != activity.getWindow().getDecorView()) {
            System.out.println("ON TOP: " + texts(top));
            draw(top, activity.getClass().getSimpleName() + "-top");
        }
    }

    private static void draw(View root, String name) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screen-" + name + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("PNG " + png.getPath());
        } catch (Throwable e) {
            System.out.println("no PNG: " + e);
        }
    }
}
