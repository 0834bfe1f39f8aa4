/*
 * Realm-persisted snapshot of a StoreValueCard: the copying constructor flattens it into plain
 * columns and storeValueCard rebuilds a StoreValueCard from them. Status is kept as the enum
 * constant's name, the balance date as epoch milliseconds with 0 meaning none, and the design id
 * as a long. The no-argument constructor plus the getters and setters are what
 * RealmStorePendingValueCard$$Parcelable uses to copy every field.
 */
package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;

import io.realm.RealmObject;

import java.util.Date;

import org.parceler.Parcel;

/**
 * The stored form of the gift card an invitation (RealmStoreValueCardInvite.giftCard) concerns.
 * Its fields are those StoreRealmMigration creates for the "RealmStorePendingValueCard" table.
 */
@Parcel
public class RealmStorePendingValueCard extends RealmObject {

    private String cardId;
    private String cardNumber;
    private String cardName;
    private String cardPin;
    /**
     * Holds Status.name(); storeValueCard converts it back with Status.fromString.
     */
    private String status;
    private double balance;
    /**
     * Milliseconds from Date.getTime; 0 stands for no balance date, so storeValueCard turns 0 back
     * into null.
     */
    private long balanceTimestamp;
    private long designId;
    private String imageURL;
    private boolean preferred;
    private boolean saveOnFile;
    private Date createdAt;
    private Date updatedAt;

    /**
     * Realm needs a public no-argument constructor, and the Parcelable's read creates cards with
     * it before calling the setters.
     */
    public RealmStorePendingValueCard() {
    }

    /**
     * Copies the card; a missing status or balance date is stored as null / 0, and a design id
     * that is not a number as 0.
     */
    public RealmStorePendingValueCard(StoreValueCard card) {
        // card must not be null: its getters are called without a check.
        cardId = card.getCardId();
        cardNumber = card.getCardNumber();
        cardName = card.getCardName();
        cardPin = card.getCardPin();
        status = card.getStatus() == null ? null : card.getStatus().name();
        balance = card.getBalance();
        balanceTimestamp = card.getBalanceDate() == null ? 0 : card.getBalanceDate().getTime();
        try {
            // For example "1045" gives 1045, while "abc" or "12.5" make parseLong throw and the
            // catch stores 0.
            designId = card.getDesignId() == null ? 0 : Long.parseLong(card.getDesignId());
        } catch (NumberFormatException e) {
            designId = 0;
        }
        imageURL = card.getImage();
        preferred = card.isPreferred();
        saveOnFile = card.getSaveOnFile();
        createdAt = card.getCreatedAt();
        updatedAt = card.getUpdatedAt();
    }

    /** The plain card, as RealmStoreValueCardInvite.toStoreValueCardInvite hands it on. */
    public StoreValueCard storeValueCard() {
        StoreValueCard card = new StoreValueCard();
        card.setCardId(cardId);
        card.setCardNumber(cardNumber);
        card.setCardName(cardName);
        card.setCardPin(cardPin);
        // status is handed over as stored, null included; what fromString makes of it is up to
        // StoreValueCard.
        card.setStatus(StoreValueCard.Status.fromString(status));
        card.setBalance(balance);
        // A stored 0 comes back as null, matching how the constructor saved a missing date.
        card.setBalanceDate(balanceTimestamp == 0 ? null : new Date(balanceTimestamp));
        // designId always becomes a string here: an id that was absent or not a number returns as
        // "0", so "abc" in gives "0" out.
        card.setDesignId(String.valueOf(designId));
        card.setImage(imageURL);
        card.setPreferred(preferred);
        card.setSaveOnFile(saveOnFile);
        card.setCreatedAt(createdAt);
        card.setUpdatedAt(updatedAt);
        return card;
    }

    public String getCardId() { return cardId; }
    public void setCardId(String cardId) { this.cardId = cardId; }
    public String getCardNumber() { return cardNumber; }
    public void setCardNumber(String cardNumber) { this.cardNumber = cardNumber; }
    public String getCardName() { return cardName; }
    public void setCardName(String cardName) { this.cardName = cardName; }
    public String getCardPin() { return cardPin; }
    public void setCardPin(String cardPin) { this.cardPin = cardPin; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public double getBalance() { return balance; }
    public void setBalance(double balance) { this.balance = balance; }
    public long getBalanceTimestamp() { return balanceTimestamp; }
    public void setBalanceTimestamp(long balanceTimestamp) { this.balanceTimestamp = balanceTimestamp; }
    public long getDesignId() { return designId; }
    public void setDesignId(long designId) { this.designId = designId; }
    public String getImageURL() { return imageURL; }
    public void setImageURL(String imageURL) { this.imageURL = imageURL; }
    public boolean isPreferred() { return preferred; }
    public void setPreferred(boolean preferred) { this.preferred = preferred; }
    public boolean isSaveOnFile() { return saveOnFile; }
    public void setSaveOnFile(boolean saveOnFile) { this.saveOnFile = saveOnFile; }
    public Date getCreatedAt() { return createdAt; }
    public void setCreatedAt(Date createdAt) { this.createdAt = createdAt; }
    public Date getUpdatedAt() { return updatedAt; }
    public void setUpdatedAt(Date updatedAt) { this.updatedAt = updatedAt; }
}
