/*
 * Holds a postal address as six nullable strings with getters and setters, and serves
 * app.model.store.Address2 through getZipCode, which reads the same field as getZip.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.io.Serializable;

/**
 * A postal address of a store or an order. zip is also read as zipCode, the name of
 * app.model.store.Address2, which the store screens take it as.
 */
public class Address implements app.model.store.Address2, Serializable {
    private String street;
    private String street2;
    private String city;
    private String state;
    /**
     * Backs both getZip and getZipCode, so setZip changes what both return; there is no separate
     * zip code setter.
     */
    private String zip;
    private String country;

    /**
     * Leaves every field null until a setter fills it.
     */
    public Address() {
    }

    public Address(String street, String street2, String city, String state, String zip, String country) {
        this.street = street;
        this.street2 = street2;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.country = country;
    }

    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }
    public String getStreet2() { return street2; }
    public void setStreet2(String street2) { this.street2 = street2; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getZip() { return zip; }
    public void setZip(String zip) { this.zip = zip; }
    public String getZipCode() { return zip; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
}
