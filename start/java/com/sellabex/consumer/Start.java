package com.sellabex.consumer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start: the replacement server, then under Robolectric the app from the manifest and its
 * launcher activity; it follows the activities that get started and prints the screen that shows and its texts.
 * -Dstart.steps="click:TEXT|@ID_NAME;type:ID_NAME=TEXT;swipe;back" acts as a user would, one step after another.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private static Activity current;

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
            show(screen);
        }
    }

    /** Starts the replacement server and the manifest's launcher activity; returns the screen that shows. */
    public static Activity launch() {
        backend.Server.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        current = null;
        return follow(intent);
    }

    /** Runs the main looper and follows every activity started, until none is started any more. */
    public static Activity follow(Intent intent) {
        while (intent != null) {
            try {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(cls, intent).setup().get();
                System.out.println("-> " + cls.getSimpleName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            intent = next();
        }
        return current;
    }

    private static Intent next() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started = shadowOf(current).getNextStartedActivity();
            if (started == null) {
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (started != null && started.getComponent() != null) {
                return started;
            }
        }
        return null;
    }

    /** One user step on the current screen: click:TEXT or click:@ID_NAME, type:ID_NAME=TEXT, swipe (a pager to its next page) or back. */
    public static Activity act(String step) {
        View root = current.getWindow().getDecorView();
        if (step.startsWith("click:")) {
            String text = step.substring(6);
            View view = text.startsWith("@") ? root.findViewById(current.getResources()
                    .getIdentifier(text.substring(1), "id", current.getPackageName())) : find(root, text);
            if (view == null) {
                throw new IllegalStateException("nothing shows " + text);
            }
            view.performClick();
        } else if (step.startsWith("type:")) {
            String[] pair = step.substring(5).split("=", 2);
            int id = current.getResources().getIdentifier(pair[0], "id", current.getPackageName());
            ((EditText) root.findViewById(id)).setText(pair.length > 1 ? pair[1] : "");
        } else if (step.equals("swipe")) {
            ViewPager pager = pager(root);
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        } else if (step.equals("back")) {
            current.onBackPressed();
        }
        return follow(next());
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
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            return clickable.isClickable() ? clickable : view;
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
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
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
        View root = activity.getWindow().getDecorView();
        try {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screen-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("PNG " + png.getPath());
        } catch (Throwable e) {
            System.out.println("no PNG: " + e);
        }
    }
}
