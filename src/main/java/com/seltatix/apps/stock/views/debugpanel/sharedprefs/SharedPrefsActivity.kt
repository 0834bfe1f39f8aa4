/*
 * Debug screen that shows the app's shared preferences as a vertical list. onCreate sets the
 * layout before setupRecyclerView runs, because every view lookup goes through findCachedView.
 * setupRecyclerView titles the toolbar and hands the prefs loaded from the repository to a
 * PrefsAdapter.
 */
package com.seltatix.apps.stock.views.debugpanel.sharedprefs

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.client.ViewIds
import app.prefs.PrefsAdapter
import app.prefs.SharedPrefsRepository
import app.ui.BaseToolbarActivity
import com.zipscene.mobile.sns.R

class SharedPrefsActivity : BaseToolbarActivity() {
    /**
     * Keyed by view id. Only views that were found are stored.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private val prefsStore = SharedPrefsRepository()

    private fun setupRecyclerView() {
        setTitleText(getString(R.string.shared_prefs))
        val recyclerId = ViewIds.sharedPrefsRecycler
        (findCachedView(recyclerId) as RecyclerView).layoutManager = LinearLayoutManager(this)
        (findCachedView(recyclerId) as RecyclerView).adapter = PrefsAdapter(prefsStore.loadPrefs(), this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setupRecyclerView; without the content view, findCachedView returns
        // null and the RecyclerView cast throws.
        setContentView(R.layout.activity_shared_prefs)
        setupRecyclerView()
    }

    // Looks a view up by id once and keeps it for later calls.
    fun findCachedView(id: Int): View? {
        val cache = viewCache
        var view = cache[id]
        if (view == null) {
            view = findViewById(id)
            // A missing view is not cached, so a later call for the same id searches again.
            if (view == null) {
                return null
            }
            cache[id] = view
        }
        return view
    }
}
