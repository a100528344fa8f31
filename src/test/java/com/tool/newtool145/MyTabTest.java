/*
 * Drives the main activity's my tab under Robolectric. Each test starts from a freshly built
 * MainActivity that has a 2048-byte file in the app cache and the my tab already tapped. The tests
 * check three things: the page and type extra that each row opens, that the cache is emptied only
 * once the confirm dialog is answered with 确定, and that switching personalised content off is
 * stored and read back by a rebuilt activity.
 */
package com.tool.newtool145;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.*;

import com.gyjc.dofm.R;
import com.tool.newtool145.ui.mime.main.MainActivity;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.baseUi.*;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The settings tab's pages, clearing the cache, the personalised-content switch. */
public class MyTabTest extends AppTest {
    private File cached;
    private MainActivity main;

    /**
     * personalisedContentSwitchIsKept also calls this directly to rebuild the activity, which
     * rewrites the cache file and replaces main.
     */
    @Before
    public void openMyTab() throws Exception {
        cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.bin");
        // The 2048 zero bytes are written before the activity is built, so the tab's cache label
        // first reads 2048 / 1024 = 2KB.
        Files.write(cached.toPath(), new byte[2048]);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rb_my));
    }

    /**
     * Taps the row with this label inside main_page, takes the next activity main started, and
     * requires that activity to be the given page class. The intent is returned so callers can
     * check its extras. A row that starts nothing leaves intent null, and the test then fails on
     * getComponent.
     */
    private Intent open(String row, Class<?> page) {
        tap(main.findViewById(R.id.main_page), row);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void rowsOpenTheirPages() {
        open("关于我们", AboutActivity.class);
        assertEquals("privacy", open("隐私政策", UserPrivacyOrAgreementActivity.class).getStringExtra("type"));
        assertEquals("agreement", open("用户协议", UserPrivacyOrAgreementActivity.class).getStringExtra("type"));
        open("意见反馈", FeedbackActivity.class);
    }

    @Test
    public void cacheIsClearedOnlyAfterConfirm() {
        TextView size = main.findViewById(R.id.tv_cache);
        assertEquals("2KB", size.getText().toString());
        // The first pass answers 取消 and the second 确定, so the exists check at the top of the
        // second pass proves that cancelling left the file in place.
        for (String answer : new String[]{"取消", "确定"}) {
            assertTrue(cached.exists());
            tap(main.findViewById(R.id.ll_mine_clear));
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), answer);
        }
        // After 确定 the label reads 0KB and the cache directory has no entries at all, not just no
        // a.bin.
        assertEquals("0KB", size.getText().toString());
        assertEquals(0, main.getCacheDir().list().length);
    }

    @Test
    public void personalisedContentSwitchIsKept() throws Exception {
        // One tap turns the switch off, and the stored CoreManager setting must follow it.
        tap(main.findViewById(R.id.st_gxh));
        assertFalse(CoreManager.getInstance().isFeatureEnabled(main));
        // Rebuilding through the setup method proves the switch reads its state back, rather than
        // only keeping it in the old view.
        openMyTab();
        assertFalse(((Switch) main.findViewById(R.id.st_gxh)).isChecked());
    }
}
