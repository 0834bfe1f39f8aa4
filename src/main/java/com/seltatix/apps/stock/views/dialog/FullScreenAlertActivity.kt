/*
 * A full-screen alert that Back cannot dismiss and that closes itself once a default network
 * becomes available. One lazily created NetworkAvailableCallback is registered in onResume and
 * unregistered in onPause, so it listens only while the activity is in the foreground. When the
 * callback reports a network, it finishes this activity. start launches the alert from any
 * Context.
 */
package com.seltatix.apps.stock.views.dialog

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.zipscene.mobile.sns.R

/**
 * Shows a full-screen alert.
 */
class FullScreenAlertActivity : AppCompatActivity() {
    /**
     * The same instance must be passed to both register and unregister, which is why it is held
     * once instead of created per call.
     */
    private val networkCallbackLazy = lazy { NetworkAvailableCallback(this) }
    private val networkCallback: ConnectivityManager.NetworkCallback get() = networkCallbackLazy.value

    private fun registerNetworkCallback() {
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        // If a default network already exists, the platform reports it right after registration,
        // so the alert closes almost at once.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    private fun unregisterNetworkCallback() {
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_full_screen_alert)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(false)
            it.setDisplayShowHomeEnabled(false)
        }
    }

    /**
     * Returning true consumes the Back key so it never reaches super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Left empty so the default Back handling cannot finish the alert.
     */
    override fun onBackPressed() {

    }

    override fun onPause() {
        super.onPause()

        unregisterNetworkCallback()
    }

    override fun onResume() {
        super.onResume()

        registerNetworkCallback()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, FullScreenAlertActivity::class.java)
            )
        }
    }
}
