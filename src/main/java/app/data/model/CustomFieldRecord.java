/*
 * Realm copy of an SDK BasketCustomField that can be turned back into one. The converting
 * constructor copies six values from the field and also assigns an ownerId drawn from
 * IdGenerator.nextId(). toBasketCustomField copies the same six values into a new
 * BasketCustomField, so ownerId is the one value a round trip drops. Public getters read through
 * the realmGet$ accessors, while setters assign the fields directly.
 */
package app.data.model;

import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;

import io.realm.RealmObject;
import io.realm.app_data_model_CustomFieldRecordRealmProxyInterface;

import util.IdGenerator;

public class CustomFieldRecord extends RealmObject implements app_data_model_CustomFieldRecordRealmProxyInterface {
    /**
     * Set only through setOwnerId, which the converting constructor calls. It has no public getter
     * and no counterpart in BasketCustomField.
     */
    private long ownerId;
    private long id;
    private boolean required;
    private String label;
    private String scope;
    private String validationRegex;
    private String value;

    @Override
    public long realmGet$id() { return id; }

    @Override
    public boolean realmGet$required() { return required; }

    @Override
    public String realmGet$label() { return label; }

    @Override
    public String realmGet$scope() { return scope; }

    @Override
    public String realmGet$validationRegex() { return validationRegex; }

    @Override
    public String realmGet$value() { return value; }

    public long getId() {
        return realmGet$id();
    }

    public boolean isRequired() {
        return realmGet$required();
    }

    public String getLabel() {
        return realmGet$label();
    }

    public String getScope() {
        return realmGet$scope();
    }

    public String getValidationRegex() {
        return realmGet$validationRegex();
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setValidationRegex(String validationRegex) {
        this.validationRegex = validationRegex;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setOwnerId(long ownerId) { this.ownerId = ownerId; }

    @Override
    public long realmGet$ownerId() { return ownerId; }

    public CustomFieldRecord(BasketCustomField customField) {
        // The record's own ownerId comes from IdGenerator, not from the field. The field's id goes
        // into id on the next line. Example: a field with id 7 gives id 7, plus whatever nextId()
        // returned as ownerId.
        setOwnerId(IdGenerator.nextId());
        setId(customField.getId());
        setRequired(customField.isRequired());
        setLabel(customField.getLabel());
        setScope(customField.getScope());
        setValidationRegex(customField.getValidationRegex());
        setValue(customField.getValue());
    }

    /**
     * Leaves every field at its Java default: ids 0, required false and all strings null.
     */
    public CustomFieldRecord() {
    }

    /**
     * Builds a fresh BasketCustomField from the six getters, so it reflects the record's current
     * values. ownerId has nowhere to go and is left out.
     */
    public BasketCustomField toBasketCustomField() {
        BasketCustomField field = new BasketCustomField();
        field.setId(getId());
        field.setRequired(isRequired());
        field.setLabel(getLabel());
        field.setScope(getScope());
        field.setValidationRegex(getValidationRegex());
        field.setValue(getValue());
        return field;
    }
}
