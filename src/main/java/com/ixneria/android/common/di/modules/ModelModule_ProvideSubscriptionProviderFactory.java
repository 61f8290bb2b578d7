/*
 * Supplies a SubscriptionProvider built from a RequestProcessor, a SubscriptionNetworkProvider and
 * a SubscriptionStorageProvider. These are fetched from their Providers each time get() is called
 * and passed to ModelModule.provideSubscriptionProvider. It follows the same network-plus-storage
 * shape as the subscription-plan factory, but uses separate network and storage types. No instance
 * is cached by the factory.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionProvider;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.model.network.SubscriptionNetworkProvider;
import com.ixneria.android.core.model.storage.SubscriptionStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideSubscriptionProviderFactory implements Factory<SubscriptionProvider> {
  private final ModelModule module;

  private final Provider<RequestProcessor> requestProcessorProvider;

  /**
   * Network source for subscriptions, a type distinct from the subscription-plan network type.
   */
  private final Provider<SubscriptionNetworkProvider> subscriptionNetworkProvider;

  /**
   * Storage source for subscriptions, passed as the third argument.
   */
  private final Provider<SubscriptionStorageProvider> subscriptionStorageProvider;

  public ModelModule_ProvideSubscriptionProviderFactory(
      ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<SubscriptionNetworkProvider> subscriptionNetworkProvider,
      Provider<SubscriptionStorageProvider> subscriptionStorageProvider) {
    this.module = module;
    this.requestProcessorProvider = requestProcessorProvider;
    this.subscriptionNetworkProvider = subscriptionNetworkProvider;
    this.subscriptionStorageProvider = subscriptionStorageProvider;
  }

  @Override
  public SubscriptionProvider get() {
    // A NullPointerException carrying the message below is thrown if the module returns null, so
    // injection sites never receive a null SubscriptionProvider from this factory.
    return Preconditions.checkNotNull(
        module.provideSubscriptionProvider(
            requestProcessorProvider.get(),
            subscriptionNetworkProvider.get(),
            subscriptionStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Mirrors the constructor's parameter order. Nothing is validated until get().
   */
  public static Factory<SubscriptionProvider> create(
      ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<SubscriptionNetworkProvider> subscriptionNetworkProvider,
      Provider<SubscriptionStorageProvider> subscriptionStorageProvider) {
    return new ModelModule_ProvideSubscriptionProviderFactory(
        module, requestProcessorProvider, subscriptionNetworkProvider, subscriptionStorageProvider);
  }
}
