/*
 * Binds a product to a detail header: name, cost, calorie range, a description with an optional
 * availability window, and a large image that Picasso loads asynchronously. bind is the only entry
 * point. It fills the text views through two private helpers, then starts the image load, whose
 * Target callbacks switch the image view's visibility. formatHour turns an hour of the day into
 * the text used in the availability line. The back button listener is attached once in init, so
 * rebinding never adds a second listener.
 */
package ui.order

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.common.calorieRange
import app.common.costText
import app.common.isBlankOrNull
import app.common.largeImageUrl
import app.ui.setViewVisible
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.DrabeLioApplication
import com.zipscene.mobile.sns.R
import ui.binding.PdpHeaderBinding

class ProductHeaderViewHolder(
    private val binding: PdpHeaderBinding,
    onBackPressed: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val context: Context by lazy { binding.root.context }
    private val productNameView: TextView = binding.productName
    private val productCostView: TextView = binding.productCost
    private val productCaloriesView: TextView = binding.productCalories
    private val productDescriptionView: TextView = binding.productDescription
    private val productImage: ImageView
        get() = binding.productImage
    /**
     * Strong reference to the current Picasso Target. Picasso holds targets weakly, so without
     * this field the callback could be collected before the bitmap arrives.
     */
    private var imageTarget: Target? = null

    init {
        binding.productBackButton.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Maps 0 or 24 to the midnight string and 12 to noon. Other hours use the 12-hour value plus
     * the am or pm string, so 15 gives "3" followed by the pm text.
     */
    private fun formatHour(hour: Int): String {
        val formattedHour = when (hour) {
            0, 24 -> context.getString(R.string.hourMidnight)
            12 -> context.getString(R.string.hourNoon)
            else -> with(itemView.context) {
                (hour % 12).toString() + if (hour < 12) {
                    getString(R.string.am)
                } else {
                    getString(R.string.pm)
                }
            }
        }

        return formattedHour
    }

    private fun bindCostAndCalories(product: Product) {
        productCostView.text = product.costText(context)
        // The cost text is hidden when the cost is zero or negative.
        productCostView.isVisible = product.cost > 0
        productCaloriesView.setViewVisible(product.cost > 0)
        val calorieRangeText = product.calorieRange(context)
        // The calorie view is shown only when the range text is not blank.
        productCaloriesView.setViewVisible(!calorieRangeText.isBlankOrNull())
        productCaloriesView.text =
            context.getString(R.string.pdp_product_calories_text, calorieRangeText)
    }

    private fun bindDescriptionAndAvailability(product: Product) {
        var productDescription = product.description
        // An availability line is added only for a restricted window. For example, startHour 6 and
        // endHour 14 give the 6 am and 2 pm texts, which are formatted into productAvailability.
        val enabled = product.startHour > 0 || product.endHour < 24
        if (enabled) {
            val startHour: String = formatHour(product.startHour)
            val endHour: String = formatHour(product.endHour)
            val availabilityFormat =
                context.getString(R.string.productAvailability)
            val formattedAvailability = String.format(
                availabilityFormat,
                startHour,
                endHour
            )
            // The availability goes on its own line below a non-blank description, or stands alone
            // when there is no description.
            productDescription = if (productDescription != null && !productDescription.isBlankOrNull()) {
                "$productDescription\n$formattedAvailability"
            } else {
                formattedAvailability
            }
        }

        if (productDescription == null || productDescription.isBlankOrNull()) {
            productDescriptionView.visibility = View.GONE
        } else {
            productDescriptionView.visibility = View.VISIBLE
        }

        productDescriptionView.text = productDescription
    }

    fun bind(product: Product?) {
        // A null product leaves every view with its previous content.
        product?.let {
            productNameView.text = it.productName
            bindCostAndCalories(it)
            bindDescriptionAndAvailability(it)

            // Picasso is given the application context, not the view's context.
            Picasso.with(DrabeLioApplication.getContext())
                .load(it.largeImageUrl())
                .into(
                    object : Target {
                        override fun onBitmapFailed(errorDrawable: Drawable?) {
                            productImage.visibility = View.GONE
                        }

                        override fun onBitmapLoaded(
                            bitmap: Bitmap?,
                            from: Picasso.LoadedFrom?
                        ) {
                            if (bitmap != null) {
                                productImage.visibility = View.VISIBLE
                                productImage.setImageBitmap(bitmap)
                            }
                        }

                        // The image stays hidden while loading and after a failure, and appears
                        // only once a non-null bitmap arrives.
                        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                            productImage.visibility = View.GONE
                        }
                    }.also { imageTarget = it }
                )
        }
    }
}
