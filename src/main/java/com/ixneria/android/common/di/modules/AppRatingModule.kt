/*
 * Supplies the app-rating objects to a Dagger graph: the rating manager is built from the Android
 * context and KeychainProvider, while the read and update interactors receive the same two named
 * event buses, a ThreadManager and an AppRatingProvider. No provider method is scoped, so each
 * injection point gets a newly constructed object. Any including component must already bind all
 * of these inputs.
 */
package com.ixneria.android.common.di.modules

import android.content.Context

import com.ixneria.android.core.interactors.apprating.ReadAppRating
import com.ixneria.android.core.interactors.apprating.UpdateAppRating
import com.ixneria.android.core.interactors.common.managers.apprating.RatingManager
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager
import com.ixneria.android.core.interactors.common.modelproviders.AppRatingProvider
import com.ixneria.android.managers.apprate.AndroidAppRatingManager

import dagger.Module
import dagger.Provides

import javax.inject.Named

import org.greenrobot.eventbus.EventBus

/**
 * Module providing instances of [RatingManager], [ReadAppRating] and [UpdateAppRating]
 */
@Module
class AppRatingModule {

    @Provides
    fun provideRatingManager(context: Context, keychainProvider: KeychainProvider): RatingManager {
        // Returned behind the RatingManager interface, so injected code depends only on that type.
        return AndroidAppRatingManager(context, keychainProvider)
    }

    /**
     * The qualifiers pick two distinct EventBus bindings; both parameters share a type, so
     * swapping them would still compile.
     */
    @Provides
    fun provideReadAppRating(@Named("interactorBus") interactorBus: EventBus,
                             @Named("modelBus") modelBus: EventBus,
                             threadManager: ThreadManager,
                             appRatingProvider: AppRatingProvider): ReadAppRating {
        return ReadAppRating(interactorBus, modelBus, threadManager, appRatingProvider)
    }

    @Provides
    fun provideUpdateAppRating(@Named("interactorBus") interactorBus: EventBus,
                               @Named("modelBus") modelBus: EventBus,
                               threadManager: ThreadManager,
                               appRatingProvider: AppRatingProvider): UpdateAppRating {
        return UpdateAppRating(interactorBus, modelBus, threadManager, appRatingProvider)
    }
}
