/*
 * Frame that inflates the tab layout resource into itself on construction and exposes its
 * TabLayout.
 */
package com.seltatix.apps.stock.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.tabs.TabLayout
import com.zipscene.mobile.sns.R

class SelectStoreDeliveryModeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_tab_layout, this)
    }

    /**
     * Looked up with findViewById on every access, not cached.
     */
    val tabLayout: TabLayout
        get() = findViewById(R.id.tabLayout)
}
