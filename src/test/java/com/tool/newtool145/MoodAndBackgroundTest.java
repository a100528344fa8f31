/*
 * Opens the mood and background screens from home and acts on them, then checks both the values in
 * SPUtils and what home shows after it resumes. One MainActivity controller lives for each test,
 * so home can be paused and resumed to show stored values again. The page field always holds the
 * screen opened last.
 */
package com.tool.newtool145;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.*;

import com.blankj.utilcode.util.SPUtils;
import com.gyjc.dofm.R;
import com.tool.newtool145.common.MoodIcons.AnimTypeResolver;
import com.tool.newtool145.ui.mime.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

/** The mood page, the background page: opened from home, read back on home. */
public class MoodAndBackgroundTest extends AppTest {
    private final SPUtils sp = SPUtils.getInstance();
    private ActivityController<MainActivity> main;
    private Activity page;

    @Before
    public void openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Taps a home view, builds the activity its intent names using that intent, then taps the
     * given ids on it in order.
     */
    private void open(int homeView, int... taps) throws Exception {
        tap(main.get().findViewById(homeView));
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        tapOn(taps);
    }

    private void tapOn(int... ids) {
        for (int id : ids) {
            tap(page.findViewById(id));
        }
    }

    private <T extends View> T home(int id) {
        // Pausing and resuming home is what the assertions below rely on to see the stored
        // choices; idle runs any work posted meanwhile.
        main.pause().resume();
        idle();
        return main.get().findViewById(id);
    }

    private static int resId(ImageView view) {
        // Gives the resource id the drawable was created from, or -1 when it did not come from a
        // resource, as the photo case expects.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void moodIsSavedAndShownOnlyWhenPicked() throws Exception {
        open(R.id.tv_status, R.id.iv_save);
        assertEquals("请选择状态", toast());
        // Of the two picks, the later one, iv_state_02, is the one saved.
        tapOn(R.id.iv_state_01, R.id.iv_state_02);
        tapOn(R.id.iv_save);
        assertTrue(page.isFinishing());
        assertEquals("想你", sp.getString("key_mood_state"));
        assertEquals("想你", this.<TextView>home(R.id.tv_status).getText().toString());
    }

    @Test
    public void builtInBackgroundAndAnimationAreSavedBackDiscards() throws Exception {
        open(R.id.iv_04, R.id.tv_03, R.id.rb_02, R.id.tv_anim_03, R.id.tv_title_right);
        assertEquals(R.mipmap.ic_bg_02, resId(home(R.id.iv_bg)));
        assertEquals(AnimTypeResolver.getAnimResId(3), resId(home(R.id.iv_anim)));

        // The second visit changes both choices but leaves with back, so the first visit's 2 and 3
        // stay stored.
        open(R.id.iv_04, R.id.tv_02, R.id.tv_anim, R.id.iv_title_back);
        assertTrue(page.isFinishing());
        assertEquals("2", sp.getString("KEY_HOME_BG"));
        assertEquals(3, sp.getInt("key_anim_type"));
    }

    @Test
    public void pickedPhotoAndNoAnimationAreSaved() throws Exception {
        // The value is written directly and then read by home when it resumes.
        sp.put("key_anim_type", 4);
        assertEquals(AnimTypeResolver.getAnimResId(4), resId(home(R.id.iv_anim)));
        File photo = new File(main.get().getFilesDir(), "photo.png");
        // Copies a bundled image to a file so the picker can return a real file URI.
        Files.copy(main.get().getResources().openRawResource(R.mipmap.ic_avatar_left), photo.toPath());
        Uri uri = Uri.fromFile(photo);
        shadowOf(main.get().getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        open(R.id.iv_04, R.id.tv_01);
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
        // tv_anim picks no animation before saving.
        tapOn(R.id.tv_anim, R.id.tv_title_right);

        assertEquals(uri.toString(), sp.getString("KEY_HOME_BG"));
        ImageView bg = home(R.id.iv_bg);
        // The photo may arrive later, so this polls up to 100 times at 50 ms, about 5 s in all,
        // draining the looper each time.
        for (int i = 0; i < 100 && bg.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(-1, resId(bg));
        assertNull(this.<ImageView>home(R.id.iv_anim).getDrawable());
    }
}
