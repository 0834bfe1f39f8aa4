/*
 * Realm-persisted record of a stored-value card invitation that Parceler can also serialize. Every
 * public getter and setter goes through a realmGet$ or realmSet$ accessor. On an unmanaged
 * instance these read and write the plain fields, and a RealmObjectProxy subclass overrides them.
 * toStoreValueCardInvite and the copying constructor convert to and from the plain
 * StoreValueCardInvite model, converting the gift card along with the invite.
 */
package com.seltatix.DrabeLioCoreSDK.Models.RealmModels;

import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCardInvite;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_DrabeLioCoreSDK_Models_RealmModels_RealmStoreValueCardInviteRealmProxyInterface;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class RealmStoreValueCardInvite extends RealmObject implements com_seltatix_DrabeLioCoreSDK_Models_RealmModels_RealmStoreValueCardInviteRealmProxyInterface {

    private long invitationId;
    private String invitationType;
    private Date invitationDate;
    private String status;
    private double amount;
    /**
     * Linked Realm object. Both conversion paths convert it through the RealmStorePendingValueCard
     * type rather than copying the reference.
     */
    private RealmStorePendingValueCard giftCard;

    /**
     * Public no-argument constructor, used by RealmStoreValueCardInvite$$Parcelable.read and by
     * Realm to create instances.
     */
    public RealmStoreValueCardInvite() {
        // Managed proxies need their Realm object context set up on creation.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public double getAmount() {
        return realmGet$amount();
    }

    public RealmStorePendingValueCard getGiftCard() {
        return realmGet$giftCard();
    }

    public Date getInvitationDate() {
        return realmGet$invitationDate();
    }

    public long getInvitationId() {
        return realmGet$invitationId();
    }

    public String getInvitationType() {
        return realmGet$invitationType();
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setAmount(double amount) {
        realmSet$amount(amount);
    }

    public void setGiftCard(RealmStorePendingValueCard giftCard) {
        realmSet$giftCard(giftCard);
    }

    public void setInvitationDate(Date invitationDate) {
        realmSet$invitationDate(invitationDate);
    }

    public void setInvitationId(long invitationId) {
        realmSet$invitationId(invitationId);
    }

    public void setInvitationType(String invitationType) {
        realmSet$invitationType(invitationType);
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    /**
     * Each scalar is copied through the getters, so a managed proxy supplies stored values. The
     * gift card is converted by its own storeValueCard(), which requires getGiftCard() to be
     * non-null or a NullPointerException follows.
     */
    public StoreValueCardInvite toStoreValueCardInvite() {
        StoreValueCardInvite invite = new StoreValueCardInvite();
        invite.invitationId = getInvitationId();
        invite.invitationType = getInvitationType();
        invite.invitationDate = getInvitationDate();
        invite.status = getStatus();
        invite.amount = getAmount();
        invite.giftCard = getGiftCard().storeValueCard();
        return invite;
    }

    /**
     * Builds an unmanaged copy from the plain model. invite must be non-null, and its gift card is
     * wrapped in a new RealmStorePendingValueCard rather than shared.
     */
    public RealmStoreValueCardInvite(StoreValueCardInvite invite) {
        // Same proxy context setup as the no-argument constructor, done first, before the field
        // copies below.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$invitationId(invite.invitationId);
        realmSet$invitationType(invite.invitationType);
        realmSet$invitationDate(invite.invitationDate);
        realmSet$status(invite.status);
        realmSet$amount(invite.amount);
        realmSet$giftCard(new RealmStorePendingValueCard(invite.giftCard));
    }

    /**
     * These accessors return the backing fields directly. A managed proxy subclass overrides them,
     * which is why the public getters and setters route through them instead of touching the
     * fields.
     */
    @Override
    public double realmGet$amount() {
        return amount;
    }

    @Override
    public RealmStorePendingValueCard realmGet$giftCard() {
        return giftCard;
    }

    @Override
    public Date realmGet$invitationDate() {
        return invitationDate;
    }

    @Override
    public long realmGet$invitationId() {
        return invitationId;
    }

    @Override
    public String realmGet$invitationType() {
        return invitationType;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    /**
     * The setters store into the backing fields without validation, so null strings and dates are
     * accepted.
     */
    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    public void realmSet$giftCard(RealmStorePendingValueCard giftCard) {
        this.giftCard = giftCard;
    }

    public void realmSet$invitationDate(Date invitationDate) {
        this.invitationDate = invitationDate;
    }

    public void realmSet$invitationId(long invitationId) {
        this.invitationId = invitationId;
    }

    public void realmSet$invitationType(String invitationType) {
        this.invitationType = invitationType;
    }

    public void realmSet$status(String status) {
        this.status = status;
    }
}
