/*
 * Supplies Dagger with the HttpClient built by NetworkModule.provideHttpClient from a
 * ThreadManager, which is resolved only when get runs. Other factories in this package take a
 * Provider<HttpClient> as one of their inputs.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.model.network.httpclient.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<HttpClient> {
  private final NetworkModule module;

  private final Provider<ThreadManager> threadManagerProvider;

  public NetworkModule_ProvideHttpClientFactory(NetworkModule module,
      Provider<ThreadManager> threadManagerProvider) {
    this.module = module;
    this.threadManagerProvider = threadManagerProvider;
  }

  @Override
  public HttpClient get() {
    // Asks the ThreadManager Provider on every call and keeps no client, so each call reaches the
    // module again. A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideHttpClient(threadManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpClient> create(NetworkModule module,
      Provider<ThreadManager> threadManagerProvider) {
    return new NetworkModule_ProvideHttpClientFactory(module, threadManagerProvider);
  }
}
