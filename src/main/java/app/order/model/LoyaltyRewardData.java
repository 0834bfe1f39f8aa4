/*
 * Reads one qualifying reward from a reply object into fields and converts it to the SDK's
 * LoyaltyReward with toLoyaltyReward.
 */
package app.order.model;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;

import org.json.JSONObject;

/**
 * A loyalty reward that qualifies for a basket (baskets/{id}/loyaltyrewards/qualifying).
 */
public class LoyaltyRewardData {

    public long membershipId;
    public String rewardId;
    public String reference;
    public String externalReference;
    public String label;
    public String description;
    public String imageUrl;
    public double value;
    public boolean applied;
    public int quantityAvailable;

    public LoyaltyRewardData(JSONObject data) {
        membershipId = data.optLong("membershipid");
        // optString gives an empty string, not null, when rewardid is missing, unlike BasketData's
        // applied rewards, which keep null.
        rewardId = data.optString("rewardid");
        reference = data.optString("reference");
        externalReference = data.optString("externalreference");
        label = data.optString("label");
        description = data.optString("description");
        imageUrl = data.optString("imageurl");
        value = data.optDouble("value", 0);
        applied = data.optBoolean("applied");
        quantityAvailable = data.optInt("quantityavailable");
    }

    /**
     * Builds a new LoyaltyReward on each call, setting the id and reference through setters and
     * the rest directly; the label becomes the reward's name.
     */
    public LoyaltyReward toLoyaltyReward() {
        LoyaltyReward reward = new LoyaltyReward();
        reward.setRewardId(rewardId);
        reward.setReference(reference);
        reward.externalReference = externalReference;
        reward.name = label;
        reward.description = description;
        reward.imageUrl = imageUrl;
        reward.quantityAvailable = quantityAvailable;
        return reward;
    }
}
