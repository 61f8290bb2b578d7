/*
 * Builds ChangeUserPhone for Dagger from a CustomerProvider, the two event buses and a
 * ThreadManager. No keychain or user provider is involved. The factory holds providers rather than
 * instances. Each get() resolves them, calls UserModule.provideChangeUserPhone and returns the
 * result, failing fast if that result is null.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.CustomerProvider;
import com.ixneria.android.core.interactors.user.ChangeUserPhone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * One of the two factories here that depends on CustomerProvider instead of UserProvider.
 */
public final class UserModule_ProvideChangeUserPhoneFactory implements Factory<ChangeUserPhone> {
    private final UserModule module;
    private final Provider<CustomerProvider> customerProvider;
    /**
     * This field and modelBusProvider are both Provider<EventBus>, so the compiler cannot catch
     * them being passed in reverse.
     */
    private final Provider<EventBus> interactorBusProvider;
    private final Provider<EventBus> modelBusProvider;
    private final Provider<ThreadManager> threadManagerProvider;

    /**
     * Keeps the references only; no provider is called until get().
     */
    public UserModule_ProvideChangeUserPhoneFactory(
            UserModule module,
            Provider<CustomerProvider> customerProvider,
            Provider<EventBus> interactorBusProvider,
            Provider<EventBus> modelBusProvider,
            Provider<ThreadManager> threadManagerProvider) {
        this.module = module;
        this.customerProvider = customerProvider;
        this.interactorBusProvider = interactorBusProvider;
        this.modelBusProvider = modelBusProvider;
        this.threadManagerProvider = threadManagerProvider;
    }

    /**
     * Calls four providers in the order customer, interactor bus, model bus, thread manager,
     * matching provideChangeUserPhone's parameters. A null module result makes checkNotNull throw
     * a NullPointerException.
     */
    @Override
    public ChangeUserPhone get() {
        return Preconditions.checkNotNull(
                module.provideChangeUserPhone(
                        customerProvider.get(),
                        interactorBusProvider.get(),
                        modelBusProvider.get(),
                        threadManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling the constructor, but typed as the Factory interface.
     */
    public static Factory<ChangeUserPhone> create(
            UserModule module,
            Provider<CustomerProvider> customerProvider,
            Provider<EventBus> interactorBusProvider,
            Provider<EventBus> modelBusProvider,
            Provider<ThreadManager> threadManagerProvider) {
        return new UserModule_ProvideChangeUserPhoneFactory(
                module,
                customerProvider,
                interactorBusProvider,
                modelBusProvider,
                threadManagerProvider);
    }
}
