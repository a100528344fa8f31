/*
 * Room table of alarms: each row has a generated id and the alarm's time, day, beizhu, riqi and
 * isopen, all stored as plain columns that Room reads and writes through the getters and setters.
 */
package com.tool.newtool145.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An alarm as the list shows it: time "7:05", the repeat days, a label (beizhu), the day it was
 * made (riqi) and isopen, 1 on and 0 off.
 */
@Entity
public class AlarmClockEntity {
    /**
     * Room generates the id on insert when it is still 0, so a new alarm must leave it unset.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * Kept as text, so ordering alarms by this column compares strings, where "10:00" sorts before
     * "7:05".
     */
    private String time;
    private String day;
    private String beizhu;
    private String riqi;
    private int isopen;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public String getRiqi() {
        return riqi;
    }

    public void setRiqi(String riqi) {
        this.riqi = riqi;
    }

    public int getIsopen() {
        return isopen;
    }

    public void setIsopen(int isopen) {
        this.isopen = isopen;
    }
}
