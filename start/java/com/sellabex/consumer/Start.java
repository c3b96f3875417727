package com.sellabex.consumer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.RecognitionService;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.speech.SpeechRecognizer;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.sellabex.consumer.view.dialog.LoadingDialog;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start: the replacement server, then under Robolectric the app from the manifest and its
 * launcher activity; it follows the activities that get started and prints the screen that shows and its texts.
 * -Dstart.steps="click:TEXT|@ID_NAME;type:ID_NAME=TEXT;swipe;..." acts as a user would, one step after another (see act),
 * and where the user waits for the outside (a code, a push, a page's script, a message, a shake, speech), plays it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private static final Deque<Screen> stack = new ArrayDeque<>();

    /** The last intent started for another app (a browser, the dialer), which the host does not open. */
    public static Intent outside;

    /** How many toasts had shown when the runner last looked. */
    private static int toasts;

    /** The last permission request seen, and the screen that waits for its answer (null once answered). */
    private static ShadowActivity.PermissionsRequest asked;
    private static Activity askedBy;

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
            } else {
                show(screen);
            }
        }
    }

    /** Starts the replacement server and the manifest's launcher activity; returns the screen that shows. */
    public static Activity launch() {
        backend.Server.start();
        return launchApp();
    }

    /** Starts the manifest's launcher activity alone, on a phone with an accelerometer and a speech recognizer. */
    public static Activity launchApp() {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        }
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            ResolveInfo recognizer = new ResolveInfo();
            recognizer.serviceInfo = new ServiceInfo();
            recognizer.serviceInfo.packageName = "com.android.speech";
            recognizer.serviceInfo.name = "com.android.speech.Recognizer";
            shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), recognizer);
        }
        stack.clear();
        outside = null;
        toasts = ShadowToast.shownToastCount();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        open(launcher(), -1);
        return settle();
    }

    private static Intent launcher() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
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
            ShadowActivity.PermissionsRequest request = shadowOf(current()).getLastRequestedPermission();
            if (request != null && request != asked) {
                asked = request;
                askedBy = current();
                System.out.println("-> permission asked: " + String.join(", ", request.requestedPermissions));
            }
            ShadowActivity.IntentForResult started = shadowOf(current()).getNextStartedActivityForResult();
            Screen finished = null;
            for (Screen screen : stack) {
                if (screen.controller.get().isFinishing()) {
                    finished = screen;
                }
            }
            if (started != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(started.intent.getAction())) {
                continue; // the system's permission dialog: printed above, answered by allow or deny
            } else if (started != null && started.intent.getComponent() == null) {
                outside = started.intent;
                System.out.println("-> outside the app: " + outside + (outside.getData() != null ? " " + outside.getData() : ""));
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
     * One user step on the current screen: click:TEXT or click:@ID_NAME (a view that takes no click of its own gets a
     * finger's tap in its middle; a TEXT that is a link inside a text, such as a phone number, is tapped there), type:ID_NAME=TEXT, swipe (a pager to its next page), scroll (a list or scroll view
     * down by one screen), pull (a finger drags the list down from its top; pull:up, up at its end), wheel:N=TEXT (the
     * N-th wheel of a picker turned to TEXT), rate:@ID_NAME=N (a tap on the N-th star), draw:@ID_NAME (one stroke
     * across that view), pick:PATH (the system's picker or crop hands back that image; pick: with nothing cancels it),
     * allow or deny (the open permission request), back, or launch (the app's icon, once the app has closed). A text
     * or id name followed by #N takes the N-th one showing (from 0). From outside: code:ID_NAME=PHONE_OR_ADDRESS (types
     * the last code the server sent there), push:JSON (a notification with that custom content, tapped),
     * js:METHOD=ARG|ARG and title:TEXT (the showing page's script calls its bridge, or reports its title),
     * message:FROM_ID=TEXT (a chat message arrives), shake, say:TEXT (the speech recognizer hears it).
     */
    public static Activity act(String step) {
        if (step.equals("launch")) {
            return stack.isEmpty() ? launchApp() : settle();
        }
        if (step.startsWith("push:")) {
            XGPushManager.sendClick(step.substring(5));
            if (stack.isEmpty()) {
                return launchApp();
            }
            open(launcher(), -1);
            return settle();
        }
        if (current() == null) {
            throw new IllegalStateException("the app has closed: launch opens it again");
        }
        if (step.startsWith("code:")) {
            String[] pair = step.substring(5).split("=", 2);
            step = "type:" + pair[0] + "=" + backend.Server.lastCode(pair[1]);
        }
        Dialog dialog = dialog();
        View root = top();
        if (step.startsWith("click:")) {
            String text = step.substring(6);
            View view = view(root, text);
            ClickableSpan link = null;
            for (View shown : view == null ? shown(root, TextView.class::isInstance) : Collections.<View>emptyList()) {
                // A link inside a text (a phone number): the text view hands the tap to its span.
                CharSequence words = ((TextView) shown).getText();
                for (ClickableSpan span : words instanceof Spanned ? ((Spanned) words).getSpans(0, words.length(), ClickableSpan.class) : new ClickableSpan[0]) {
                    if (link == null && text.contentEquals(words.subSequence(((Spanned) words).getSpanStart(span), ((Spanned) words).getSpanEnd(span)))) {
                        link = span;
                        view = shown;
                    }
                }
            }
            if (view == null) {
                throw new IllegalStateException("nothing shows " + text);
            }
            if (link != null) {
                link.onClick(view);
            } else if (!view.isClickable() && view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
            } else if (!view.isClickable() && text.startsWith("@")) {
                finger(root, view, view.getWidth() / 2f, view.getHeight() / 2f, view.getWidth() / 2f, view.getHeight() / 2f);
            } else if (view.isEnabled()) {
                view.performClick();
            }
        } else if (step.startsWith("type:")) {
            String[] pair = step.substring(5).split("=", 2);
            ((EditText) view(root, "@" + pair[0])).setText(pair.length > 1 ? pair[1] : "");
        } else if (step.equals("swipe")) {
            ViewPager pager = (ViewPager) shown(root, ViewPager.class::isInstance).get(0);
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        } else if (step.equals("scroll")) {
            // The first list or scroll view on screen that can still scroll down.
            List<View> lists = shown(root, view -> view.canScrollVertically(1) && view.getGlobalVisibleRect(new Rect()));
            View list = lists.isEmpty() ? null : lists.get(0);
            if (list instanceof AbsListView) {
                ((AbsListView) list).scrollListBy(list.getHeight());
            } else if (list != null) {
                list.scrollBy(0, list.getHeight());
            }
        } else if (step.equals("pull") || step.equals("pull:up")) {
            // The phone draws frames before and meanwhile: a pager ends its slide, a refresh spinner's animation runs,
            // only as they are drawn.
            frames(root);
            List<View> lists = shown(root, view -> (view instanceof AbsListView || view instanceof RecyclerView
                    || view instanceof ScrollView || view instanceof NestedScrollView || view instanceof WebView)
                    && view.getGlobalVisibleRect(new Rect()));
            View list = lists.isEmpty() ? root.findViewById(android.R.id.content) : lists.get(0);
            float x = list.getWidth() / 2f;
            float h = list.getHeight() * (step.equals("pull") ? 1 : -1);
            float from = step.equals("pull") ? 0 : list.getHeight();
            ShadowView.setUseRealViewAnimations(true);
            finger(root, list, x, from + h * 0.1f, x, from + h * 0.3f, x, from + h * 0.5f, x, from + h * 0.7f, x, from + h * 0.9f);
            frames(root);
            ShadowView.setUseRealViewAnimations(false);
        } else if (step.startsWith("wheel:")) {
            String[] pair = step.substring(6).split("=", 2);
            NumberPicker wheel = (NumberPicker) shown(root, NumberPicker.class::isInstance).get(Integer.parseInt(pair[0]));
            int value = wheel.getMinValue();
            while (value <= wheel.getMaxValue() && !pair[1].equals(wheel.getDisplayedValues() != null
                    ? wheel.getDisplayedValues()[value - wheel.getMinValue()] : call(wheel, "formatNumber", value))) {
                value++;
            }
            if (value > wheel.getMaxValue()) {
                throw new IllegalStateException("the wheel shows no " + pair[1]);
            }
            // Where a finger's turn stops, the wheel sets its value and tells its listener.
            call(wheel, "setValueInternal", value, true);
        } else if (step.startsWith("rate:")) {
            String[] pair = step.substring(5).split("=", 2);
            RatingBar bar = (RatingBar) view(root, pair[0]);
            float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
            float x = bar.getPaddingLeft() + width * (Integer.parseInt(pair[1]) - 0.2f) / bar.getNumStars();
            finger(root, bar, x, bar.getHeight() / 2f, x, bar.getHeight() / 2f);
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
        } else if (step.equals("allow") || step.equals("deny")) {
            if (askedBy == null) {
                throw new IllegalStateException("no permission is asked");
            }
            int[] results = new int[asked.requestedPermissions.length];
            Arrays.fill(results, step.equals("allow") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            if (step.equals("allow")) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            }
            Activity waiting = askedBy;
            askedBy = null;
            waiting.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        } else if (step.startsWith("js:")) {
            String[] call = step.substring(3).split("=", 2);
            Object[] args = call.length > 1 ? call[1].split("\\|", -1) : new Object[0];
            Object bridge = shadowOf(webView(root)).getJavascriptInterface("synopsis");
            for (Method method : bridge.getClass().getMethods()) {
                if (method.getName().equals(call[0]) && method.getParameterCount() == args.length
                        && method.isAnnotationPresent(JavascriptInterface.class)) {
                    call(bridge, method, args);
                }
            }
        } else if (step.startsWith("title:")) {
            WebView page = webView(root);
            shadowOf(page).getWebChromeClient().onReceivedTitle(page, step.substring(6));
        } else if (step.startsWith("message:")) {
            String[] pair = step.substring(8).split("=", 2);
            EMClient.getInstance().chatManager().receiveMessage(
                    new EMMessage(pair[0], EMClient.getInstance().getCurrentUser(), new EMTextMessageBody(pair[1])));
        } else if (step.equals("shake")) {
            SensorManager sensors = (SensorManager) current().getSystemService(Context.SENSOR_SERVICE);
            Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{40f, 0f, 0f}).build());
        } else if (step.startsWith("say:")) {
            ShadowSpeechRecognizer ear = Shadow.extract(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
            Bundle heard = new Bundle();
            heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList(step.substring(4))));
            ear.triggerOnReadyForSpeech(new Bundle());
            ear.triggerOnEndOfSpeech();
            ear.triggerOnResults(heard);
        } else if (step.equals("back") && dialog != null) {
            dialog.onBackPressed();
        } else if (step.equals("back")) {
            current().onBackPressed();
        } else {
            throw new IllegalStateException("no such step: " + step);
        }
        return settle();
    }

    /** The view that a step names: a text or @ID_NAME, and #N for the N-th one showing. */
    private static View view(View root, String name) {
        Matcher nth = Pattern.compile("(.+)#(\\d+)").matcher(name);
        String what = nth.matches() ? nth.group(1) : name;
        int n = what.equals(name) ? 0 : Integer.parseInt(nth.group(2));
        int id = what.startsWith("@") ? id(what.substring(1)) : 0;
        if (what.equals(name) && id != 0) {
            return root.findViewById(id);
        }
        List<View> found = shown(root, view -> id != 0 ? view.getId() == id
                : view instanceof TextView && what.contentEquals(((TextView) view).getText()));
        return n >= found.size() ? null : id != 0 ? found.get(n) : clickable(found.get(n));
    }

    /** The views showing under a view that pass a test, in layout order. */
    private static List<View> shown(View view, Predicate<View> test) {
        List<View> found = new ArrayList<>();
        if (!view.isShown()) {
            return found;
        }
        if (test.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(shown(((ViewGroup) view).getChildAt(i), test));
            }
        }
        return found;
    }

    /** A finger on the window of root: down at the first point (x, y) of a view, on through the others, up at the last. */
    private static void finger(View root, View view, float... points) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(time, time + i * 8, action, at[0] + points[i], at[1] + points[i + 1], 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Draws ten frames of a window, 50 ms apart, each at its time, as the phone does and Robolectric does not. */
    public static void frames(View root) {
        Bitmap frame = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 10; i++) {
            try {
                Field attached = View.class.getDeclaredField("mAttachInfo");
                attached.setAccessible(true);
                Field drawingTime = attached.getType().getDeclaredField("mDrawingTime");
                drawingTime.setAccessible(true);
                drawingTime.setLong(attached.get(root), SystemClock.uptimeMillis());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            root.draw(new Canvas(frame));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static WebView webView(View root) {
        return (WebView) shown(root, WebView.class::isInstance).get(0);
    }

    private static Object call(Object target, String name, Object... args) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    return call(target, method, args);
                }
            }
        }
        throw new IllegalStateException("no " + name);
    }

    private static Object call(Object target, Method method, Object... args) {
        try {
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int id(String name) {
        return current().getResources().getIdentifier(name, "id", current().getPackageName());
    }

    /** The dialog that the current screen shows, if any. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && activity(dialog.getContext()) == current() ? dialog : null;
    }

    /** The window on top of the current screen: a dialog or a popup it shows (made with any context), else the screen itself. */
    private static View top() {
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        View screen = current().getWindow().getDecorView();
        for (int i = views.size() - 1; i >= 0; i--) {
            if (views.get(i).isShown() && (activity(views.get(i).getContext()) == current()
                    || views.get(i).getApplicationWindowToken() == screen.getApplicationWindowToken())) {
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

    /** The view that takes a tap on a text view: the text view or the first clickable one around it, or a list's row. */
    private static View clickable(View view) {
        View clickable = view;
        while (!clickable.isClickable() && clickable.getParent() instanceof View && !(clickable.getParent() instanceof AdapterView)) {
            clickable = (View) clickable.getParent();
        }
        return clickable.isClickable() || clickable.getParent() instanceof AdapterView ? clickable : view;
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
        // Drawn first: a drawer or a pager moves to where it goes only when drawn.
        String png = draw(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
        System.out.println("SCREEN " + activity.getClass().getSimpleName() + ": " + texts(activity));
        System.out.println(png);
        for (View page : shown(activity.getWindow().getDecorView(), WebView.class::isInstance)) {
            if (shadowOf((WebView) page).getLastLoadedUrl() != null) {
                System.out.println("PAGE " + shadowOf((WebView) page).getLastLoadedUrl());
            }
        }
        View top = top();
        if (top != activity.getWindow().getDecorView()) {
            png = draw(top, activity.getClass().getSimpleName() + "-top");
            System.out.println("ON TOP: " + texts(top));
            System.out.println(png);
        }
    }

    private static String draw(View root, String name) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screen-" + name + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return "PNG " + png.getPath();
        } catch (Throwable e) {
            return "no PNG: " + e;
        }
    }
}
