/*
 * Supplies ForgotPassword interactors, which UserModule builds from a UserProvider, the two event
 * buses and a ThreadManager, with no keychain. The factory keeps a provider for each of these four
 * dependencies and resolves them on each get(). The module's result goes through a null check
 * before it is returned.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.ForgotPassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Takes one provider fewer than the keychain-based factories, because provideForgotPassword has no
 * KeychainProvider parameter.
 */
public final class UserModule_ProvideForgotPasswordFactory
        implements Factory<ForgotPassword> {
    private final UserModule module;

    private final Provider<UserProvider> userProvider;

    /**
     * Both bus fields are Provider<EventBus>, so the order of the constructor arguments decides
     * which named bus each one holds.
     */
    private final Provider<EventBus> interactorBusProvider;

    private final Provider<EventBus> modelBusProvider;

    private final Provider<ThreadManager> threadManagerProvider;

    /**
     * Stores the providers for later use by get(); nothing is resolved yet.
     */
    public UserModule_ProvideForgotPasswordFactory(
            UserModule module,
            Provider<UserProvider> userProvider,
            Provider<EventBus> interactorBusProvider,
            Provider<EventBus> modelBusProvider,
            Provider<ThreadManager> threadManagerProvider) {
        this.module = module;
        this.userProvider = userProvider;
        this.interactorBusProvider = interactorBusProvider;
        this.modelBusProvider = modelBusProvider;
        this.threadManagerProvider = threadManagerProvider;
    }

    /**
     * Resolves user provider, interactor bus, model bus and thread manager, in that order, then
     * calls provideForgotPassword. A null result makes checkNotNull throw a NullPointerException
     * with the given message.
     */
    @Override
    public ForgotPassword get() {
        return Preconditions.checkNotNull(
                module.provideForgotPassword(
                        userProvider.get(),
                        interactorBusProvider.get(),
                        modelBusProvider.get(),
                        threadManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as the constructor, exposed through the Factory interface.
     */
    public static Factory<ForgotPassword> create(
            UserModule module,
            Provider<UserProvider> userProvider,
            Provider<EventBus> interactorBusProvider,
            Provider<EventBus> modelBusProvider,
            Provider<ThreadManager> threadManagerProvider) {
        return new UserModule_ProvideForgotPasswordFactory(
                module,
                userProvider,
                interactorBusProvider,
                modelBusProvider,
                threadManagerProvider);
    }
}
