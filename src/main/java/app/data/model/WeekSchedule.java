package app.data.model;

import io.realm.RealmObject;
import io.realm.r3_2;

/**
 * One DateRange per weekday, plus an id. A day's accessor returns null until a DateRange is linked
 * to it.
 */
public class WeekSchedule extends RealmObject implements r3_2 {
    private long id;
    private DateRange monday;
    private DateRange tuesday;
    private DateRange wednesday;
    private DateRange thursday;
    private DateRange friday;
    private DateRange saturday;
    private DateRange sunday;

    @Override
    public long a() { return id; }

    @Override
    public DateRange n2() {
        return monday;
    }
    @Override
    public DateRange Z2() {
        return tuesday;
    }
    @Override
    public DateRange e0() {
        return wednesday;
    }
    @Override
    public DateRange u2() {
        return thursday;
    }
    @Override
    public DateRange j3() {
        return friday;
    }
    @Override
    public DateRange z0() {
        return saturday;
    }
    @Override
    public DateRange c1() {
        return sunday;
    }
}
