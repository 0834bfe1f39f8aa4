/*
 * Field for field the same as ProductAvailability but a separate type; ProductModifier and
 * ProductModifierCategory hold it, and their copy methods give the copy this same instance rather
 * than a duplicate.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.io.Serializable;

/**
 * When an item can be ordered. The dates are the API's strings, unparsed.
 */
public class ProductModifierAvailability implements Serializable {
    public boolean always;
    public String description;
    public String endDate;
    public boolean isDisabled;
    public boolean now;
    public String startDate;

    /**
     * Arguments follow the declared field order.
     */
    public ProductModifierAvailability(boolean always, String description, String endDate, boolean isDisabled, boolean now, String startDate) {
        this.always = always;
        this.description = description;
        this.endDate = endDate;
        this.isDisabled = isDisabled;
        this.now = now;
        this.startDate = startDate;
    }
}
