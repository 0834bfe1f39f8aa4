package app.data.model;

import io.realm.RealmObject;
import io.realm.l3_2;

import java.util.Date;

/**
 * Stored start and end dates, returned by the accessors as held.
 */
public class DateRange extends RealmObject implements l3_2 {
    private Date startDate;
    private Date endDate;

    @Override
    public Date K1() {
        return startDate;
    }

    @Override
    public Date P2() {
        return endDate;
    }
}
