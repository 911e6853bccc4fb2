package com.quaralin.ybirdsclient;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import appserver.AppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host (README, "Start"), not a test: surefire's default includes don't name
 * it. It starts the replacement server, then the app in Robolectric through the manifest's launcher
 * intent, prints the visible texts of the window and writes it to target/app-screen.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        // The server starts first, so the launched app's first requests find it.
        AppServer.startLocal();
        Intent nLaunch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo nInfo = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(nLaunch, 0);
        Class<? extends Activity> nClass = Class.forName(nInfo.activityInfo.name).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes it visible.
        Activity nActivity = Robolectric.buildActivity(nClass, nLaunch).setup().get();
        // The app loads from the server on its own threads; let the main looper run meanwhile.
        for (int i = 0; i < 40; i++) {
            // Forty rounds of 100 ms looper time plus 50 ms real sleep give the looper 4 s and the
            // loading threads about 2 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        View nRoot = nActivity.getWindow().getDecorView();
        System.out.println("== " + nClass.getName() + " shows:");
        printTexts(nRoot);
        try {
            // A window of zero width or height makes createBitmap throw, which ends in the "no
            // picture" message below.
            Bitmap nBitmap = Bitmap.createBitmap(nRoot.getWidth(), nRoot.getHeight(), Bitmap.Config.ARGB_8888);
            nRoot.draw(new Canvas(nBitmap));
            // The path is relative to the working directory; a missing target folder fails the
            // run.
            try (OutputStream nOut = new FileOutputStream("target/app-screen.png")) {
                nBitmap.compress(Bitmap.CompressFormat.PNG, 100, nOut);
            }
            System.out.println("== window drawn to target/app-screen.png");
        } catch (RuntimeException | LinkageError e) {
            System.out.println("== no picture: the native graphics did not draw the window (" + e + ")");
        }
    }

    private static void printTexts(View pView) {
        // Hidden or wholly clipped views are skipped together with their children.
        if (!pView.isShown() || !pView.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (pView instanceof TextView && ((TextView) pView).getText().length() > 0) {
            System.out.println(((TextView) pView).getText());
        }
        if (pView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++) {
                printTexts(((ViewGroup) pView).getChildAt(i));
            }
        }
    }
}
