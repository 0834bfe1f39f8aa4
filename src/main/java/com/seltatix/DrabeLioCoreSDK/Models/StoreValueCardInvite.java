package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.Date;

/**
 * An invitation to share a gift card with someone, with the card it concerns.
 */
public class StoreValueCardInvite {
    public long invitationId;
    public String invitationType;
    public Date invitationDate;
    public String status;
    public double amount;
    public StoreValueCard giftCard;
}
