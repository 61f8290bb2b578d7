/*
 * Supplies the two Flexo real-time controllers, both built on the same RealTimeMessageDispatcher
 * from the graph. Each is annotated @PerApplication, so Dagger keeps one instance per component of
 * that scope and shares it with every injector.
 */
package com.ixneria.android.common.di.modules.interactors.realtime

import com.ixneria.android.common.di.scopes.PerApplication
import com.ixneria.android.core.model.storage.FlexoStatusStorageProvider
import com.ixneria.android.core.realtime.controller.FlexoQuestionRealTimeController
import com.ixneria.android.core.realtime.controller.FlexoStatusRealTimeController
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher
import dagger.Module
import dagger.Provides

@Module
class FlexoRealTimeControllerModule {

    @PerApplication
    @Provides
    fun provideFlexoStatusRealTimeController(
        networkProvider: RealTimeMessageDispatcher,
        storageProvider: FlexoStatusStorageProvider
    ): FlexoStatusRealTimeController {
        return FlexoStatusRealTimeController(
            networkProvider,
            storageProvider
        )
    }

    @PerApplication
    @Provides
    fun provideFlexoQuestionRealTimeController(
        networkProvider: RealTimeMessageDispatcher
    ): FlexoQuestionRealTimeController {
        // Unlike the status controller, this one takes no storage provider and is built from the
        // dispatcher alone.
        return FlexoQuestionRealTimeController(
            networkProvider
        )
    }
}
