/*
 * Produces a SubscriptionPlanProvider by combining a RequestProcessor with network and storage
 * providers for subscription plans. All three are obtained at get() time and handed to
 * ModelModule.provideSubscriptionPlanProvider. The constructor only records references, and get()
 * does the work each time it is called, with no caching of its own. Any scoping of the result
 * belongs to the module method or the component, not to this class.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionPlanProvider;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.model.network.SubscriptionPlanNetworkProvider;
import com.ixneria.android.core.model.storage.SubscriptionPlanStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideSubscriptionPlanProviderFactory implements Factory<SubscriptionPlanProvider> {
  private final ModelModule module;

  private final Provider<RequestProcessor> requestProcessorProvider;

  /**
   * Network-side source for subscription plans, passed as the second argument to the module
   * method.
   */
  private final Provider<SubscriptionPlanNetworkProvider> subscriptionPlanNetworkProvider;

  /**
   * Storage-side source for subscription plans, passed as the third argument.
   */
  private final Provider<SubscriptionPlanStorageProvider> subscriptionPlanStorageProvider;

  public ModelModule_ProvideSubscriptionPlanProviderFactory(
      ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<SubscriptionPlanNetworkProvider> subscriptionPlanNetworkProvider,
      Provider<SubscriptionPlanStorageProvider> subscriptionPlanStorageProvider) {
    this.module = module;
    this.requestProcessorProvider = requestProcessorProvider;
    this.subscriptionPlanNetworkProvider = subscriptionPlanNetworkProvider;
    this.subscriptionPlanStorageProvider = subscriptionPlanStorageProvider;
  }

  @Override
  public SubscriptionPlanProvider get() {
    // Provider get() calls run in argument order. The first one that throws aborts the rest, and
    // the module method is never reached. A null module result is rejected with the message below.
    return Preconditions.checkNotNull(
        module.provideSubscriptionPlanProvider(
            requestProcessorProvider.get(),
            subscriptionPlanNetworkProvider.get(),
            subscriptionPlanStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to obtain the same factory the constructor gives. Arguments are stored unchecked.
   */
  public static Factory<SubscriptionPlanProvider> create(
      ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<SubscriptionPlanNetworkProvider> subscriptionPlanNetworkProvider,
      Provider<SubscriptionPlanStorageProvider> subscriptionPlanStorageProvider) {
    return new ModelModule_ProvideSubscriptionPlanProviderFactory(
        module, requestProcessorProvider, subscriptionPlanNetworkProvider, subscriptionPlanStorageProvider);
  }
}
