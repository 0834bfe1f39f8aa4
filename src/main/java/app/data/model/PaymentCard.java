/*
 * Realm record for a payment card. It holds the card number, security code, expiry, holder name,
 * billing street, city, region and postal code, together with a token, issuer, brand, a
 * description and two boolean flags. Each of the sixteen fields has a matching realmGet$ accessor
 * that returns it as held. The class declares no setters or constructor, so nothing shown here
 * writes or validates these values.
 */
package app.data.model;

import io.realm.RealmObject;
import io.realm.app_data_model_PaymentCardRealmProxyInterface;

public class PaymentCard extends RealmObject implements app_data_model_PaymentCardRealmProxyInterface {
    private String cardNumber;
    private String description;
    /**
     * Expiry is held twice, as this string and as the expiryYear and expiryMonth ints, and nothing
     * here keeps the two in step.
     */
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
    /**
     * Because the field is named isDefault, its accessor is realmGet$isDefault.
     */
    private boolean isDefault;

    @Override
    public String realmGet$expiryDate() {
        return expiryDate;
    }
    @Override
    public String realmGet$securityCode() {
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
    public String realmGet$token() {
        return token;
    }
    @Override
    public String realmGet$issuer() {
        return issuer;
    }
    @Override
    public String realmGet$brand() {
        return brand;
    }
    @Override
    public int realmGet$expiryYear() {
        return expiryYear;
    }
    @Override
    public int realmGet$expiryMonth() {
        return expiryMonth;
    }
    @Override
    public String realmGet$cardHolderName() {
        return cardHolderName;
    }
    @Override
    public String realmGet$city() {
        return city;
    }
    @Override
    public String realmGet$region() {
        return region;
    }
    @Override
    public String realmGet$postalCode() {
        return postalCode;
    }
    @Override
    public boolean realmGet$isDefault() {
        return isDefault;
    }
    @Override
    public String realmGet$billingStreet() {
        return billingStreet;
    }
}
