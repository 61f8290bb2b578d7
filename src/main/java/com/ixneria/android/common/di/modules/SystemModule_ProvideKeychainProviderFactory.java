/*
 * Supplies a KeychainProvider to Dagger by calling SystemModule.provideKeychainProvider with a
 * Context and a Serializer, each pulled from its own provider. The constructor and create only
 * store the module and both providers. Nothing is resolved until get runs, and each get call goes
 * back to the module method.
 */
package com.ixneria.android.common.di.modules;

import android.content.Context;

import com.ixneria.android.common.utils.Serializer;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemModule_ProvideKeychainProviderFactory implements Factory<KeychainProvider> {
  private final SystemModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Serializer> serializerProvider;

  public SystemModule_ProvideKeychainProviderFactory(
      SystemModule module,
      Provider<Context> contextProvider,
      Provider<Serializer> serializerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public KeychainProvider get() {
    // The Context and Serializer are fetched in argument order on every call. A null from the
    // module method throws a NullPointerException with this message instead of reaching the object
    // that asked for a keychain.
    return Preconditions.checkNotNull(
        module.provideKeychainProvider(
            contextProvider.get(), serializerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KeychainProvider> create(
      SystemModule module,
      Provider<Context> contextProvider,
      Provider<Serializer> serializerProvider) {
    return new SystemModule_ProvideKeychainProviderFactory(module, contextProvider, serializerProvider);
  }
}
