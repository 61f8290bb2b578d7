/*
 * Builds GetCustomer interactors for Dagger from a CustomerProvider, the two named event buses and
 * a ThreadManager. It stores providers rather than instances. Each get() resolves them, calls
 * UserModule.provideGetCustomer and checks the result for null. Apart from its target method and
 * type, the factory has the same shape as the ChangeUserPhone factory.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.CustomerProvider;
import com.ixneria.android.core.interactors.user.GetCustomer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Depends on CustomerProvider, not UserProvider, matching provideGetCustomer's parameters.
 */
public final class UserModule_ProvideGetCustomerFactory implements Factory<GetCustomer> {
    private final UserModule module;
    private final Provider<CustomerProvider> customerProvider;
    /**
     * This field and modelBusProvider are both Provider<EventBus>; only argument position tells
     * them apart.
     */
    private final Provider<EventBus> interactorBusProvider;
    private final Provider<EventBus> modelBusProvider;
    private final Provider<ThreadManager> threadManagerProvider;

    /**
     * Holds on to the providers; constructing the factory resolves nothing.
     */
    public UserModule_ProvideGetCustomerFactory(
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
     * Resolves the customer provider, both buses and the thread manager in provideGetCustomer's
     * parameter order. Each call builds a new GetCustomer. A null result makes checkNotNull throw
     * a NullPointerException.
     */
    @Override
    public GetCustomer get() {
        return Preconditions.checkNotNull(
                module.provideGetCustomer(
                        customerProvider.get(),
                        interactorBusProvider.get(),
                        modelBusProvider.get(),
                        threadManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new factory typed as Factory<GetCustomer>; the arguments mean the same as in the
     * constructor.
     */
    public static Factory<GetCustomer> create(
            UserModule module,
            Provider<CustomerProvider> customerProvider,
            Provider<EventBus> interactorBusProvider,
            Provider<EventBus> modelBusProvider,
            Provider<ThreadManager> threadManagerProvider) {
        return new UserModule_ProvideGetCustomerFactory(
                module,
                customerProvider,
                interactorBusProvider,
                modelBusProvider,
                threadManagerProvider);
    }
}
