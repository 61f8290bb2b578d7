/*
 * Wires the add-card screen around one AddCardActivity passed in at construction: the activity
 * itself serves as the AddCardView, a StripeManager is built from it, and both feed into the
 * AddCardPresenter together with interactors and helpers resolved elsewhere. All three bindings
 * are marked @PerActivity, so within one component built with this module they are meant to be
 * created once.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.payments.AddCard;
import com.ixneria.android.core.interactors.payments.CreateCardSetupIntentionInteractor;
import com.ixneria.android.core.interactors.user.ChangeUserEmail;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.payments.StripeManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.subscriptions.addcard.presenter.AddCardPresenter;
import com.ixneria.android.ui.subscriptions.addcard.view.AddCardActivity;
import com.ixneria.android.ui.subscriptions.addcard.view.AddCardView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class AddCardViewModule {

    /**
     * The only state of the module; it must be set before any binding is requested, since two of
     * the three methods use it directly.
     */
    private AddCardActivity addCardActivity;

    public AddCardViewModule(AddCardActivity addCardActivity) {
        this.addCardActivity = addCardActivity;
    }

    @PerActivity
    @Provides
    public AddCardView provideAddCardView() {
        return addCardActivity;
    }

    @PerActivity
    @Provides
    public StripeManager provideStripeManager() {
        return new StripeManager(addCardActivity);
    }

    @PerActivity
    @Provides
    public AddCardPresenter provideAddCardPresenter(AddCardView view,
                                                    AddCard payment,
                                                    @Named("interactorBus") EventBus interactorBus,
                                                    StripeManager stripeManager,
                                                    Router router,
                                                    ResourceManager resourceManager,
                                                    ChatReconnectionManager chatReconnectionManager,
                                                    CreateCardSetupIntentionInteractor createCardSetupIntentionInteractor,
                                                    ChangeUserEmail changeUserEmail,
                                                    GetUserMe getUserMe) {
        return new AddCardPresenter(view, payment, interactorBus, stripeManager, router, resourceManager,
                chatReconnectionManager, createCardSetupIntentionInteractor, changeUserEmail, getUserMe);
    }
}
