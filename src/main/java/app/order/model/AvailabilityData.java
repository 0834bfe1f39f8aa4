package app.order.model;

import com.seltatix.DrabeLioCoreSDK.Models.ProductAvailability;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierAvailability;

import lombok.SneakyThrows;

import org.json.JSONObject;

/**
 * Availability of a product or modifier.
 */
public class AvailabilityData {

    /**
     * If true, there are no restrictions on availability.
     */
    public boolean always;

    /**
     * Availability description, if any.
     */
    public String description;

    /**
     * The date and time at which the availability ends.
     */
    public String endDate;

    /**
     * If true, the item is disabled.
     */
    public boolean isDisabled;

    /**
     * If true, the item is available now.
     */
    public boolean now;

    /**
     * The date and time at which the availability begins.
     */
    public String startDate;

    /**
     * All keys except "isdisabled" are required, and a missing one throws. "isdisabled" reads as
     * false when absent or not a boolean.
     */
    @SneakyThrows
    public AvailabilityData(JSONObject data) {
        always = data.getBoolean("always");
        description = data.getString("description");
        endDate = data.getString("enddate");
        isDisabled = data.optBoolean("isdisabled");
        now = data.getBoolean("now");
        startDate = data.getString("startdate");
    }

    /**
     * Both converters pass the same six values in the same order. The SDK constructors must keep
     * that parameter order.
     */
    public ProductAvailability toProductAvailability() {
        return new ProductAvailability(always, description, endDate, isDisabled, now, startDate);
    }

    public ProductModifierAvailability toProductModifierAvailability() {
        return new ProductModifierAvailability(always, description, endDate, isDisabled, now, startDate);
    }
}
