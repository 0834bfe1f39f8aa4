/*
 * Realm record for a delivery address that also serves as an app.model.store.DeliveryAddress. The
 * copy constructor accepts any implementation of that interface and copies its seven values
 * through the setters. The interface getters are answered by reading the realmGet$ accessors,
 * which return the fields. Setters assign fields directly and apply no checks, so null strings and
 * an id of 0 are kept as given.
 */
package app.data.model;

import io.realm.RealmObject;
import io.realm.app_data_model_DeliveryAddressRealmProxyInterface;


/**
 * Shares its simple name with the interface it implements, so the interface is written fully
 * qualified here and in the copy constructor.
 */
public class DeliveryAddress extends RealmObject implements app.model.store.DeliveryAddress, app_data_model_DeliveryAddressRealmProxyInterface {
    private long id;
    private String building;
    private String streetAddress;
    private String city;
    private String zipCode;
    private String phoneNumber;
    private String specialInstructions;

    @Override
    public long realmGet$id() { return id; }

    @Override
    public String realmGet$streetAddress() { return streetAddress; }

    @Override
    public String realmGet$building() { return building; }

    @Override
    public String realmGet$city() { return city; }

    @Override
    public String realmGet$zipCode() { return zipCode; }

    @Override
    public String realmGet$phoneNumber() { return phoneNumber; }

    @Override
    public String realmGet$specialInstructions() { return specialInstructions; }

    /**
     * The DeliveryLocation getters route through the
     * app_data_model_DeliveryAddressRealmProxyInterface accessors rather than reading the fields.
     */
    @Override
    public long getId() {
        return realmGet$id();
    }

    @Override
    public String getStreetAddress() {
        return realmGet$streetAddress();
    }

    @Override
    public String getBuilding() {
        return realmGet$building();
    }

    @Override
    public String getCity() {
        return realmGet$city();
    }

    @Override
    public String getZipCode() {
        return realmGet$zipCode();
    }

    @Override
    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    @Override
    public String getSpecialInstructions() {
        return realmGet$specialInstructions();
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
     * Leaves id at 0 and all six strings null until the setters are called.
     */
    public DeliveryAddress() {
    }

    /**
     * Copies id, building, street address, city, zip code, phone number and special instructions
     * in that order; the order has no effect because each setter writes its own field. A null
     * address argument throws NullPointerException at the first getId call.
     */
    public DeliveryAddress(app.model.store.DeliveryAddress address) {
        this.setId(address.getId());
        this.setBuilding(address.getBuilding());
        this.setStreetAddress(address.getStreetAddress());
        this.setCity(address.getCity());
        this.setZipCode(address.getZipCode());
        this.setPhoneNumber(address.getPhoneNumber());
        this.setSpecialInstructions(address.getSpecialInstructions());
    }
}
