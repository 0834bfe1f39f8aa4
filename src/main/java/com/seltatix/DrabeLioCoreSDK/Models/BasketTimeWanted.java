package com.seltatix.DrabeLioCoreSDK.Models;

import org.joda.time.DateTime;

/**
 * The time a basket is wanted, split into the fields the ordering API takes. isManualFire stays
 * false: the order is made for that time, not held.
 */
public class BasketTimeWanted {
    public boolean isManualFire;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;

    public BasketTimeWanted(DateTime time) {
        year = time.getYear();
        month = time.getMonthOfYear();
        day = time.getDayOfMonth();
        hour = time.getHourOfDay();
        minute = time.getMinuteOfHour();
    }
}
