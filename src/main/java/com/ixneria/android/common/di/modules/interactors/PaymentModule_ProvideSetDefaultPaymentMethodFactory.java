/*
 * Returns a new SetDefaultPaymentMethod from PaymentModule.provideSetDefaultPaymentMethod each
 * time get() is called. Each call passes freshly fetched values from the payment method,
 * interactor bus, model bus and thread manager providers. The constructor and create do nothing
 * beyond storing references. A null result from the module surfaces as a NullPointerException.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.PaymentMethodProvider;
import com.ixneria.android.core.interactors.payments.SetDefaultPaymentMethod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PaymentModule_ProvideSetDefaultPaymentMethodFactory implements Factory<SetDefaultPaymentMethod> {
  private final PaymentModule module;

  private final Provider<PaymentMethodProvider> paymentMethodProvider;

  private final Provider<EventBus> interactorBusProvider;

  /**
   * Same type as interactorBusProvider, so only their position in the call tells them apart.
   */
  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  public PaymentModule_ProvideSetDefaultPaymentMethodFactory(PaymentModule module,
      Provider<PaymentMethodProvider> paymentMethodProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider) {
    this.module = module;
    this.paymentMethodProvider = paymentMethodProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
  }

  /**
   * The argument order follows provideSetDefaultPaymentMethod's parameters: payment provider,
   * interactor bus, model bus, thread manager. Nothing is cached between calls.
   */
  @Override
  public SetDefaultPaymentMethod get() {
    return Preconditions.checkNotNull(
        module.provideSetDefaultPaymentMethod(
            paymentMethodProvider.get(),
            interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same effect as the constructor. The module and providers are stored unchecked.
   */
  public static Factory<SetDefaultPaymentMethod> create(PaymentModule module,
      Provider<PaymentMethodProvider> paymentMethodProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider) {
    return new PaymentModule_ProvideSetDefaultPaymentMethodFactory(
        module,
        paymentMethodProvider,
        interactorBusProvider,
        modelBusProvider,
        threadManagerProvider);
  }
}
