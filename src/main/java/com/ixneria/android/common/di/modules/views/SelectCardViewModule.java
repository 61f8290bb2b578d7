/*
 * Declares how the card-selection screen's objects are built for Dagger. The activity passed to
 * the constructor is handed out as the view. That view, together with the payment interactors,
 * routing, resources, the event bus named interactorBus and the chat reconnection manager, goes
 * into a new presenter. A cards adapter is also built from a Context and the resource manager, and
 * each provider method is marked @PerActivity.
 */
package com.ixneria.android.common.di.modules.views;

import android.content.Context;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.payments.DeletePaymentMethod;
import com.ixneria.android.core.interactors.payments.GetPaymentMethods;
import com.ixneria.android.core.interactors.payments.SetDefaultPaymentMethod;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.subscriptions.selectcard.adapter.CardsAdapter;
import com.ixneria.android.ui.subscriptions.selectcard.presenter.SelectCardPresenter;
import com.ixneria.android.ui.subscriptions.selectcard.view.SelectCardActivity;
import com.ixneria.android.ui.subscriptions.selectcard.view.SelectCardView;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class SelectCardViewModule {
    /**
     * The one activity this module serves; provideSelectCardView returns this same object, so each
     * SelectCardActivity needs its own module instance.
     */
    private SelectCardActivity selectCardActivity;

    public SelectCardViewModule(SelectCardActivity selectCardActivity) {
        this.selectCardActivity = selectCardActivity;
    }

    @PerActivity
    @Provides
    public SelectCardView provideSelectCardView() {
        return selectCardActivity;
    }

    @PerActivity
    @Provides
    public SelectCardPresenter provideSelectCardPresenter(SelectCardView selectCardView,
                                                          SetDefaultPaymentMethod setDefaultPaymentMethod,
                                                          GetPaymentMethods getPaymentMethods,
                                                          @Named("interactorBus") EventBus bus,
                                                          Router router,
                                                          ResourceManager resourceManager,
                                                          DeletePaymentMethod deletePaymentMethod,
                                                          ChatReconnectionManager chatReconnectionManager) {
        // The arguments are reordered here: the bus is the fourth parameter but the first
        // constructor argument. A change to either list must be checked against
        // SelectCardPresenter's constructor.
        return new SelectCardPresenter(bus, selectCardView, setDefaultPaymentMethod, getPaymentMethods, router, resourceManager, deletePaymentMethod, chatReconnectionManager);
    }

    @PerActivity
    @Provides
    public CardsAdapter provideCardsAdapter(Context context, ResourceManager resourceManager) {
        return new CardsAdapter(context, resourceManager);
    }
}
