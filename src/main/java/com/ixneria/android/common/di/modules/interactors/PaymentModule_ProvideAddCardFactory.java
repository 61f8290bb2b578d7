/*
 * Supplies AddCard instances by calling PaymentModule.provideAddCard with the payment method
 * provider, the interactor bus, the model bus and the thread manager. The constructor or create
 * only stores these references. Each get() fetches every dependency again and asks the module for
 * a new AddCard. A null result from the module is turned into a NullPointerException with a fixed
 * message.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.PaymentMethodProvider;
import com.ixneria.android.core.interactors.payments.AddCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PaymentModule_ProvideAddCardFactory implements Factory<AddCard> {
  private final PaymentModule module;

  private final Provider<PaymentMethodProvider> paymentMethodProvider;

  /**
   * Shares the Provider<EventBus> type with modelBusProvider, so a swap would go unnoticed at
   * compile time.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  public PaymentModule_ProvideAddCardFactory(PaymentModule module,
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
   * The argument order matches provideAddCard's parameters: payment provider, interactor bus,
   * model bus, thread manager. The module reorders them for the AddCard constructor itself.
   */
  @Override
  public AddCard get() {
    return Preconditions.checkNotNull(
        module.provideAddCard(
            paymentMethodProvider.get(),
            interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor. Its arguments are stored without checks.
   */
  public static Factory<AddCard> create(PaymentModule module,
      Provider<PaymentMethodProvider> paymentMethodProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider) {
    return new PaymentModule_ProvideAddCardFactory(
        module,
        paymentMethodProvider,
        interactorBusProvider,
        modelBusProvider,
        threadManagerProvider);
  }
}
