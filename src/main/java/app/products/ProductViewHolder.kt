/*
 * Binds one product row and reports taps through a callback. Factory.create inflates the row
 * layout. bind must run before the row is tapped, because the click handler reads the bound
 * product.
 */
package app.products

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import api.client.ViewIds
import app.common.largeImageUrl
import com.squareup.picasso.Picasso
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.zipscene.mobile.sns.R

class ProductViewHolder(itemView: View, private val onProductSelected: (Product) -> Unit) : RecyclerView.ViewHolder(itemView) {
    init {
        // The listener is set once but reads the product field when tapped, so a recycled holder
        // reports its latest bound product.
        itemView.setOnClickListener { onProductSelected(product) }
    }

    private lateinit var product: Product

    fun bind(product: Product) {
        this.product = product
        itemView.findViewById<TextView>(ViewIds.product_item_name).setText(product.getProductName())
        // The application context is passed to Picasso. The placeholder drawable shows while the
        // image loads and also if loading fails.
        Picasso.with(itemView.getContext().applicationContext).load(product.largeImageUrl()).placeholder(R.drawable.product_placeholder_thumb).error(R.drawable.product_placeholder_thumb).into(itemView.findViewById<AppCompatImageView?>(ViewIds.product_item_thumb))
    }

    companion object Factory {
        fun create(parent: ViewGroup, onProductSelected: (Product) -> Unit): ProductViewHolder {
            // attachToRoot is false because the RecyclerView adds the row itself.
            val view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_item, parent, false)
            return ProductViewHolder(view, onProductSelected)
        }
    }
}
