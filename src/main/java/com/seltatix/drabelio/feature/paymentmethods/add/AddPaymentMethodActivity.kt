/*
 * Shows a chooser with two panels: one opens credit-card entry and the other opens gift-card
 * entry, each started for a result. The Arguments object travels as a Serializable extra that
 * createIntent attaches, and it is read again from the intent on each access. When a child screen
 * returns RESULT_OK with data, this screen passes that same result and intent to its own caller
 * and closes. Any other result leaves it open.
 */
package com.seltatix.drabelio.feature.paymentmethods.add

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.seltatix.drabelio.feature.paymentmethods.add.creditcard.AddCreditCardActivity
import com.seltatix.drabelio.feature.paymentmethods.add.giftcards.AddGiftCardActivity
import app.ui.binding2.ListItemBinding
import logging.Logger
import java.io.Serializable
import app.ui.BaseToolbarActivity
import com.zipscene.mobile.sns.R

class AddPaymentMethodActivity : BaseToolbarActivity() {

    lateinit var binding: ListItemBinding

    /**
     * If the intent has no extra under this key, this is null, so the AVS flag at the credit-card
     * launch counts as false.
     */
    private val arguments
        get() = intent.getSerializableExtra("ARGUMENTS_KEY") as Arguments?

    private fun setupViews() {
        val title = getString(R.string.pm_add_payment)
        setTitleText(title)
        initToolbar()
        // Puts the title into the accessibility format string for the navigation button.
        val description = String.format(getString(R.string.pm_x_close_element_ada), title)
        setNavigationButtonDescription(description)
        // Request codes: 7078 adds a credit card, 7079 adds a gift card
        binding.leftPanel.setOnClickListener {
            startActivityForResult(
                AddCreditCardActivity.createIntent(this, arguments?.isAVSRequired == true),
                7078,
            )
        }
        binding.rightPanel.setOnClickListener {
            startActivityForResult(AddGiftCardActivity.createIntent(this), 7079)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.d("onActivityResult($requestCode, $resultCode, $data)")
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty results keep the chooser open, so the user can pick again.
        if (data != null && resultCode == Activity.RESULT_OK) {
            setResult(resultCode, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setupViews, which reads binding; reading a lateinit property before
        // it is set throws.
        binding = ListItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    override fun shouldShowNavigationIcon(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, arguments: Arguments): Intent {
            return Intent(context, AddPaymentMethodActivity::class.java).putExtra("ARGUMENTS_KEY", arguments)
        }
    }

    /**
     * It must stay Serializable because it travels as an intent extra.
     */
    data class Arguments(
        val isCCSupported: Boolean,
        val isGCSupported: Boolean,
        val isAVSRequired: Boolean,
    ) : Serializable

}
