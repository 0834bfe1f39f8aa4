/*
 * Reads one schedule calendar from JSON into an array of string ranges, and turns it into a
 * StoreSchedule on request. The constructor copies each range's start, end and weekday text as
 * given. toStoreSchedule parses those times, keeps the ranges that parse in their list order, and
 * files each one under the weekday its start falls on.
 */
package app.order.model;

import com.seltatix.DrabeLioCoreSDK.Models.StartEndTime;
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One calendar of a restaurant ("business", "delivery", "curbside"...): its open ranges, day by
 * day, with times as "yyyyMMdd HH:mm" in the store's local time.
 */
public class ScheduleEntry {

    public String type;
    public String label;
    public Range[] ranges;

    public static class Range {
        public String start;
        public String end;
        public String weekday;
    }

    @SneakyThrows
    public ScheduleEntry(JSONObject data) {
        type = data.getString("type");
        label = data.optString("label");
        JSONArray list = data.optJSONArray("ranges");
        // No "ranges" array gives an empty array, never null, so toStoreSchedule loops without a
        // check; a missing "type", "start" or "end" throws, unchecked through SneakyThrows.
        ranges = new Range[list == null ? 0 : list.length()];
        for (int i = 0; i < ranges.length; i++) {
            JSONObject r = list.getJSONObject(i);
            ranges[i] = new Range();
            ranges[i].start = r.getString("start");
            ranges[i].end = r.getString("end");
            ranges[i].weekday = r.optString("weekday");
        }
    }

    /**
     * The ranges in order, each also under its weekday; the first is today's (currentDayName) and
     * the first one that has not ended yet is nextAvailableDay.
     */
    public StoreSchedule toStoreSchedule(long storeOrderId) {
        // Times are read in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd HH:mm", Locale.US);
        StoreSchedule schedule = new StoreSchedule();
        Date now = new Date();
        for (Range range : ranges) {
            StartEndTime time;
            try {
                time = new StartEndTime(format.parse(range.start), format.parse(range.end));
            } catch (ParseException e) {
                // A range that fails to parse is dropped from every output: the list, the
                // first-range fields and the weekday slots.
                continue;
            }
            schedule.schedule.add(time);
            if (schedule.currentDayName == null) schedule.currentDayName = range.weekday;
            if (schedule.nextAvailableDay == null && time.getEndTime().after(now)) schedule.nextAvailableDay = time;
            Calendar day = Calendar.getInstance();
            day.setTime(time.getStartTime());
            // The start time picks the slot, so a range opening Friday 22:00 and ending Saturday
            // 02:00 goes under Friday; a later range on the same weekday overwrites an earlier
            // one.
            switch (day.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY: schedule.sunday = time; break;
                case Calendar.MONDAY: schedule.monday = time; break;
                case Calendar.TUESDAY: schedule.tuesday = time; break;
                case Calendar.WEDNESDAY: schedule.wednesday = time; break;
                case Calendar.THURSDAY: schedule.thursday = time; break;
                case Calendar.FRIDAY: schedule.friday = time; break;
                default: schedule.saturday = time; break;
            }
        }
        return schedule;
    }
}
