/*
 * Supplies DebugPanelPresenter for injection, building it from TypedPreferences.
 */
package com.seltatix.apps.stock.views.debugpanel

import dagger.Module
import dagger.Provides
import app.preferences.typed.TypedPreferences

@Module
class DebugPanelModule {

    @Provides
    fun providePresenter(debugPanelRepository: TypedPreferences): DebugPanelPresenter {
        return DebugPanelPresenter(debugPanelRepository)
    }
}
