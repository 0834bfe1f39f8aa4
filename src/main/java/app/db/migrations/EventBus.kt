/*
 * post, register and unregister all use the LocalBroadcastManager of the given context, so events
 * reach only receivers in this process. A receiver must be unregistered with the same object it
 * was registered with.
 */
package app.db.migrations

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import constants.EventType

/**
 * In-process app events (stores, menu, orders updated...) as local broadcasts whose action is the
 * event's `val`.
 */
object EventBus {
    @JvmStatic
    fun post(context: Context, eventType: EventType) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(eventType.`val`))
    }

    @JvmStatic
    fun register(context: Context, receiver: BroadcastReceiver, vararg eventTypes: EventType) {
        val filter = IntentFilter()
        // One filter holds each given type's action; with no types the filter matches nothing.
        eventTypes.forEach { filter.addAction(it.`val`) }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
    }

    @JvmStatic
    fun unregister(context: Context, receiver: BroadcastReceiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }

    /**
     * A null intent, or an intent without an action, gives false.
     */
    @JvmStatic
    fun isEvent(intent: Intent?, action: String): Boolean = intent?.action == action
}
