package app.data.model;

import io.realm.RealmObject;
import io.realm.t1_2;

/**
 * Expiry is kept both as the expiryDate string and as separate expiryYear and expiryMonth ints,
 * and nothing here keeps them in step. Only accessors are declared.
 */
public class PaymentCard extends RealmObject implements t1_2 {
    private String cardNumber;
    private String description;
    private String expiryDate;
    private String securityCode;
    private boolean saveOnFile;
    private String billingStreet;
    private String token;
    private String issuer;
    private String brand;
    private int expiryYear;
    private int expiryMonth;
    private String cardHolderName;
    private String city;
    private String region;
    private String postalCode;
    private boolean isDefault;

    @Override
    public String h1() {
        return expiryDate;
    }
    @Override
    public String z() {
        return securityCode;
    }
    @Override
    public String realmGet$cardNumber() {
        return cardNumber;
    }
    @Override
    public String realmGet$description() {
        return description;
    }
    @Override
    public boolean realmGet$saveOnFile() {
        return saveOnFile;
    }
    @Override
    public String E() {
        return token;
    }
    @Override
    public String t0() {
        return issuer;
    }
    @Override
    public String B0() {
        return brand;
    }
    @Override
    public int a3() {
        return expiryYear;
    }
    @Override
    public int M() {
        return expiryMonth;
    }
    @Override
    public String G() {
        return cardHolderName;
    }
    @Override
    public String i() {
        return city;
    }
    @Override
    public String r() {
        return region;
    }
    @Override
    public String B() {
        return postalCode;
    }
    @Override
    public boolean s1() {
        return isDefault;
    }
    @Override
    public String s() {
        return billingStreet;
    }
}
