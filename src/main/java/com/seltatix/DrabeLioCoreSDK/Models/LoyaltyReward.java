package com.seltatix.DrabeLioCoreSDK.Models;

import java.io.Serializable;

/**
 * A loyalty reward the user can apply to a basket. reference is what the basket is given to apply
 * it; rewardId what it is removed by.
 */
public class LoyaltyReward implements Serializable {
    private String rewardId;
    private String reference;
    public String externalReference;
    public String name;
    public String description;
    public String imageUrl;
    public int quantityAvailable;

    public String getRewardId() { return rewardId; }
    public void setRewardId(String rewardId) { this.rewardId = rewardId; }
    public String getReference() { return reference; }
    public void setReference(String reference) { this.reference = reference; }
}
