/*
 * Renders the checkout's payment choices as rows in a RecyclerView and reports each tap to one
 * listener. setData builds a list of PaymentViewItem rows from PaymentsData through
 * PaymentItemsBuilder and redraws the whole list. getItemViewType turns each row into an index,
 * and onCreateViewHolder maps that index back to a class to pick one of nine holder types.
 * onBindViewHolder then casts the holder to the matching type and fills it. The Google Pay, PayPal
 * and Venmo holders read selectedMethod and selectedAmount from the companion object, which
 * setSelection writes, so every adapter instance shares these values.
 */
package payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checkout.CashBasketMethod
import app.checkout.NoPaymentMethod
import app.checkout.PayPalBasketPaymentMethod
import app.checkout.PaymentMethod
import app.checkout.PaymentsData
import app.checkout.VenmoBasketPaymentMethod
import app.common.AppConfig
import app.ui.ViewVisibilityUtils
import com.seltatix.apps.stock.views.order.checkout.creditcard.adapter.PaymentViewItem
import com.zipscene.mobile.sns.R
import logging.Logger
import ui.binding.CheckoutItemCardBinding
import ui.binding.CheckoutItemGiftCardBinding
import ui.binding.GooglePayItemBinding
import ui.binding.ItemPayInStoreBinding
import ui.binding.NewPaymentMethodItemBinding
import ui.binding.PaypalItemBinding
import ui.binding.VenmoCheckoutBinding

class PaymentMethodAdapter : RecyclerView.Adapter<PaymentMethodAdapter.BaseViewHolder>() {
    /**
     * Replaced as a whole by setData and never changed in place. Until the first setData call it
     * stays empty, so getItemCount returns 0 and nothing is created or bound.
     */
    private var items: List<PaymentViewItem> = emptyList()
    /**
     * Every click handler reaches this through a safe call, so taps made before setListener do
     * nothing.
     */
    private var listener: PaymentActionListener? = null

    override fun getItemCount(): Int = items.size

    /**
     * The returned int must map back through PaymentViewItem.subclassAt in onCreateViewHolder,
     * or creation throws and binding casts fail.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].subclassIndex()
    }

    fun getListener(): PaymentActionListener? = listener

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // RecyclerView only asks for positions below getItemCount, so this index stays within the
        // current list.
        val viewItem = items[position]

        // Each cast below depends on onCreateViewHolder having built the holder for the same item
        // class that getItemViewType reported; a mismatch throws ClassCastException. An item class
        // with no branch here is left unbound, because this when has no else.
        when {
            viewItem is PaymentViewItem.CreditCardViewItem -> (holder as CreditCardViewHolder).bindCreditCard(
                viewItem
            ) {
                // A credit card row reports the payment method carried by its own view item, so
                // the listener learns which saved card was tapped.
                listener?.onPaymentMethodSelected(viewItem.paymentMethod)
            }

            viewItem is PaymentViewItem.GiftCardViewItem -> (holder as GiftCardViewHolder).bindGiftCard(
                viewItem
            ) {
                listener?.onPaymentMethodSelected(viewItem.paymentMethod)
            }

            viewItem is PaymentViewItem.AddCreditCardViewItem -> (holder as AddCreditCardViewHolder).bindAddCreditCard {
                listener?.onAddCreditCardClick()
            }

            viewItem is PaymentViewItem.AddGiftCardViewItem -> (holder as AddGiftCardViewHolder).bindAddGiftCard {
                listener?.onAddGiftCardClick()
            }

            viewItem is PaymentViewItem.AddPaymentMethodViewItem -> (holder as AddPaymentMethodViewHolder).bindAddPaymentMethod {
                listener?.onAddPaymentMethodClick()
            }

            // Only the pay-in-store flag is passed down, and a tap on this row is reported as
            // NoPaymentMethod.
            viewItem is PaymentViewItem.PayInStoreViewItem -> (holder as PayInStoreViewHolder).bindPayInStore(
                viewItem.isPayInStoreSelected
            ) {
                listener?.onPaymentMethodSelected(NoPaymentMethod)
            }

            // A Google Pay tap is reported as CashBasketMethod, whichever of its two views was
            // clicked.
            viewItem is PaymentViewItem.GooglePayViewItem -> (holder as GooglePayViewHolder).bindGooglePay {
                listener?.onPaymentMethodSelected(CashBasketMethod)
            }

            viewItem is PaymentViewItem.PayPalViewItem -> (holder as PayPalViewHolder).bindPayPal {
                listener?.onPaymentMethodSelected(
                    PayPalBasketPaymentMethod(
                        null, ""
                    )
                )
            }

            // Venmo's bind takes the listener first and the item second, the reverse of the other
            // holders, because it needs the item's flags to choose a layout.
            viewItem is PaymentViewItem.VenmoViewItem -> (holder as VenmoViewHolder).bind({
                listener?.onPaymentMethodSelected(
                    VenmoBasketPaymentMethod(
                        null, ""
                    )
                )
            }, viewItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // subclassAt turns the integer back into a class reference, and each branch below compares
        // it by equality. A class not listed falls through to the else branch, which throws and
        // puts the viewType in the message.
        val type = PaymentViewItem.subclassAt(viewType)

        when {
            type == PaymentViewItem.CreditCardViewItem::class -> {
                return CreditCardViewHolder.create(parent)
            }

            type == PaymentViewItem.GiftCardViewItem::class -> {
                return GiftCardViewHolder.create(parent)
            }

            type == PaymentViewItem.AddCreditCardViewItem::class -> {
                return AddCreditCardViewHolder.create(parent)
            }

            type == PaymentViewItem.AddGiftCardViewItem::class -> {
                return AddGiftCardViewHolder.create(parent)
            }

            type == PaymentViewItem.AddPaymentMethodViewItem::class -> {
                return AddPaymentMethodViewHolder.create(parent)
            }

            type == PaymentViewItem.PayInStoreViewItem::class -> {
                return PayInStoreViewHolder.create(parent)
            }

            type == PaymentViewItem.GooglePayViewItem::class -> {
                return GooglePayViewHolder.create(parent)
            }

            type == PaymentViewItem.PayPalViewItem::class -> {
                return PayPalViewHolder.create(parent)
            }

            type == PaymentViewItem.VenmoViewItem::class -> {
                return VenmoViewHolder.create(parent)
            }
            else -> throw Exception("Unknown viewType = $viewType")

        }
    }

    fun setData(data: PaymentsData) {
        // The string interpolation logs whatever PaymentsData's toString produces.
        Logger.log("setData($data)")
        items = PaymentItemsBuilder.paymentItems(data)
        // The new list is not compared with the old one, so every visible row is rebound. This is
        // also the step that shows values written earlier by setSelection.
        notifyDataSetChanged()
    }

    fun setListener(listener: PaymentActionListener) {
        this.listener = listener
    }

    /**
     * Only the shared companion fields change here and no notify call follows, so rows show the
     * new values only when they are next bound. For example, setSelection(1, 5.0) followed by
     * setData makes the PayPal row show its text layout with a deduction formatted from 5.0.
     */
    fun setSelection(method: Int, amount: Double) {
        selectedMethod = method
        selectedAmount = amount
    }

    companion object {
        /**
         * One price format from AppConfig is shared by all holders for balances and deductions.
         */
        val decimalFormat = AppConfig.priceFormat
        // Selected wallet: 0 Google Pay, 1 PayPal, 2 Venmo
        var selectedMethod: Int = -1
            private set
        /**
         * With the default 0.0, the wallet deduction line stays hidden, because the holders show
         * it only when this value is above zero.
         */
        var selectedAmount:Double = 0.0
            private set
    }

    /**
     * Gives the adapter one holder type, which onBindViewHolder narrows by casting.
     */
    open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class CreditCardViewHolder(private val binding: CheckoutItemCardBinding) :
        BaseViewHolder(binding.root) {
        fun bindCreditCard(cardViewItem: PaymentViewItem.CreditCardViewItem, listener: () -> Unit) {
            val context = itemView.context
            val creditCard: CreditCardInfo = cardViewItem.creditCardInfo
            // The radio state comes straight from the card data, so a recycled holder never keeps
            // the check mark from an earlier row.
            binding.cardNameRadioButton.isChecked = creditCard.isSelected
            // takeLast(4) keeps the last four characters. For example, "4111111111111111" becomes
            // "1111", and a shorter string is kept whole.
            binding.cardNameTextView.text = context.getString(
                R.string.debit_card_title,
                creditCard.cardType,
                creditCard.lastDigits.takeLast(4)
            )

            // The deduction line is visible only when the deduction is above 0.0; its text is
            // still set when it is hidden. For example, a deduction of 0.0 hides the line but
            // formats 0.0 into it anyway.
            ViewVisibilityUtils.setViewVisible(
                binding.creditCardDeduction,
                creditCard.deduction > 0.0
            )
            binding.creditCardDeduction.text = context.getString(
                R.string.card_deduction, decimalFormat.format(creditCard.deduction)
            )

            // The whole row is the tap target; no separate listener is set on the radio button.
            binding.root.setOnClickListener { listener() }
        }

        companion object {
            fun create(parent: ViewGroup): CreditCardViewHolder {
                val binding = CheckoutItemCardBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                return CreditCardViewHolder(binding)
            }
        }
    }

    class GiftCardViewHolder(private val binding: CheckoutItemGiftCardBinding) :
        BaseViewHolder(binding.root) {
        fun bindGiftCard(viewItem: PaymentViewItem.GiftCardViewItem, listener: () -> Unit) {
            val context = itemView.context
            val giftCard: GiftCardInfo = viewItem.giftCardInfo
            binding.cardNameRadioButton.isChecked = giftCard.isSelected
            // Unlike the credit card row, the gift card row passes the full lastDigits string to
            // the ending_in text without shortening it.
            binding.endingInTextView.text =
                context.getString(R.string.ending_in, giftCard.lastDigits)
            // The title shows the card's balance, run through the shared price format.
            binding.cardNameTextView.text = context.getString(
                R.string.gift_card_item_title_with_amount,
                decimalFormat.format(giftCard.balance)
            )

            ViewVisibilityUtils.setViewVisible(binding.giftCardDeduction, giftCard.deduction > 0.0)
            binding.giftCardDeduction.text = context.getString(
                R.string.card_deduction, decimalFormat.format(giftCard.deduction)
            )

            binding.root.setOnClickListener { listener() }
        }

        companion object {
            fun create(parent: ViewGroup): GiftCardViewHolder {
                val binding = CheckoutItemGiftCardBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                return GiftCardViewHolder(binding)
            }
        }
    }

    /**
     * Inflates its layout by resource id rather than through a binding, and the whole inflated
     * view is the tap target.
     */
    class AddPaymentMethodViewHolder(private val view: View) : BaseViewHolder(view) {
        fun bindAddPaymentMethod(listener: () -> Unit) {
            view.setOnClickListener { listener() }
        }

        companion object {
            fun create(parent: ViewGroup): AddPaymentMethodViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_new_payment_method,parent,false)
                return AddPaymentMethodViewHolder(view)
            }
        }
    }

    class AddCreditCardViewHolder(private val binding: NewPaymentMethodItemBinding) :
        BaseViewHolder(binding.root) {
        fun bindAddCreditCard(listener: () -> Unit) {
            // The add-card and add-gift-card holders share one layout and differ only in the
            // strings they set. This one never touches the subtitle's visibility.
            binding.addPaymentMethodTitle.text =
                itemView.resources.getString(R.string.checkoutNewCard)
            binding.root.setOnClickListener { listener() }
        }

        companion object {
            fun create(parent: ViewGroup): AddCreditCardViewHolder {
                val binding =  NewPaymentMethodItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                return AddCreditCardViewHolder(binding)
            }
        }
    }

    class AddGiftCardViewHolder(private val binding: NewPaymentMethodItemBinding) :
        BaseViewHolder(binding.root) {
        fun bindAddGiftCard(listener: () -> Unit) {
            binding.addPaymentMethodTitle.text =
                itemView.resources.getString(R.string.checkoutNewGiftCard)
            binding.addPaymentMethodSubtitle.text =
                itemView.resources.getString(R.string.checkoutNewGiftCardSubtitle)
            // Set to visible on every bind, so the gift card row always shows its subtitle.
            binding.addPaymentMethodSubtitle.visibility = View.VISIBLE
            binding.root.setOnClickListener { listener() }
        }

        companion object {
            fun create(parent: ViewGroup): AddGiftCardViewHolder {
                val binding = NewPaymentMethodItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                return AddGiftCardViewHolder(binding)
            }
        }
    }

    class PayInStoreViewHolder(private val binding: ItemPayInStoreBinding) :
        BaseViewHolder(binding.root) {
        fun bindPayInStore(isChosen: Boolean, listener: () -> Unit) {
            // Set from the view item on every bind, so a recycled holder cannot keep an earlier
            // check state.
            binding.radioButton.isChecked = isChosen
            binding.root.setOnClickListener { listener() }
        }

        companion object {
            fun create(parent: ViewGroup): PayInStoreViewHolder {
                val binding = ItemPayInStoreBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                return PayInStoreViewHolder(binding)
            }
        }
    }

    class GooglePayViewHolder(private val binding: GooglePayItemBinding) :
        BaseViewHolder(binding.root) {
        fun bindGooglePay(listener: () -> Unit) {
            val context = itemView.context
            // Both branches set the visibility of both views, so a recycled holder cannot keep the
            // other layout. When Google Pay is the selected wallet, the text row replaces the
            // button and shows selectedAmount as its deduction. Otherwise only the button shows
            // and carries the click.
            if (selectedMethod == 0) {
                binding.googleButton.visibility = View.GONE
                binding.textLayout.root.visibility = View.VISIBLE
                // Only the selected branch touches the radio button; the other branch hides the
                // whole text layout instead.
                binding.textLayout.cardNameRadioButton.setChecked(true)
                binding.textLayout.cardNameTextView.text =
                    context.getString(R.string.checkout_pay_method_google_title)
                ViewVisibilityUtils.setViewVisible(
                    binding.textLayout.creditCardDeduction,
                    selectedAmount > 0.0
                )
                binding.textLayout.creditCardDeduction.text = context.getString(
                    R.string.card_deduction,
                    decimalFormat.format(selectedAmount)
                )
                binding.textLayout.root.setOnClickListener { listener() }
            } else {
                binding.googleButton.visibility = View.VISIBLE
                binding.textLayout.root.visibility = View.GONE
                binding.googleButton.setOnClickListener { listener() }
            }
        }

        companion object {
            fun create(parent: ViewGroup): GooglePayViewHolder {
                val binding = GooglePayItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                return GooglePayViewHolder(binding)
            }
        }
    }

    class PayPalViewHolder(private val binding: PaypalItemBinding) :
        BaseViewHolder(binding.root) {
        fun bindPayPal(listener: () -> Unit) {
            val context = itemView.context
            // Works like the Google Pay holder but checks for value 1, and uses the PayPal button
            // and title.
            if (selectedMethod == 1) {
                binding.paypalButton.visibility = View.GONE
                binding.textLayout.root.visibility = View.VISIBLE
                binding.textLayout.cardNameRadioButton.setChecked(true)
                binding.textLayout.cardNameTextView.text =
                    context.getString(R.string.checkout_pay_method_paypal_title)
                ViewVisibilityUtils.setViewVisible(
                    binding.textLayout.creditCardDeduction,
                    selectedAmount > 0.0
                )
                binding.textLayout.creditCardDeduction.text = context.getString(
                    R.string.card_deduction,
                    decimalFormat.format(selectedAmount)
                )
                binding.textLayout.root.setOnClickListener { listener() }
            } else {
                binding.paypalButton.visibility = View.VISIBLE
                binding.textLayout.root.visibility = View.GONE
                binding.paypalButton.setOnClickListener { listener() }
            }
        }

        companion object {
            fun create(parent: ViewGroup): PayPalViewHolder {
                val binding = PaypalItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                return PayPalViewHolder(binding)
            }
        }
    }

    class VenmoViewHolder(private val binding: VenmoCheckoutBinding) :
        BaseViewHolder(binding.root) {
        /**
         * When isVisible is false, both the button and the text layout are hidden, so the row
         * shows neither.
         */
        private fun bindVenmoButton(isVisible: Boolean, listener: () -> Unit) {
            if (isVisible) {
                binding.venmoButton.visibility = View.VISIBLE
                binding.textLayout.root.visibility = View.GONE
                binding.venmoButton.setOnClickListener { listener() }
            } else {
                binding.venmoButton.visibility = View.GONE
                binding.textLayout.root.visibility = View.GONE
            }
        }

        /**
         * Shows the text layout with a checked radio and the shared deduction when isVisible is
         * true; otherwise it hides both views.
         */
        private fun bindVenmoText(isVisible: Boolean, context: Context, listener: () -> Unit) {
            if (isVisible) {
                binding.venmoButton.visibility = View.GONE
                binding.textLayout.root.visibility = View.VISIBLE
                binding.textLayout.cardNameRadioButton.setChecked(true)
                binding.textLayout.cardNameTextView.text =
                    context.getString(R.string.checkout_pay_method_venmo_title)
                ViewVisibilityUtils.setViewVisible(
                    binding.textLayout.creditCardDeduction,
                    selectedAmount > 0.0
                )
                binding.textLayout.creditCardDeduction.text = context.getString(
                    R.string.card_deduction,
                    decimalFormat.format(selectedAmount)
                )
                binding.textLayout.root.setOnClickListener { listener() }
            } else {
                binding.venmoButton.visibility = View.GONE
                binding.textLayout.root.visibility = View.GONE
            }
        }

        fun bind(listener: () -> Unit, item: PaymentViewItem.VenmoViewItem) {
            // An item that is neither the selected-wallet item nor the button item sets no
            // visibility, so the holder keeps whatever its previous bind left.
            if (item.isVenmoSelectedItem) {
                // For example, after setSelection(2, 3.5) the selected-wallet item shows the Venmo
                // title with a deduction formatted from 3.5. With any other selectedMethod, both
                // views are hidden.
                val isVisibleText = selectedMethod == 2
                val context = itemView.context
                bindVenmoText(isVisibleText, context, listener)
            } else if (item.isVenmoButtonItem){
                // The button item always takes the branch that hides both views.
                val isVisibleButton = false
                bindVenmoButton(isVisibleButton, listener)
            }
        }

        companion object {
            fun create(parent: ViewGroup): VenmoViewHolder {
                val binding = VenmoCheckoutBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                return VenmoViewHolder(binding)
            }
        }
    }

    /**
     * The listener receives the card's own payment method for card rows. Pay in store and the
     * three wallets each report their own PaymentMethod value. The three add rows call their own
     * callbacks without passing any data.
     */
    interface PaymentActionListener {
        fun onPaymentMethodSelected(paymentMethod: PaymentMethod)
        fun onAddCreditCardClick()
        fun onAddGiftCardClick()
        fun onAddPaymentMethodClick()
    }
}
