/*
 * Builds the two registration interactors from graph-supplied providers, the thread manager and
 * two EventBus instances told apart only by name. Neither method is scoped, so Dagger calls it
 * again on every injection request and each one gets a new interactor.
 */
package com.ixneria.android.common.di.modules.interactors

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider
import com.ixneria.android.core.interactors.common.managers.system.LocationProvider
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager
import com.ixneria.android.core.interactors.common.modelproviders.RegisterProvider
import com.ixneria.android.core.interactors.register.CreateUserWithEmail
import com.ixneria.android.core.interactors.user.CreateGuestUser
import dagger.Module
import dagger.Provides
import javax.inject.Named
import org.greenrobot.eventbus.EventBus

@Module
class RegisterModule {

    @Provides
    fun provideCreateUserWithEmail(
        keychainProvider: KeychainProvider,
        registerProvider: RegisterProvider,
        @Named("interactorBus") interactorBus: EventBus,
        @Named("modelBus") modelBus: EventBus,
        threadManager: ThreadManager
    ): CreateUserWithEmail {
        // Dagger fills the parameters by type and qualifier, not by position, so only this
        // constructor order decides which bus goes where; both buses are EventBus, so swapping
        // them would still compile.
        return CreateUserWithEmail(
            keychainProvider,
            interactorBus,
            modelBus,
            threadManager,
            registerProvider
        )
    }

    @Provides
    @JvmName("provideCreateGuestUser\$app_release")
    internal fun provideCreateGuestUser(
        registerProvider: RegisterProvider,
        @Named("interactorBus") interactorBus: EventBus,
        @Named("modelBus") modelBus: EventBus,
        threadManager: ThreadManager,
        locationProvider: LocationProvider
    ): CreateGuestUser {
        return CreateGuestUser(
            interactorBus,
            modelBus,
            threadManager,
            registerProvider,
            locationProvider
        )
    }
}
