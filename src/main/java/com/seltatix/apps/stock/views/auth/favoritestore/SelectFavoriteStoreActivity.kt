/*
 * Hosts the favorite-store picker screen, opened through createIntent. When a store is chosen, it
 * returns that store's id to the caller as an OK result and closes.
 */
package com.seltatix.apps.stock.views.auth.favoritestore

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.zipscene.mobile.sns.R

class SelectFavoriteStoreActivity : FavoriteStoreActivityBase(), SelectStoreHost {
    override fun onStoreSelected(store: Store) {
        // The caller must read the result under this same "store_id_key" extra. This callback is
        // reached through SelectStoreHost, which the fragment looks up with findHost.
        val resultIntent = Intent().putExtra("store_id_key", store.id)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_favorite_store)

        setTitleText(getString(R.string.activity_select_favorite_store))
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SelectFavoriteStoreActivity::class.java)
        }
    }
}
