/*
 * Turns a time of day into the wait until it next comes, in hours and minutes. The one-argument
 * form reads the clock; the other takes now as a parameter, so a fixed instant always gives the
 * same answer.
 */
package com.tool.newtool145.widget.view;

import java.util.Calendar;

/**
 * How long from now until a time of day next comes, as the alarm screen shows it: "3小时25分钟后响铃",
 * "25分钟后响铃", "3小时后响铃". A time that is now or already passed today is tomorrow's (24小时后).
 * Counted in whole minutes from the start of the current minute.
 */
public class TimeDistanceCalculator {

    /** From now until hour:minute (0-23, 0-59) next comes. */
    public String calculate(int hour, int minute) {
        return calculate(hour, minute, System.currentTimeMillis());
    }

    /** From nowMillis until hour:minute next comes. */
    public String calculate(int hour, int minute, long nowMillis) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(nowMillis);
        // Seconds are cut from now, so at 7:04:59 a 7:05 target is 1 minute away, not 1 second.
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        Calendar target = (Calendar) now.clone();
        target.set(Calendar.HOUR_OF_DAY, hour);
        target.set(Calendar.MINUTE, minute);
        // Equal counts as passed: at 7:05 a 7:05 target moves to tomorrow and prints "24小时后响铃".
        if (!target.after(now)) {
            target.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Whole minutes: from 7:04 to 9:30 is 146 minutes, split into 2 and 26; adding a day uses
        // the calendar, so across a daylight-saving change the wait can be 23 or 25 hours.
        long minutes = (target.getTimeInMillis() - now.getTimeInMillis()) / 60_000L;
        return format(minutes / 60, minutes % 60);
    }

    private static String format(long hours, long minutes) {
        if (hours == 0) {
            return minutes + "分钟后响铃";
        }
        if (minutes == 0) {
            return hours + "小时后响铃";
        }
        return hours + "小时" + minutes + "分钟后响铃";
    }
}
