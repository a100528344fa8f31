/*
 * Base for every screen test: each test runs under Robolectric with RxJava io work made
 * synchronous, and the class offers text lookup, taps that drain the main looper, and toast
 * reading.
 */
package com.tool.newtool145;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The app under Robolectric, with what the tests do as a user: tap a view by its text, read the
 * toast. The io scheduler runs at once, so that idle() sees the screens' loads finished.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void runIoAtOnce() {
        // The handler is global, so it is set before each test; trampoline runs io work on the
        // calling thread at once.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    /** The first view under root, in layout order, whose text is this (any text when null). */
    public static TextView find(View root, String text) {
        // The search is depth-first with each parent checked before its children; contentEquals
        // matches the TextView's CharSequence whether or not it carries spans.
        if (root instanceof TextView && (text == null || text.contentEquals(((TextView) root).getText()))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void tap(View root, String text) {
        // When no view has the text, find returns null and the tap fails with a
        // NullPointerException.
        find(root, text).performClick();
        idle();
    }

    public static void tap(View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        // Runs the main looper's due tasks without moving the clock, so the dialogs, toasts and
        // started intents a click produces are in place afterward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest toast's text (utilcodex's toasts carry their own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        // Returns null when no toast was shown.
        return text != null || toast == null ? text : find(toast.getView(), null).getText().toString();
    }
}
