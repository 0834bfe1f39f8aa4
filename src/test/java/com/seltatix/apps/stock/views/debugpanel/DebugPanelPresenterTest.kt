package com.seltatix.apps.stock.views.debugpanel

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.db.migrations.AppContext
import app.di.StorageModule
import app.preferences.PreferencesRepository
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.zipscene.mobile.sns.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

// The debug panel's presenter as its module builds it, over the app's "UserDefaults" preferences; the plain
// Application stands in for the app's own until that class compiles (its start sets AppContext and Firebase).
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DebugPanelPresenterTest {
    private class RecordingView : DebugPanelView {
        val calls = mutableListOf<String>()
        override fun setToggleChecked(isChecked: Boolean) { calls += "toggle:$isChecked" }
        override fun showFcmToken(token: Task<String>) { calls += "token" }
        override fun showToast(message: Int, length: Int) { calls += "toast:$message" }
        override fun resetFields() { calls += "reset" }
    }

    @Test
    fun keepsTheOverlaySwitchAndClearsAllData() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppContext.initialize(context)
        FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1")
            .setProjectId("test").setApiKey("AIzaTestKeyForRobolectricOnly0000000000").setGcmSenderId("1").build())
        val preferences = StorageModule().provideTypedPreferences(PreferencesRepository(context))
        fun openPanel() = DebugPanelModule().providePresenter(preferences).also { it.attachView(RecordingView()) }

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
}
