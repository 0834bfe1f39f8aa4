package com.seltatix.DrabeLioCoreSDK.Models;

import java.io.Serializable;
import java.util.Date;

/**
 * One opening window of a store: from startTime to endTime. The no-argument form is an empty
 * (closed) window.
 */
public class StartEndTime implements Serializable {
    private Date startTime;
    private Date endTime;

    public StartEndTime() {
    }

    public StartEndTime(Date startTime, Date endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public Date getStartTime() { return startTime; }
    public void setStartTime(Date startTime) { this.startTime = startTime; }
    public Date getEndTime() { return endTime; }
    public void setEndTime(Date endTime) { this.endTime = endTime; }
}
