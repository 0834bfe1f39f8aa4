package com.seltatix.DrabeLioCoreSDK.Models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A store's opening windows for one delivery mode: the dated windows (schedule), the window of
 * each weekday, the store's current day name ("Monday"...) and the next day it opens.
 */
public class StoreSchedule implements Serializable {
    public List<StartEndTime> schedule = new ArrayList<>();
    public String currentDayName;
    public StartEndTime sunday = new StartEndTime();
    public StartEndTime monday = new StartEndTime();
    public StartEndTime tuesday = new StartEndTime();
    public StartEndTime wednesday = new StartEndTime();
    public StartEndTime thursday = new StartEndTime();
    public StartEndTime friday = new StartEndTime();
    public StartEndTime saturday = new StartEndTime();
    public StartEndTime nextAvailableDay;
}
