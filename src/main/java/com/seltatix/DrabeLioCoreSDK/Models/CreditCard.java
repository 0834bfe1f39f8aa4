/*
 * Carries the card data for one basket payment as mutable fields with paired getters and setters.
 * It does no validation or formatting, so checks on number, expiry and cvv happen wherever the
 * setters are called. The class does not enforce whether a caller fills in the saved-card fields
 * or the typed-card fields.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.io.Serializable;

/**
 * A credit card to pay a basket with: a saved one (accountId, suffix) or one typed at checkout
 * (full number, expiry, cvv and billing address). expiration is "<year>-<month>".
 */
public class CreditCard implements Serializable {
    private long accountId;
    /**
     * Starts as an empty string rather than null, like cardSuffix, firstName and lastName. The
     * other string fields start null, so only these four are null-free until they are set.
     */
    private String cardnumber = "";
    private String cardSuffix = "";
    private String cardType;
    private String description;
    private String expiration;
    /**
     * expirymonth and expiryyear are independent of expiration: setting one never updates the
     * others, so a caller must keep the two forms consistent.
     */
    private String expirymonth;
    private String expiryyear;
    private String cvv;
    private String firstName = "";
    private String lastName = "";
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String zip;
    /**
     * Defaults to false, so a card is kept on file only when a caller sets it.
     */
    private boolean saveOnFile;
    // The part of the basket total (tip included) and the tip paid with this card.
    private double amount;
    /**
     * amount and tip are set separately and neither setter checks the other. For example, a card
     * paying 25.00 of a bill with a 3.00 tip has amount 25.00 and tip 3.00.
     */
    private double tip;

    public long getAccountId() { return accountId; }
    public void setAccountId(long accountId) { this.accountId = accountId; }
    public String getCardnumber() { return cardnumber; }
    public void setCardnumber(String cardnumber) { this.cardnumber = cardnumber; }
    public String getCardSuffix() { return cardSuffix; }
    public void setCardSuffix(String cardSuffix) { this.cardSuffix = cardSuffix; }
    public String getCardType() { return cardType; }
    public void setCardType(String cardType) { this.cardType = cardType; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getExpiration() { return expiration; }
    public void setExpiration(String expiration) { this.expiration = expiration; }
    public String getExpirymonth() { return expirymonth; }
    public void setExpirymonth(String expirymonth) { this.expirymonth = expirymonth; }
    public String getExpiryyear() { return expiryyear; }
    public void setExpiryyear(String expiryyear) { this.expiryyear = expiryyear; }
    public String getCvv() { return cvv; }
    public void setCvv(String cvv) { this.cvv = cvv; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getAddress2() { return address2; }
    public void setAddress2(String address2) { this.address2 = address2; }
    public String getAddress1() { return address1; }
    public void setAddress1(String address1) { this.address1 = address1; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getZip() { return zip; }
    public void setZip(String zip) { this.zip = zip; }
    public boolean getSaveOnFile() { return saveOnFile; }
    public void setSaveOnFile(boolean saveOnFile) { this.saveOnFile = saveOnFile; }
    public double getAmount() { return amount; }
    public void setAmount(double amount) { this.amount = amount; }
    public double getTip() { return tip; }
    public void setTip(double tip) { this.tip = tip; }
}
