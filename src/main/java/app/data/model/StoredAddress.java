/*
 * Realm copy of the SDK Address. The converting constructor copies street, second street line,
 * city, state, zip and country, then derives a summary from street and city. toAddress copies the
 * same six values into a new Address, so the summary stays in the record and can only be read
 * through realmGet$summary. The public getters read through the realmGet$ accessors, and the
 * setters assign fields directly without checks.
 */
package app.data.model;

import com.seltatix.DrabeLioCoreSDK.Models.Address;

import io.realm.RealmObject;
import io.realm.app_data_model_StoredAddressRealmProxyInterface;

public class StoredAddress extends RealmObject implements app_data_model_StoredAddressRealmProxyInterface {
    /**
     * Has a setter but no public getter, and it is not passed on by toAddress.
     */
    private String summary;
    private String street;
    private String street2;
    private String city;
    private String state;
    private String zip;
    private String country;

    @Override
    public String realmGet$street() {
        return street;
    }

    @Override
    public String realmGet$street2() {
        return street2;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$zip() {
        return zip;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public String realmGet$summary() {
        return summary;
    }

    public String getStreet() {
        return realmGet$street();
    }

    public String getStreet2() {
        return realmGet$street2();
    }

    public String getCity() {
        return realmGet$city();
    }

    public String getState() {
        return realmGet$state();
    }

    public String getZip() {
        return realmGet$zip();
    }

    public String getCountry() {
        return realmGet$country();
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public StoredAddress() {
    }

    /**
     * address must not be null, since its getters are called at once. In the summary, street and
     * city are joined with no separator: street "12 Main St" and city "Springfield" give "12 Main
     * StSpringfield". A null street or city is written as the text "null" by string concatenation,
     * and street2 never takes part.
     */
    public StoredAddress(Address address) {
        setStreet(address.getStreet());
        setStreet2(address.getStreet2());
        setCity(address.getCity());
        setState(address.getState());
        setZip(address.getZip());
        setCountry(address.getCountry());
        // The summary joins the street and the city.
        setSummary(realmGet$street() + realmGet$city());
    }

    /**
     * Returns a new Address on each call, built from the current field values. summary has no
     * counterpart there and is left out.
     */
    public Address toAddress() {
        Address address = new Address();
        address.setStreet(getStreet());
        address.setStreet2(getStreet2());
        address.setCity(getCity());
        address.setState(getState());
        address.setZip(getZip());
        address.setCountry(getCountry());
        return address;
    }

}
