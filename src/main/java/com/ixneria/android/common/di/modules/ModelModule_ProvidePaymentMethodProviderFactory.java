/*
 * Assembles a PaymentMethodProvider from four dependencies: a request processor, a keychain, user
 * storage and payment-method network access. Each is taken from its own Provider when get() runs
 * and passed to ModelModule.providePaymentMethodProvider. The constructor and the static create
 * method only store references, and no work happens until get(). A null result from the module
 * surfaces as a NullPointerException rather than an injected null.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.modelproviders.PaymentMethodProvider;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.model.network.PaymentMethodNetworkProvider;
import com.ixneria.android.core.model.storage.UserStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvidePaymentMethodProviderFactory implements Factory<PaymentMethodProvider> {
  private final ModelModule module;

  private final Provider<RequestProcessor> requestProcessorProvider;

  /**
   * KeychainProvider is also an input of the RegisterProvider factory, so both model providers
   * draw on the same binding type.
   */
  private final Provider<KeychainProvider> keychainProvider;

  /**
   * Same UserStorageProvider type that the RegisterProvider factory takes.
   */
  private final Provider<UserStorageProvider> userStorageProvider;

  private final Provider<PaymentMethodNetworkProvider> paymentMethodNetworkProvider;

  public ModelModule_ProvidePaymentMethodProviderFactory(
      ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<KeychainProvider> keychainProvider,
      Provider<UserStorageProvider> userStorageProvider,
      Provider<PaymentMethodNetworkProvider> paymentMethodNetworkProvider) {
    this.module = module;
    this.requestProcessorProvider = requestProcessorProvider;
    this.keychainProvider = keychainProvider;
    this.userStorageProvider = userStorageProvider;
    this.paymentMethodNetworkProvider = paymentMethodNetworkProvider;
  }

  @Override
  public PaymentMethodProvider get() {
    // The order request processor, keychain, user storage, network mirrors the module method's
    // parameter list. Each provider's get() runs once per call, in that order.
    return Preconditions.checkNotNull(
        module.providePaymentMethodProvider(
            requestProcessorProvider.get(),
            keychainProvider.get(),
            userStorageProvider.get(),
            paymentMethodNetworkProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor with the same argument order. It performs no null
   * checks, so a missing provider is only noticed on the first get().
   */
  public static Factory<PaymentMethodProvider> create(
      ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<KeychainProvider> keychainProvider,
      Provider<UserStorageProvider> userStorageProvider,
      Provider<PaymentMethodNetworkProvider> paymentMethodNetworkProvider) {
    return new ModelModule_ProvidePaymentMethodProviderFactory(
        module,
        requestProcessorProvider,
        keychainProvider,
        userStorageProvider,
        paymentMethodNetworkProvider);
  }
}
