/*
 * Reads the DrabeLio client id, the DrabeLio host and the Olo key as string resources through the
 * given context.
 */
package app.di

import android.content.Context
import com.zipscene.mobile.sns.R

class AppConfigResources {
    fun getDrabeLioClientId(context: Context): String = context.getString(R.string.DrabeLioClientId)
    fun getDrabeLioHost(context: Context): String = context.getString(R.string.DrabeLioHost)
    fun getOloKey(context: Context): String = context.getString(R.string.OloKey)
}
