/*
 * Hands out CreateCardSetupIntentionInteractor objects by calling
 * PaymentModule.provideCreateCardSetupIntentionInteractor on each get(). The call uses fresh
 * values from the payment method, bus and thread manager providers. Construction through the
 * constructor or create only records those providers, so nothing is resolved early. A null from
 * the module method raises a NullPointerException rather than reaching the caller.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.PaymentMethodProvider;
import com.ixneria.android.core.interactors.payments.CreateCardSetupIntentionInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PaymentModule_ProvideCreateCardSetupIntentionInteractorFactory implements Factory<CreateCardSetupIntentionInteractor> {
  private final PaymentModule module;

  private final Provider<PaymentMethodProvider> paymentMethodProvider;

  /**
   * Same type as modelBusProvider, so the two can be told apart only by their position in the
   * call.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  public PaymentModule_ProvideCreateCardSetupIntentionInteractorFactory(PaymentModule module,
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
   * Values are passed in the module method's parameter order. That method then passes the payment
   * provider first to the interactor's constructor. No instance is kept between calls.
   */
  @Override
  public CreateCardSetupIntentionInteractor get() {
    return Preconditions.checkNotNull(
        module.provideCreateCardSetupIntentionInteractor(
            paymentMethodProvider.get(),
            interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor. It stores every argument as given.
   */
  public static Factory<CreateCardSetupIntentionInteractor> create(PaymentModule module,
      Provider<PaymentMethodProvider> paymentMethodProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider) {
    return new PaymentModule_ProvideCreateCardSetupIntentionInteractorFactory(
        module,
        paymentMethodProvider,
        interactorBusProvider,
        modelBusProvider,
        threadManagerProvider);
  }
}
