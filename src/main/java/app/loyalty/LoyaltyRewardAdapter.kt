/*
 * Adapter that lists loyalty rewards and marks the ones that are already applied. updateRewards
 * replaces both lists and redraws every row.
 */
package app.loyalty

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward

class LoyaltyRewardAdapter(private val rewardSelectedListener: (LoyaltyReward) -> Unit) :
    RecyclerView.Adapter<LoyaltyRewardViewHolder>() {

    private var rewards : List<LoyaltyReward> = listOf()
    private var appliedRewards : List<LoyaltyReward> = listOf() // applied rewards

    override fun onBindViewHolder(holder: LoyaltyRewardViewHolder, position: Int) {
        val reward = rewards[position]
        // A reward counts as applied when its reference matches, not when it is the same object.
        val isAppliedReward = appliedRewards.firstOrNull { it.reference == reward.reference }
        // The last argument tells every row that some reward is applied, which disables redeeming
        // on all of them.
        holder.bind(reward, isAppliedReward != null, appliedRewards.isNotEmpty())
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            LoyaltyRewardViewHolder = LoyaltyRewardViewHolder.LoyaltyRewardFactory.create(parent, rewardSelectedListener)

    override fun getItemCount(): Int = rewards.size

    // regular refresh
    fun updateRewards(rewards: List<LoyaltyReward>, appliedRewards : List<LoyaltyReward>) {
        this.rewards = rewards
        this.appliedRewards = appliedRewards
        // Refreshes the whole list with no diffing, so every visible row is bound again.
        notifyDataSetChanged()
    }
}
