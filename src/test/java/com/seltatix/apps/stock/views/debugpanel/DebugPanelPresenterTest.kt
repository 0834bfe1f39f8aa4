package com.seltatix.apps.stock.views.debugpanel

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.core.AuthManager
import app.db.migrations.AppContext
import app.di.StorageModule
import app.olo2.DeliveryAddressStore
import app.preferences.PreferencesRepository
import app.result.StoreSource
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.zipscene.mobile.sns.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.OwnProcessRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Proxy
import rx.Observable

// The debug panel's presenter as its module builds it, over the app's "UserDefaults" preferences; the plain
// Application stands in for the app's own until that class compiles (its start sets AppContext and Firebase).
@RunWith(OwnProcessRunner::class)
@Config(application = android.app.Application::class)
class DebugPanelPresenterTest {
    private class RecordingView : DebugPanelView {
        val calls = mutableListOf<String>()
        override fun setToggleChecked(isChecked: Boolean) { calls += "toggle:$isChecked" }
        override fun showFcmToken(token: Task<String>) { calls += "token" }
        override fun showToast(message: Int, length: Int) { calls += "toast:$message" }
        override fun resetFields() { calls += "reset" }
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val preferences = StorageModule().provideTypedPreferences(PreferencesRepository(context))

    private fun openPanel(): DebugPanelPresenter {
        AppContext.initialize(context)
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1")
            .setProjectId("test").setApiKey("AIzaTestKeyForRobolectricOnly0000000000").setGcmSenderId("1").build())
        return DebugPanelModule().providePresenter(preferences).also { it.attachView(RecordingView()) }
    }

    @Test
    fun keepsTheOverlaySwitchAndClearsAllData() {

        val panel = openPanel()
        panel.setNotificationsEnabled(true)
        val reopened = openPanel()
        reopened.refreshView()
        assertEquals(listOf("reset", "token", "toggle:true"), (reopened.view as RecordingView).calls)

        File(context.cacheDir, "img").apply { mkdirs() }.resolve("a.png").writeText("x")
        reopened.clearAllData(context)
        assertTrue(context.getSharedPreferences("UserDefaults", Context.MODE_PRIVATE).all.isEmpty())
        assertTrue(context.cacheDir.listFiles()!!.isEmpty())
        assertEquals("toast:${R.string.data_cleared}", (reopened.view as RecordingView).calls.last())
    }

    @Test
    fun sharesTheLogFileThroughTheFileProvider() {
        // No one signed in: a signed-out user source (the app's session repository doesn't compile yet).
        val signedOut = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StoreSource::class.java)) { _, method, _ ->
            when (method.name) { "observeStore" -> Observable.empty<Any>(); "isSignedIn" -> false; else -> null }
        } as StoreSource
        AuthManager.init(signedOut, DeliveryAddressStore(), "")
        val panel = openPanel()
        panel.refreshView()
        AppContext.logFile.writeText("log line")

        val intent = panel.getShareIntent(context)
        val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.zipscene.mobile.sns.fileprovider", uri.authority)
        assertEquals("log line", context.contentResolver.openInputStream(uri)!!.reader().readText())
    }
}
