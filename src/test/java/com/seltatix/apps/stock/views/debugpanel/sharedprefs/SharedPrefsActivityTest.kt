package com.seltatix.apps.stock.views.debugpanel.sharedprefs

import android.content.Context
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import api.client.ViewIds
import app.db.migrations.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The debug panel's preferences editor, opened as the panel opens it; the plain Application stands in for
// the app's own until that class compiles (its start would call AppContext.initialize).
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SharedPrefsActivityTest {
    @Test
    fun editsTheAppPreferences() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppContext.initialize(context)
        val prefs = context.getSharedPreferences("UserDefaults", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("onboarding_done", true).putString("host", "old").commit()

        val activity = Robolectric.buildActivity(SharedPrefsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(ViewIds.sharedPrefsRecycler)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }

        val box = rows.mapNotNull { it.findViewById<CheckBox>(ViewIds.checkBox) }.single()
        box.performClick()
        assertFalse(prefs.getBoolean("onboarding_done", true))

        val text = rows.first { it.findViewById<EditText>(ViewIds.editText) != null }
        text.findViewById<EditText>(ViewIds.editText).setText("new")
        text.findViewById<Button>(ViewIds.button).performClick()
        assertEquals("new", prefs.getString("host", null))
    }
}
