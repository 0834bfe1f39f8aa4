/*
 * A serializable model of a gift card. Plain fields with getters and setters carry its number,
 * pin, name, design, balance, the amount applied to the basket with the tip inside it, and its
 * timestamps. The nested Status enum turns the status name from the API into a value, and unknown
 * names fall back to a catch-all.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.io.Serializable;
import java.util.Date;

/**
 * A gift card: its number and pin, balance, look, and the amount of it applied to the basket.
 */
public class StoreValueCard implements Serializable {

    /** The card's state as the loyalty API names it; any other name reads as UNKNOWN. */
    public enum Status {
        /**
         * UNKNOWN is also the value fromString returns when no name matches.
         */
        ACTIVE, INACTIVE, UNKNOWN;

        /**
         * Matching ignores case, so "active" and "Active" both give ACTIVE. equalsIgnoreCase
         * returns false for null, so a null value walks every constant and ends at UNKNOWN;
         * fromString therefore never returns null.
         */
        public static Status fromString(String value) {
            for (Status status : values()) {
                if (status.name().equalsIgnoreCase(value)) return status;
            }
            return UNKNOWN;
        }
    }

    private String cardId;
    private String cardNumber;
    private String cardPin;
    private String cardName;
    private String suffix;
    private String image;
    private String designId;
    private boolean preferred;
    private boolean saveOnFile;
    private double balance;
    private double amount;
    // The tip paid with this card (part of amount).
    private double tip;
    private Date balanceDate;
    private Date createdAt;
    private Date updatedAt;
    /**
     * May still be null when the card was built without setStatus, even though fromString itself
     * never returns null.
     */
    private Status status;

    public String getCardId() { return cardId; }
    public void setCardId(String cardId) { this.cardId = cardId; }
    public String getCardNumber() { return cardNumber; }
    public void setCardNumber(String cardNumber) { this.cardNumber = cardNumber; }
    public String getCardPin() { return cardPin; }
    public void setCardPin(String cardPin) { this.cardPin = cardPin; }
    public String getCardName() { return cardName; }
    public void setCardName(String cardName) { this.cardName = cardName; }
    public String getSuffix() { return suffix; }
    public void setSuffix(String suffix) { this.suffix = suffix; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getDesignId() { return designId; }
    public void setDesignId(String designId) { this.designId = designId; }
    public boolean isPreferred() { return preferred; }
    public void setPreferred(boolean preferred) { this.preferred = preferred; }
    /**
     * Uses the get prefix for a boolean, unlike isPreferred, so code looking for isSaveOnFile will
     * not find this property.
     */
    public boolean getSaveOnFile() { return saveOnFile; }
    public void setSaveOnFile(boolean saveOnFile) { this.saveOnFile = saveOnFile; }
    public double getBalance() { return balance; }
    public void setBalance(double balance) { this.balance = balance; }
    public double getAmount() { return amount; }
    public void setAmount(double amount) { this.amount = amount; }
    public double getTip() { return tip; }
    public void setTip(double tip) { this.tip = tip; }
    public Date getBalanceDate() { return balanceDate; }
    public void setBalanceDate(Date balanceDate) { this.balanceDate = balanceDate; }
    public Date getCreatedAt() { return createdAt; }
    public void setCreatedAt(Date createdAt) { this.createdAt = createdAt; }
    public Date getUpdatedAt() { return updatedAt; }
    public void setUpdatedAt(Date updatedAt) { this.updatedAt = updatedAt; }
    public Status getStatus() { return status; }
    public void setStatus(Status status) { this.status = status; }
}
