package start

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.db.migrations.AppContext
import com.zipscene.mobile.sns.R
import okhttp3.OkHttpClient
import stubserver.StubServer

/** The ordering API's client joined as the app's start joins it (R.string.DrabeLioHost), but at a test server's address. */
object OrderingCore {
    fun join(server: StubServer): Context {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppContext.initialize(context)
        val client = api.client.ApiClient.getInstance()
        client.init(context, server.baseUrl(), context.getString(R.string.OloKey), false)
        client.configure(OkHttpClient())
        api.olo.ApiClient.setRequestHandler(client)
        return context
    }
}
