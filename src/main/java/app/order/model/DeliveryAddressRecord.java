/*
 * Represents a delivery address read from a reply object or copied from any DeliveryAddress,
 * exposes its fields through the DeliveryAddress getters, and writes itself back as JSON. The id
 * decides whether toJson includes an id key.
 */
package app.order.model;

import app.model.store.DeliveryAddress;

import lombok.SneakyThrows;

import org.json.JSONObject;

/**
 * A delivery address as the API sends it (a user's saved address or a basket's) and as
 * baskets/{id}/deliveryaddress takes it. An id of 0 means a new address.
 */
public class DeliveryAddressRecord implements DeliveryAddress {

    public long id;
    public String building;
    public String streetAddress;
    public String city;
    public String zipCode;
    public String phoneNumber;
    public String specialInstructions;
    /**
     * Only the JSON constructor sets this field; the copy constructor leaves it false, so toJson
     * then sends false.
     */
    public boolean isDefault;

    public DeliveryAddressRecord(JSONObject data) {
        id = data.optLong("id");
        building = data.optString("building");
        streetAddress = data.optString("streetaddress");
        city = data.optString("city");
        zipCode = data.optString("zipcode");
        phoneNumber = data.optString("phonenumber");
        specialInstructions = data.optString("specialinstructions");
        isDefault = data.optBoolean("isdefault");
    }

    /**
     * Copies each field through the interface getters and stores whatever the source returns, null
     * included, as is.
     */
    public DeliveryAddressRecord(DeliveryAddress address) {
        id = address.getId();
        building = address.getBuilding();
        streetAddress = address.getStreetAddress();
        city = address.getCity();
        zipCode = address.getZipCode();
        phoneNumber = address.getPhoneNumber();
        specialInstructions = address.getSpecialInstructions();
    }

    /** A saved address (id other than 0) is sent by id with its fields; a new one by its fields. */
    @SneakyThrows
    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        // Example: id 42 adds "id": 42 ahead of the other fields, while id 0 sends only the
        // fields.
        if (id != 0) data.put("id", id);
        // org.json's put removes the key when the value is null, so a field left null by the copy
        // constructor is simply missing from the output.
        data.put("building", building);
        data.put("streetaddress", streetAddress);
        data.put("city", city);
        data.put("zipcode", zipCode);
        data.put("phonenumber", phoneNumber);
        data.put("specialinstructions", specialInstructions);
        data.put("isdefault", isDefault);
        return data;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getStreetAddress() {
        return streetAddress;
    }

    @Override
    public String getBuilding() {
        return building;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getZipCode() {
        return zipCode;
    }

    @Override
    public String getSpecialInstructions() {
        return specialInstructions;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }
}
