/*
 * Supplies a Connectivity by resolving a Context and passing it to
 * ConnectivityModule.provideConnectivity. Neither the binding nor this class caches the result, so
 * every get() yields a new Connectivity. create() is its only static helper.
 */
package com.ixneria.android.chat.di.modules;

import android.content.Context;

import com.ixneria.android.chat.domain.Connectivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectivityModule_ProvideConnectivityFactory implements Factory<Connectivity> {
    private final ConnectivityModule module;

    private final Provider<Context> contextProvider;

    public ConnectivityModule_ProvideConnectivityFactory(ConnectivityModule module, Provider<Context> contextProvider) {

        this.module = module;
        this.contextProvider = contextProvider;

    }

    @Override
    public Connectivity get() {

        // A null Connectivity from the module raises a NullPointerException with this message.
        return Preconditions.checkNotNull(

                module.provideConnectivity(contextProvider.get()),

                "Cannot return null from a non-@Nullable @Provides method"

        );

    }

    public static Factory<Connectivity> create(ConnectivityModule module, Provider<Context> contextProvider) {

        return new ConnectivityModule_ProvideConnectivityFactory(module, contextProvider);

    }
}
