/*
 * Records the app's first launch as images: the launcher's terms dialog is drawn and agreed to,
 * then the screen the launcher asks for is built from that intent and drawn as well.
 */
package com.tool.newtool145;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.tool.newtool145.ui.mime.launcher.LauncherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The app's start (README): a first launch as a user makes it, from LauncherActivity through the
 * terms dialog to the home tab, writing a picture of each screen into target/. Not a test: surefire
 * leaves it out, and `mvn test -Dtest=AppStart` runs it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        // setup() runs create, start and resume, so the terms dialog is already showing when it
        // returns.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        View terms = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        shot(terms, "target/screen-1-launcher-terms.png");
        tap(terms, "同意");

        Intent next = shadowOf(launcher).getNextStartedActivity();
        // The target class comes from the started intent, which is also handed to the new activity
        // so its extras arrive.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        idle();
        shot(main.getWindow().getDecorView(), "target/screen-2-home.png");
        System.out.println("Opened " + main.getClass().getSimpleName() + "; screens written to target/");
    }

    private static void shot(View view, String file) throws Exception {
        // The view must already be laid out, because createBitmap rejects a zero width or height.
        // The relative path resolves against the working directory, and target/ must already
        // exist.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
