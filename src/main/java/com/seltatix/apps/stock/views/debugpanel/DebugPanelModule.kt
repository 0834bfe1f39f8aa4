package com.seltatix.apps.stock.views.debugpanel

import dagger.Module
import dagger.Provides
import repository.DebugPanelRepository

@Module
class DebugPanelModule {

    @Provides
    fun providePresenter(debugPanelRepository: DebugPanelRepository): DebugPanelPresenter {
        return DebugPanelPresenter(debugPanelRepository)
    }
}
