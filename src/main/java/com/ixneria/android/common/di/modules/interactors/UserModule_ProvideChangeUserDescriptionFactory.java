/*
 * Supplies ChangeUserDescription objects to Dagger. The factory keeps a Provider for each
 * dependency of UserModule.provideChangeUserDescription and does no work until get() is called. On
 * each get() it resolves every dependency, passes them to the module method and refuses a null
 * result. Because the lookup happens on each call, every interactor it returns gets whatever the
 * bound providers return at that moment.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.ChangeUserDescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements Dagger's Factory, so the rest of the graph sees it as a Provider of
 * ChangeUserDescription.
 */
public final class UserModule_ProvideChangeUserDescriptionFactory
        implements Factory<ChangeUserDescription> {
    private final UserModule module;

    private final Provider<KeychainProvider> keychainProvider;

    private final Provider<UserProvider> userProvider;

    /**
     * This field and modelBusProvider have the same type, Provider<EventBus>. Only their position
     * in the constructor keeps the "interactorBus" and "modelBus" bindings apart.
     */
    private final Provider<EventBus> interactorBusProvider;

    private final Provider<EventBus> modelBusProvider;

    private final Provider<ThreadManager> threadManagerProvider;

    /**
     * Stores the providers without calling them, so building the factory creates no dependencies.
     */
    public UserModule_ProvideChangeUserDescriptionFactory(
            UserModule module,
            Provider<KeychainProvider> keychainProvider,
            Provider<UserProvider> userProvider,
            Provider<EventBus> interactorBusProvider,
            Provider<EventBus> modelBusProvider,
            Provider<ThreadManager> threadManagerProvider) {
        this.module = module;
        this.keychainProvider = keychainProvider;
        this.userProvider = userProvider;
        this.interactorBusProvider = interactorBusProvider;
        this.modelBusProvider = modelBusProvider;
        this.threadManagerProvider = threadManagerProvider;
    }

    /**
     * Resolves the five providers in the order keychain, user, interactor bus, model bus, thread
     * manager, which is provideChangeUserDescription's parameter order. The module then reorders
     * them for the interactor's constructor. If the module returned null,
     * Preconditions.checkNotNull would throw a NullPointerException carrying the message below.
     */
    @Override
    public ChangeUserDescription get() {
        return Preconditions.checkNotNull(
                module.provideChangeUserDescription(
                        keychainProvider.get(),
                        userProvider.get(),
                        interactorBusProvider.get(),
                        modelBusProvider.get(),
                        threadManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Does the same as the constructor but returns the Factory interface, so callers need not name
     * the concrete class.
     */
    public static Factory<ChangeUserDescription> create(
            UserModule module,
            Provider<KeychainProvider> keychainProvider,
            Provider<UserProvider> userProvider,
            Provider<EventBus> interactorBusProvider,
            Provider<EventBus> modelBusProvider,
            Provider<ThreadManager> threadManagerProvider) {
        return new UserModule_ProvideChangeUserDescriptionFactory(
                module,
                keychainProvider,
                userProvider,
                interactorBusProvider,
                modelBusProvider,
                threadManagerProvider);
    }
}
