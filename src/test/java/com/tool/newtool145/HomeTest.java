/*
 * Covers the home page of MainActivity, which reads and writes its settings through SPUtils:
 * picking a start date, editing the two nicknames in an EditDialog, and the page's links and menu
 * toggle.
 */
package com.tool.newtool145;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.view.View;
import android.widget.*;

import com.blankj.utilcode.util.SPUtils;
import com.gyjc.dofm.R;
import com.tool.newtool145.dialog.EditDialog;
import com.tool.newtool145.ui.clock.AlarmClockActivity;
import com.tool.newtool145.ui.diary.*;
import com.tool.newtool145.ui.mime.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.*;

/** Home (OneMainFragment): the start date, the nicknames, its links. */
public class HomeTest extends AppTest {
    /**
     * This is the default store, the same one the home page writes its keys to.
     */
    private final SPUtils sp = SPUtils.getInstance();
    private MainActivity main;

    @Before
    public void openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private View view(int id) {
        return main.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    @Test
    public void pickedStartDateGivesDayCountElseThePrompt() {
        // The set-start prompt shows while no date is stored.
        assertTrue(view(R.id.tv_set_start).isShown());
        tap(view(R.id.tv_set_start));
        LocalDate day = LocalDate.now().minusDays(10);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, hence the minus one.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        tap(picker.getButton(Dialog.BUTTON_POSITIVE));

        // The stored value is local midnight of the picked day, in epoch millis.
        long start = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals(start, sp.getLong("key_date"));
        assertFalse(view(R.id.tv_set_start).isShown());
        // A date ten days back shows day 11, so the picked day itself counts as day 1.
        assertEquals("第\n11\n天", text(R.id.tv_day));
        long minutes = (System.currentTimeMillis() - start) / 60000;
        // Shows hours and zero-padded minutes since that midnight: 10 days, 3 h and 7 min is 14587
        // minutes, shown as 243, 小时, 07, 分.
        assertEquals(String.format("%d\n小时\n%02d\n分", minutes / 60, minutes % 60), text(R.id.tv_time));
    }

    private void nickname(int tapped, String name) {
        tap(view(tapped));
        // The tapped view opens an EditDialog; its et_content is filled and tv_confirm saves.
        EditDialog dialog = (EditDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(name);
        tap(dialog.findViewById(R.id.tv_confirm));
    }

    @Test
    public void nicknamesAreKeptAndShownEmptyOnlyToasts() {
        nickname(R.id.iv_left, "小明");
        nickname(R.id.tv_right_name, "小红");
        // A whitespace-only name is refused with a toast and leaves both stored names as they
        // were.
        nickname(R.id.iv_right, "  ");
        assertEquals("请输入内容", toast());
        assertEquals("小明", sp.getString("key_name_1"));
        assertEquals("小红", sp.getString("key_name_2"));
        assertEquals("小明", text(R.id.tv_left_name));
        assertEquals("小红", text(R.id.tv_right_name));
    }

    @Test
    public void linksOpenTheirScreensAndMenuTogglesThePanel() {
        int[] links = {R.id.iv_01, R.id.iv_02, R.id.iv_04, R.id.tv_status};
        Class<?>[] screens = {DiaryListActivity.class, AlarmClockActivity.class, BackgroundAnimActivity.class,
                MoodStateActivity.class};
        // links and screens are parallel arrays: each link's tap must start the class at the same
        // index.
        for (int i = 0; i < 4; i++) {
            tap(view(links[i]));
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // iv_03 toggles cl_bottom: the first tap hides it and the second shows it again.
        tap(view(R.id.iv_03));
        assertFalse(view(R.id.cl_bottom).isShown());
        tap(view(R.id.iv_03));
        assertTrue(view(R.id.cl_bottom).isShown());
    }
}
