/*
 * Provides one UserChangedRealTimeController per @PerApplication component, pairing the shared
 * RealTimeMessageDispatcher with the user storage provider, so every class that injects it
 * receives the same instance.
 */
package com.ixneria.android.common.di.modules.interactors.realtime

import com.ixneria.android.common.di.scopes.PerApplication
import com.ixneria.android.core.model.storage.UserStorageProvider
import com.ixneria.android.core.realtime.controller.UserChangedRealTimeController
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher
import dagger.Module
import dagger.Provides

@Module
class UserRealTimeControllerModule {

    @PerApplication
    @Provides
    fun provideUserChangedRealTimeController(
        networkProvider: RealTimeMessageDispatcher,
        storageProvider: UserStorageProvider
    ): UserChangedRealTimeController {
        return UserChangedRealTimeController(
            networkProvider,
            storageProvider
        )
    }
}
