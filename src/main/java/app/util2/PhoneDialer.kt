package app.util2

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the phone app's dialler with a number filled in (ACTION_DIAL needs no call permission). */
object PhoneDialer {
    @JvmStatic
    fun dial(context: Context?, phoneNumber: String?) {
        if (context == null || phoneNumber.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phoneNumber)))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
