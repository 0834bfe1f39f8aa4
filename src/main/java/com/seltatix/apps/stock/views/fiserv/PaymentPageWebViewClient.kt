/*
 * WebView client for the hosted payment page. After each page load it injects the config script
 * and hides the loading indicator. It also intercepts the finish URL and passes it to the
 * activity.
 */
package com.seltatix.apps.stock.views.fiserv

import android.webkit.WebView
import android.webkit.WebViewClient
import app.util4.setLoading
import logging.Logger
import payment.PaymentResponse

class PaymentPageWebViewClient(
    private val config: PaymentResponse,
    private val activity: FiServAddCreditCardActivity
) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        Logger.instance.log("onPageFinished(url = $url)")
        super.onPageFinished(view, url)
        // This runs after every finished load, so a reload runs init again with the same config.
        view.evaluateJavascript(FiServAddCreditCardActivity.buildInjectionScript(config), null)
        activity.setLoading(false)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Returning true stops the WebView from loading the custom finish scheme itself; all other
        // URLs load normally.
        return if (url.startsWith("ucom://finish")) {
            activity.handleRedirect(config, url)
            true
        } else false
    }
}
