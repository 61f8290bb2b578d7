/*
 * Tells Dagger how to build five payment interactors. Each method receives a
 * PaymentMethodProvider, two EventBus instances told apart by @Named qualifiers, and a
 * ThreadManager. GetPaymentMethods and DeletePaymentMethod also receive a KeychainProvider. Each
 * method forwards these to the interactor's constructor, which in most cases uses a different
 * argument order than the method declares. No method carries a scope annotation, so every
 * injection request runs the method again and yields a new interactor. The companion factory
 * classes call these methods with arguments in exactly the parameter order declared here.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.PaymentMethodProvider;
import com.ixneria.android.core.interactors.payments.AddCard;
import com.ixneria.android.core.interactors.payments.CreateCardSetupIntentionInteractor;
import com.ixneria.android.core.interactors.payments.DeletePaymentMethod;
import com.ixneria.android.core.interactors.payments.GetPaymentMethods;
import com.ixneria.android.core.interactors.payments.SetDefaultPaymentMethod;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class PaymentModule {

    /**
     * The "interactorBus" and "modelBus" qualifiers select two separate EventBus bindings. Without
     * them, both parameters would ask for the same unqualified EventBus key.
     */
    @Provides
    public AddCard provideAddCard(PaymentMethodProvider paymentMethodProvider,
                                  @Named("interactorBus") EventBus interactorBus,
                                  @Named("modelBus") EventBus modelBus,
                                  ThreadManager threadManager) {
        // The constructor takes the buses and thread manager first and the payment provider last,
        // the reverse of this method's parameter order.
        return new AddCard(interactorBus, modelBus, threadManager,paymentMethodProvider);
    }

    /**
     * KeychainProvider is the first parameter here, and the matching factory's get() passes its
     * values in this order.
     */
    @Provides
    public GetPaymentMethods provideGetPaymentMethods(KeychainProvider keychainProvider,
                                                                 PaymentMethodProvider paymentMethodProvider,
                                                                 @Named("interactorBus") EventBus interactorBus,
                                                                 @Named("modelBus") EventBus modelBus,
                                                                 ThreadManager threadManager) {
        // KeychainProvider moves to the end when passed to the constructor.
        return new GetPaymentMethods(interactorBus, modelBus, threadManager,paymentMethodProvider, keychainProvider);
    }

    @Provides
    public SetDefaultPaymentMethod provideSetDefaultPaymentMethod(PaymentMethodProvider paymentMethodProvider,
                                                           @Named("interactorBus") EventBus interactorBus,
                                                           @Named("modelBus") EventBus modelBus,
                                                           ThreadManager threadManager) {
        return new SetDefaultPaymentMethod(interactorBus, modelBus, threadManager,paymentMethodProvider);
    }

    /**
     * Unlike provideGetPaymentMethods, this method declares KeychainProvider last.
     */
    @Provides
    public DeletePaymentMethod provideDeletePaymentMethod(PaymentMethodProvider paymentMethodProvider,
                                                                    @Named("interactorBus") EventBus interactorBus,
                                                                    @Named("modelBus") EventBus modelBus,
                                                                    ThreadManager threadManager,
                                                                    KeychainProvider keychainProvider) {
        return new DeletePaymentMethod(interactorBus, modelBus, threadManager,paymentMethodProvider, keychainProvider);
    }

    /**
     * This binding is keyed by the return type CreateCardSetupIntentionInteractor and needs no
     * keychain.
     */
    @Provides
    public CreateCardSetupIntentionInteractor provideCreateCardSetupIntentionInteractor(PaymentMethodProvider paymentMethodProvider,
                                                           @Named("interactorBus") EventBus interactorBus,
                                                           @Named("modelBus") EventBus modelBus,
                                                           ThreadManager threadManager) {
        // This is the only constructor here that takes the payment provider before the buses and
        // thread manager.
        return new CreateCardSetupIntentionInteractor(paymentMethodProvider, interactorBus, modelBus, threadManager);
    }
}
