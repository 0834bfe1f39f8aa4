/*
 * Collects a new card through a hosted payment page in a WebView and returns the outcome to the
 * caller. onCreate fetches a payment config on the IO dispatcher, either for the current user or
 * as a guest. loadWebView then attaches a PaymentPageWebViewClient and loads the page; that client
 * injects the config as script and calls handleRedirect when the page navigates to the finish URL.
 * Both success and failure end in exitWithResult, which puts a FiServAddCardResult into the result
 * Intent and finishes, and callers read it back with extractResult.
 */
package com.seltatix.apps.stock.views.fiserv

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import app.profile.ApplicationUser
import app.util4.setLoading
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.seltatix.drabelio.common.ChainedException
import com.zipscene.mobile.sns.R
import dagger.hilt.android.AndroidEntryPoint
import di.FiServRepository
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import payment.PaymentResponse
import ui.binding.FiServAddCreditCardBinding
import user.UserRepository

@AndroidEntryPoint
class FiServAddCreditCardActivity : HiltFiServAddCreditCardActivity() {
    lateinit var binding: FiServAddCreditCardBinding

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var fiServRepository: FiServRepository

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This static call turns off remote debugging for every WebView in the process, not just
        // this one.
        WebView.setWebContentsDebuggingEnabled(false)

        binding = FiServAddCreditCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        title = getString(R.string.fi_serv_add_credit_card_title)

        binding.webView.let { w ->
            w.isVerticalScrollBarEnabled = true
            w.settings.let {
                // JavaScript is required so the script injected by PaymentPageWebViewClient can
                // call uComClient.init.
                it.javaScriptEnabled = true
            }
        }

        // The indicator stays on until the client's onPageFinished or the config failure path
        // turns it off.
        setLoading(true)
        // The block is suspended while the activity is below STARTED and resumes when it starts
        // again.
        lifecycleScope.launchWhenStarted {
            val user = userRepository.getCurrentUser() as ApplicationUser?
            Logger.instance.log("onCreate ... user = $user")
            try {
                // A signed-in user gets a config for their galberia token; a guest gets the guest
                // config.
                val config: PaymentResponse = if (null != user) {
                    withContext(Dispatchers.IO) {
                        fiServRepository.getHostedPaymentConfig(user.galberiaToken.token)
                    }
                } else {
                    withContext(Dispatchers.IO) {
                        fiServRepository.getGuestHostedPaymentConfig()
                    }
                }

                loadWebView(config)
            } catch (throwable: Throwable) {
                // Cancellation is rethrown so lifecycle cancellation keeps propagating instead of
                // being reported as a failed card result.
                if (throwable is CancellationException) throw throwable
                setLoading(false)
                // Failures end the activity with a failure result; the payment page is then not loaded.
                exitWithResult(
                    FiServAddCardResult.failure(
                        IllegalStateException("Failed to load payment config.", throwable)
                    )
                )
            }
        }

    }

    private fun loadWebView(config: PaymentResponse) {
        Logger.instance.log("loadWebView($config)")
        binding.webView.let {
            it.webViewClient = PaymentPageWebViewClient(config, this)
            it.loadUrl(getString(R.string.FiServHostedPaymentPage))
        }
    }

    /**
     * Decodes the redirect's response query parameter, parses it as FiServResponse JSON, and
     * builds the card from the token id, the config's access token, and the card type, alias and
     * save flag. A blank token gives a failure. Any exception while parsing or reading fields is
     * sent to Crashlytics and also returned as a failure.
     */
    internal fun handleRedirect(config: PaymentResponse, url: String) {
        // url = "ucom://finish?response=response-data"
        val uri = Uri.parse(url)
        val requestPart = uri.getQueryParameter("response")
        // Html.fromHtml turns entities such as &quot; back into quote characters, so the JSON can
        // be parsed.
        val response: String = Html.fromHtml(requestPart).toString()
        try {
            Logger.instance.log("handleResponseAndExit .. response = $response")
            val fiServResponse = gson.fromJson(response, FiServResponse::class.java)
            val fdToken = fiServResponse.token.tokenId
            // isBlank also treats a whitespace-only token id as empty.
            if (fdToken.isBlank()) {
                exitWithResult(FiServAddCardResult.failure(RuntimeException("Token is empty.")))
            } else {
                exitWithResult(
                    FiServAddCardResult.success(
                        FiServNewCard(
                            fdToken,
                            config.accessToken,
                            fiServResponse.credit.cardType,
                            fiServResponse.credit.alias,
                            fiServResponse.isSaveCard
                        )
                    )
                )
            }
        } catch (throwable: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(
                ChainedException(
                    "Failed to obtain result json = $response && url = $url",
                    throwable
                )
            )

            exitWithResult(
                FiServAddCardResult.failure(
                    IllegalStateException("Failed to parse result.", throwable)
                )
            )
        }
    }

    private fun exitWithResult(result: FiServAddCardResult) {
        val intent = Intent()
        result.putResultInto(intent)
        // Failures are returned with RESULT_OK too, so callers must check result.success rather
        // than the result code.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        /**
         * Builds a script that declares a configs object literal from the payment config and
         * passes it to uComClient.init. The fdCustomerId entry is added only when it is non-null;
         * for example, a null id gives an object with five keys. The trailing comma after
         * redirectUrl is valid in JavaScript object literals.
         */
        fun buildInjectionScript(hostedPaymentConfig: PaymentResponse): String {
            return "var configs = {\n" +
                    "\t\"accessToken\": \"${hostedPaymentConfig.accessToken}\",\n" +
                    "\t\"apiKey\": \"${hostedPaymentConfig.apiKey}\",\n" +
                    (hostedPaymentConfig.fdCustomerId?.let { "\t\"fdCustomerId\": \"${it}\",\n" } ?: "") +
                    "\t\"pageId\": \"${hostedPaymentConfig.pageId}\",\n" +
                    "\t\"encryptionKey\": \"${hostedPaymentConfig.encryptionKey}\",\n" +
                    "\t\"redirectUrl\": \"${hostedPaymentConfig.redirectUrl}\",\n" +
                    "};\n\n" +
                    "uComClient.init(configs);"
        }

        fun createIntent(context: Context): Intent {
            return Intent(
                context,
                FiServAddCreditCardActivity::class.java
            )
        }

        /**
         * Returns null when the Intent carries no result extra.
         */
        fun extractResult(intent: Intent): FiServAddCardResult? {
            return intent.getSerializableExtra(ADD_RESULT_KEY)
                    as FiServAddCardResult?
        }

        private const val ADD_RESULT_KEY = "add_result_key"

        /**
         * Private, so only this class writes under ADD_RESULT_KEY, and extractResult reads the
         * same key.
         */
        private fun FiServAddCardResult.putResultInto(
            intent: Intent
        ) {
            intent.putExtra(ADD_RESULT_KEY, this)
        }
    }
}
