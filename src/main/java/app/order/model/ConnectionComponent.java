/*
 * Holds a basket's wanted date and time as separate fields and writes them, together with the
 * manual-fire flag, into the JSON object that toJson returns.
 */
package app.order.model;

import lombok.SneakyThrows;

import org.json.JSONObject;

/**
 * The wanted time of a basket, in the store's local time, as sent to baskets/{id}/timewanted.
 */
public class ConnectionComponent {

    public boolean isManualFire;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;

    public ConnectionComponent(boolean isManualFire, int year, int month, int day, int hour, int minute) {
        this.isManualFire = isManualFire;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    @SneakyThrows
    public JSONObject toJson() {
        // Values are sent as given; nothing here checks that the month, day, hour or minute are in
        // range.
        JSONObject data = new JSONObject();
        data.put("ismanualfire", isManualFire);
        data.put("year", year);
        data.put("month", month);
        data.put("day", day);
        data.put("hour", hour);
        data.put("minute", minute);
        return data;
    }
}
