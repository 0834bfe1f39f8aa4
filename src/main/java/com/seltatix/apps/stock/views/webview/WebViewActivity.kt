/*
 * Shows a web page in a WebView, taking its title and URL from the launching intent's key_title
 * and key_url extras. onCreate inflates the layout, and then setupWebView sets the title,
 * configures zoom, wide viewport and JavaScript, installs a client and loads the URL. The client
 * hides the progress bar when a page finishes and shows an error dialog on main-frame failures. It
 * delegates link handling to shouldOverrideUrl, which subclasses may override. Views are looked up
 * through findCachedView, which memoizes findViewById results per id.
 */
package com.seltatix.apps.stock.views.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.zipscene.mobile.sns.R
import api.client.ViewIds
import app.ui.BaseToolbarActivity
import app.dialogs.DialogHelper

open class WebViewActivity : BaseToolbarActivity() {
    companion object

    /**
     * Returns the String value associated with the key to get the title of the webpage
     */
    private fun readTitleExtra(): String? = intent.getStringExtra("key_title")

    /**
     * Returns the String value associated with the key to get the URL of the webpage
     */
    private fun readUrlExtra(): String? = intent.getStringExtra("key_url")

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        setTitleText(readTitleExtra())

        (findCachedView(ViewIds.webView) as WebView).settings.apply {
            layoutAlgorithm =
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
        }
        (findCachedView(ViewIds.webView) as WebView).scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        (findCachedView(ViewIds.webView) as WebView).webViewClient = object : WebViewClient() {
            // Returning false lets the WebView load the URL itself, which is what the default
            // shouldOverrideUrl gives.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return shouldOverrideUrl(view, request)
            }

            override fun shouldOverrideKeyEvent(view: WebView, event: KeyEvent): Boolean {
                // Key events are left to the host app, not the WebView
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                (findCachedView(ViewIds.progressBar) as ProgressBar).visibility = View.GONE
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // Only main-frame failures raise the dialog; failed images, scripts and other
                // sub-resources are ignored.
                if (request.isForMainFrame) showError("Unable to load ${readTitleExtra()}")
            }
        }
        readUrlExtra()?.let {
            (findCachedView(ViewIds.webView) as WebView).loadUrl(it)
        }
    }

    /**
     * Lets subclasses decide whether URL loading in the WebView is overridden; false by default.
     */
    open fun shouldOverrideUrl(view: WebView?, request: WebResourceRequest?): Boolean {
        return false
    }

    private fun showError(message: String) {
        DialogHelper.showDialog(this, message, "Error")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        // Must follow setContentView: before the layout is inflated, findCachedView returns null
        // and the casts to WebView would throw.
        setupWebView()
    }

    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    open fun findCachedView(viewId: Int): View? {
        val view = viewCache.getOrPut(viewId) {
            // getOrPut is inline, so this return exits findCachedView with null and caches
            // nothing, and a missing view is looked up again on the next call.
            findViewById<View>(viewId) ?: return null
        }
        return view
    }
}
