/*
 * Holds one checkout field's definition and the user's answer as plain mutable state behind
 * getters and setters. Nothing here checks value against validationRegex or enforces required, so
 * that happens wherever these values are read.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.io.Serializable;

/**
 * A custom field the store asks for at checkout (for example a vehicle description).
 */
public class BasketCustomField implements Serializable {
    private long id;
    private boolean required;
    private String label;
    private String scope;
    /**
     * Kept only as text: this class never compiles it or applies it to value.
     */
    private String validationRegex;
    private String value;

    /**
     * Leaves every field at its Java default (id 0, required false, every string null), so callers
     * fill it in through the setters.
     */
    public BasketCustomField() {
    }

    public BasketCustomField(long id, boolean required, String label, String scope, String validationRegex, String value) {
        this.id = id;
        this.required = required;
        this.label = label;
        this.scope = scope;
        this.validationRegex = validationRegex;
        this.value = value;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public boolean isRequired() { return required; }
    public void setRequired(boolean required) { this.required = required; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getScope() { return scope; }
    public void setScope(String scope) { this.scope = scope; }
    public String getValidationRegex() { return validationRegex; }
    public void setValidationRegex(String validationRegex) { this.validationRegex = validationRegex; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
