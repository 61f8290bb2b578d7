/*
 * Provides GetPaymentMethods by calling PaymentModule.provideGetPaymentMethods with a
 * KeychainProvider, the payment method provider, both event buses and the thread manager.
 * References are stored at construction, and each get() resolves all five again to build a new
 * instance. A null from the module method is reported as a NullPointerException.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.PaymentMethodProvider;
import com.ixneria.android.core.interactors.payments.GetPaymentMethods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PaymentModule_ProvideGetPaymentMethodsFactory implements Factory<GetPaymentMethods> {
  private final PaymentModule module;

  /**
   * Listed first because provideGetPaymentMethods takes KeychainProvider as its first parameter.
   * This differs from the delete factory, where the keychain comes last.
   */
  private final Provider<KeychainProvider> keychainProvider;

  private final Provider<PaymentMethodProvider> paymentMethodProvider;

  /**
   * Shares the Provider<EventBus> type with modelBusProvider, so swapping them would still
   * compile.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  public PaymentModule_ProvideGetPaymentMethodsFactory(PaymentModule module,
      Provider<KeychainProvider> keychainProvider,
      Provider<PaymentMethodProvider> paymentMethodProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider) {
    this.module = module;
    this.keychainProvider = keychainProvider;
    this.paymentMethodProvider = paymentMethodProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
  }

  /**
   * The keychain is passed first, then payment provider, interactor bus, model bus and thread
   * manager, matching the module method. The module moves the keychain to the end for the
   * constructor.
   */
  @Override
  public GetPaymentMethods get() {
    return Preconditions.checkNotNull(
        module.provideGetPaymentMethods(
            keychainProvider.get(),
            paymentMethodProvider.get(),
            interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor with the same argument order.
   */
  public static Factory<GetPaymentMethods> create(PaymentModule module,
      Provider<KeychainProvider> keychainProvider,
      Provider<PaymentMethodProvider> paymentMethodProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider) {
    return new PaymentModule_ProvideGetPaymentMethodsFactory(
        module,
        keychainProvider,
        paymentMethodProvider,
        interactorBusProvider,
        modelBusProvider,
        threadManagerProvider);
  }
}
