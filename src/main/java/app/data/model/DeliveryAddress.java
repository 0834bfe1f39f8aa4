package app.data.model;

import io.realm.RealmObject;
import io.realm.v1_2;

import app.model.store.DeliveryLocation;

/**
 * Stored delivery address that is itself a DeliveryLocation, so it can go wherever one is
 * expected, including into its own copy constructor.
 */
public class DeliveryAddress extends RealmObject implements DeliveryLocation, v1_2 {
    private long id;
    private String building;
    private String streetAddress;
    private String city;
    private String zipCode;
    private String phoneNumber;
    private String specialInstructions;

    @Override
    public long T2() { return id; }

    @Override
    public String a2() { return streetAddress; }

    @Override
    public String h0() { return building; }

    @Override
    public String i() { return city; }

    @Override
    public String x() { return zipCode; }

    @Override
    public String z2() { return phoneNumber; }

    @Override
    public String q() { return specialInstructions; }

    /**
     * The DeliveryLocation getters route through the v1_2 accessors rather than reading the
     * fields.
     */
    @Override
    public long getId() {
        return T2();
    }

    @Override
    public String getStreetAddress() {
        return a2();
    }

    @Override
    public String getBuilding() {
        return h0();
    }

    @Override
    public String getCity() {
        return i();
    }

    @Override
    public String getZipCode() {
        return x();
    }

    @Override
    public String getPhoneNumber() {
        return z2();
    }

    @Override
    public String getSpecialInstructions() {
        return q();
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    /**
     * Realm needs this no-argument constructor. All fields start at their defaults.
     */
    public DeliveryAddress() {
    }

    /**
     * Copies every field including id, so the copy keeps the source's id instead of getting a new
     * one. address must be non-null.
     */
    public DeliveryAddress(DeliveryLocation address) {
        this.setId(address.getId());
        this.setBuilding(address.getBuilding());
        this.setStreetAddress(address.getStreetAddress());
        this.setCity(address.getCity());
        this.setZipCode(address.getZipCode());
        this.setPhoneNumber(address.getPhoneNumber());
        this.setSpecialInstructions(address.getSpecialInstructions());
    }
}
