/*
 * Realm record that holds an id and one DateRange per weekday, from monday through sunday. Each
 * accessor returns its link as held. No setters exist, so any day may be null, and nothing here
 * checks that the ranges fit inside their day.
 */
package app.data.model;

import io.realm.RealmObject;
import io.realm.app_data_model_WeekScheduleRealmProxyInterface;

public class WeekSchedule extends RealmObject implements app_data_model_WeekScheduleRealmProxyInterface {
    private long id;
    /**
     * Each day is a separate link to its own DateRange object.
     */
    private DateRange monday;
    private DateRange tuesday;
    private DateRange wednesday;
    private DateRange thursday;
    private DateRange friday;
    private DateRange saturday;
    private DateRange sunday;

    @Override
    public long realmGet$id() { return id; }

    @Override
    public DateRange realmGet$monday() {
        return monday;
    }
    @Override
    public DateRange realmGet$tuesday() {
        return tuesday;
    }
    @Override
    public DateRange realmGet$wednesday() {
        return wednesday;
    }
    @Override
    public DateRange realmGet$thursday() {
        return thursday;
    }
    @Override
    public DateRange realmGet$friday() {
        return friday;
    }
    @Override
    public DateRange realmGet$saturday() {
        return saturday;
    }
    @Override
    public DateRange realmGet$sunday() {
        return sunday;
    }
}
