/*
 * Launches Splash with a launcher intent and then, on each pass of the loop, advances the main
 * looper and prints the current screen's visible texts. It then builds the activity that screen
 * started, reusing the very intent it was started with. The loop stops when nothing was started or
 * the started intent names no class. The screen reached last is drawn at its laid-out size into a
 * bitmap and written out as a PNG.
 */
package com.eltetor.services;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltetor.services.Activities.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric as Android's launcher does (not a test; see the README): opens
 * Splash, then each screen the app starts next, printing its texts, and draws the last one to
 * target/last-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.eltetor.services", Splash.class.getName());
        Activity screen = Robolectric.buildActivity(Splash.class, launcher).setup().get();
        while (true) {
            // Moving the clock on by one second lets work posted with a delay of up to a second
            // run, so timed hand-offs between screens happen.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Drains whatever the one-second advance posted for immediate running.
            shadowOf(Looper.getMainLooper()).idle();
            StringBuilder texts = new StringBuilder();
            collect(screen.getWindow().getDecorView(), texts);
            System.out.println("== " + screen.getClass().getSimpleName() + texts);
            // Robolectric's record gives up each started intent only once, so a later pass never
            // finds the same screen again.
            Intent next = shadowOf(screen).getNextStartedActivity();
            // An intent with no component has no class to build, so the walk ends on the current
            // screen.
            if (next == null || next.getComponent() == null) {
                break;
            }
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
        View root = screen.getWindow().getDecorView();
        // Under the configured qualifiers (360 by 640 dp at xhdpi, 2 px per dp) this is about 720
        // by 1280 px; createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening it throws
        // FileNotFoundException when the target folder is missing.
        try (FileOutputStream out = new FileOutputStream("target/last-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Drawn: target/last-screen.png");
    }

    /**
     * Walks the tree depth first, parents before children, so texts print in layout order; Buttons
     * and EditTexts count, since they are TextViews.
     */
    private static void collect(View view, StringBuilder texts) {
        // getGlobalVisibleRect is false for views with no part on screen, which keeps hidden and
        // scrolled-off texts out.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().length() > 0) {
            texts.append("\n   ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
