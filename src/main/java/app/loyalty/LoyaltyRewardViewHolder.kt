/*
 * View holder for one loyalty reward. bind fills in the name, description and image. It shows
 * either the redeem or the un-apply button, and widens the card when the name is long. Both
 * buttons report the reward through the same callback. Instances are made only through the
 * companion factory.
 */
package app.loyalty

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.zipscene.mobile.sns.R
import ui.binding.RewardViewHolderBinding

class LoyaltyRewardViewHolder private constructor(
    private val binding: RewardViewHolderBinding,
    private val rewardClickListener: (LoyaltyReward) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The layout's own width and line limit are recorded once, so a recycled holder can restore
     * them after a long name has widened the card.
     */
    private val defaultCardWidth = binding.rewardCard.layoutParams.width
    private val defaultNameMaxLines = binding.rewardName.maxLines

    fun bind(loyaltyReward: LoyaltyReward, isSelected: Boolean, isAppliedAnyReward: Boolean) {
        binding.rewardName.text = loyaltyReward.name
        binding.rewardDescription.text = loyaltyReward.description
        // The selected reward shows un-apply instead of redeem, and redeem stays disabled while
        // any reward is applied.
        binding.redeemBtn.visibility = if (isSelected) View.GONE else View.VISIBLE
        binding.redeemBtn.isEnabled = !isAppliedAnyReward
        binding.unApplyBtn.visibility = if (isSelected) View.VISIBLE else View.GONE

        with(binding) {
            // Names longer than 10 characters widen the card and allow two lines. For example,
            // "Free Coffee Drink" (17) takes full width, while "Free Tea" (8) gets the defaults
            // back.
            if (rewardName.text.length > 10) {
                rewardCard.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                rewardName.maxLines = 2
            } else {
                rewardCard.layoutParams.width = defaultCardWidth
                rewardName.maxLines = defaultNameMaxLines
            }
            // Click listeners are replaced on every bind, so a recycled holder reports the reward
            // it is showing now.
            redeemBtn.setOnClickListener {
                onRedeemClicked(loyaltyReward, it)
            }
            unApplyBtn.setOnClickListener {
                onUnapplyClicked(loyaltyReward, it)
            }
        }

        // Load reward image
        val picasso = Picasso.with(itemView.context.applicationContext)

        // The placeholder is shown while the image loads and stays in place if loading fails.
        picasso.load(loyaltyReward.imageUrl)
            .placeholder(R.drawable.product_placeholder_thumb)
            .error(R.drawable.product_placeholder_thumb)
            .into(binding.rewardImage)
    }

    /**
     * Redeem and un-apply call the same callback with the same reward, so the receiver has to tell
     * the two actions apart itself.
     */
    private fun onRedeemClicked(loyaltyReward: LoyaltyReward, view: View) {
        // Call interface delegate
        rewardClickListener(loyaltyReward)
    }

    private fun onUnapplyClicked(loyaltyReward: LoyaltyReward, view: View) {
        // Call interface delegate
        rewardClickListener(loyaltyReward)
    }

    companion object LoyaltyRewardFactory {
        fun create(
            parent: ViewGroup,
            listener: (LoyaltyReward) -> Unit
        ): LoyaltyRewardViewHolder {
            // The view is inflated without being attached to parent, because RecyclerView attaches
            // it.
            val binding = RewardViewHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return LoyaltyRewardViewHolder(binding, listener)
        }
    }
}
