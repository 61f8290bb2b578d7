/*
 * Creates DeletePaymentMethod instances through PaymentModule.provideDeletePaymentMethod. That
 * method needs five dependencies: the payment method provider, both event buses, the thread
 * manager and a KeychainProvider. The constructor and create store the module and the five
 * providers. Each get() pulls a value from all five and asks the module for a new interactor. A
 * null return is rejected with a NullPointerException.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.PaymentMethodProvider;
import com.ixneria.android.core.interactors.payments.DeletePaymentMethod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PaymentModule_ProvideDeletePaymentMethodFactory implements Factory<DeletePaymentMethod> {
  private final PaymentModule module;

  private final Provider<PaymentMethodProvider> paymentMethodProvider;

  /**
   * Has the same type as modelBusProvider, so their order is not checked by the compiler.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  /**
   * Comes last here, matching the position of KeychainProvider in provideDeletePaymentMethod's
   * parameter list.
   */
  private final Provider<KeychainProvider> keychainProvider;

  public PaymentModule_ProvideDeletePaymentMethodFactory(PaymentModule module,
      Provider<PaymentMethodProvider> paymentMethodProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<KeychainProvider> keychainProvider) {
    this.module = module;
    this.paymentMethodProvider = paymentMethodProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
    this.keychainProvider = keychainProvider;
  }

  /**
   * All five providers are read on every call, in the parameter order of
   * provideDeletePaymentMethod, with the keychain last. The result is not cached.
   */
  @Override
  public DeletePaymentMethod get() {
    return Preconditions.checkNotNull(
        module.provideDeletePaymentMethod(
            paymentMethodProvider.get(),
            interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get(),
            keychainProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor. Its parameter order mirrors the module method's.
   */
  public static Factory<DeletePaymentMethod> create(PaymentModule module,
      Provider<PaymentMethodProvider> paymentMethodProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<KeychainProvider> keychainProvider) {
    return new PaymentModule_ProvideDeletePaymentMethodFactory(
        module,
        paymentMethodProvider,
        interactorBusProvider,
        modelBusProvider,
        threadManagerProvider,
        keychainProvider);
  }
}
