/*
 * Drives the alarm list and the alarm editor as a user would, checking the stored alarms through
 * the DAO and the AlarmClock intents each screen starts. The list test seeds two alarms, switches
 * the first one off and on, then deletes both. The editor test turns the two time wheels, tries to
 * save without days and then without a label, and finally saves. Helpers open the latest dialog,
 * tap labels in it and read view text, and each tap idles the main looper so its results are in
 * place.
 */
package com.tool.newtool145;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.AlarmClock;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyjc.dofm.R;
import com.tool.newtool145.dao.*;
import com.tool.newtool145.entitys.AlarmClockEntity;
import com.tool.newtool145.ui.clock.*;
import com.tool.newtool145.widget.view.TimeDistanceCalculator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

public class AlarmTest extends AppTest {

    private static AlarmClockDao dao() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getAlarmClockDao();
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the repeat-day picker from cf_con, taps each given day label in order, then confirms;
     * with no days it confirms an empty choice.
     */
    private static void days(Activity screen, String... days) {
        tap(screen.findViewById(R.id.cf_con));
        for (String day : days) {
            tap(dialog(), day);
        }
        tap(dialog(), "确定");
    }

    /** A screen reader's step forward on a wheel, while the screen draws frames. */
    private static void turn(Activity screen, int wheel) {
        screen.findViewById(wheel).getAccessibilityNodeProvider()
                .performAction(View.NO_ID, AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null);
        View root = screen.getWindow().getDecorView();
        // One bitmap the size of the decor view serves every frame; the 20 draws 50 ms apart give
        // one second of clock time, each step drawn, before the caller reads the wheel.
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            root.draw(frame);
        }
    }

    @Test
    public void listSwitchesAndDeletes() {
        for (String time : new String[]{"7:05", "8:30"}) {
            AlarmClockEntity alarm = new AlarmClockEntity();
            alarm.setTime(time);
            alarm.setDay("周一");
            alarm.setBeizhu("起床");
            alarm.setIsopen(1);
            dao().insert(alarm);
        }
        AlarmClockActivity list = Robolectric.buildActivity(AlarmClockActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        assertNotNull(find(rv.getChildAt(0), "7:05"));
        tap(rv.getChildAt(0).findViewById(R.id.ic_switch));
        Intent sent = shadowOf(list).getNextStartedActivity();
        // Switching off the open 7:05 alarm starts a dismiss intent and stores isopen 0.
        assertEquals(AlarmClock.ACTION_DISMISS_ALARM + " 0", sent.getAction() + " " + dao().getAll().get(0).getIsopen());
        tap(rv.getChildAt(0).findViewById(R.id.ic_switch));
        sent = shadowOf(list).getNextStartedActivity();
        // Switching it on again starts a set intent: "7:05" gives hour 7 and minute 5, the label
        // travels as the message, and 周一 becomes [2], which is Calendar.MONDAY, in EXTRA_DAYS.
        assertEquals(AlarmClock.ACTION_SET_ALARM + " 7:5 起床 [2] 1", sent.getAction() + " "
                + sent.getIntExtra(AlarmClock.EXTRA_HOUR, -1) + ":" + sent.getIntExtra(AlarmClock.EXTRA_MINUTES, -1) + " "
                + sent.getStringExtra(AlarmClock.EXTRA_MESSAGE) + " " + sent.getIntegerArrayListExtra(AlarmClock.EXTRA_DAYS)
                + " " + dao().getAll().get(0).getIsopen());
        // Each pass long-clicks the top row and confirms, leaving 1 and then 0 alarms; the empty
        // view shows after the last one.
        for (int left = 1; left >= 0; left--) {
            rv.getChildAt(0).performLongClick();
            tap(dialog(), "确定");
            assertEquals(left, dao().getAll().size());
        }
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_data_empty).getVisibility());
    }

    @Test
    public void saveRefusesNoDayOrLabelThenStoresAndSetsAlarm() {
        PlayAlarmAty screen = Robolectric.buildActivity(PlayAlarmAty.class).setup().get();
        turn(screen, R.id.minute_pv);
        // The distance label depends on when it is computed, so the expected text is taken both
        // before and after the second turn and either one is accepted. One step on each wheel
        // yields 13:31, as the save below confirms.
        String early = new TimeDistanceCalculator().calculate(13, 31);
        turn(screen, R.id.second_pv);
        String shown = text(screen, R.id.distance);
        assertTrue(shown.equals(early) || shown.equals(new TimeDistanceCalculator().calculate(13, 31)));
        // Confirming the day picker with nothing chosen shows 不重复, and save then refuses with a
        // toast.
        days(screen);
        assertEquals("不重复", text(screen, R.id.ic_zt));
        tap(screen.findViewById(R.id.ic_save));
        assertEquals("还没有选择时间", toast());
        days(screen, "周一", "周三");
        tap(screen.findViewById(R.id.ic_save));
        assertEquals("请填写备注", toast());
        // Neither refusal writes anything to the DAO.
        assertTrue(dao().getAll().isEmpty());
        tap(screen.findViewById(R.id.bz_con));
        ((EditText) dialog().findViewById(R.id.et_content)).setText("起床");
        tap(dialog(), "确定");

        tap(screen.findViewById(R.id.ic_save));
        AlarmClockEntity a = dao().getAll().get(0);
        // The chosen days are stored joined as 周一周三, and a saved alarm starts switched on.
        assertEquals("13:31 周一周三 起床 1", a.getTime() + " " + a.getDay() + " " + a.getBeizhu() + " " + a.getIsopen());
        Intent sent = shadowOf(screen).getNextStartedActivity();
        // 周一 and 周三 map to Calendar.MONDAY and Calendar.WEDNESDAY, which are 2 and 4; saving also
        // finishes the editor.
        assertEquals(AlarmClock.ACTION_SET_ALARM + " 13:31 起床 [2, 4]", sent.getAction() + " "
                + sent.getIntExtra(AlarmClock.EXTRA_HOUR, -1) + ":" + sent.getIntExtra(AlarmClock.EXTRA_MINUTES, -1) + " "
                + sent.getStringExtra(AlarmClock.EXTRA_MESSAGE) + " " + sent.getIntegerArrayListExtra(AlarmClock.EXTRA_DAYS));
        assertTrue(screen.isFinishing());
    }
}
