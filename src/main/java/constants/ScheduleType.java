package constants;

/**
 * The kinds of a store's calendar (restaurants/{id}/calendars "type"); val is the API's value.
 * StoreRepository.getSchedules returns one slot per value, in this order.
 */
public enum ScheduleType {
    Business("business"),
    Delivery("delivery"),
    Curbside("curbside"),
    DriveThru("drivethru"),
    Dispatch("dispatch");

    public final String val;

    ScheduleType(String val) {
        this.val = val;
    }
}
