/*
 * Wires the therapy-pause creation screen. The activity given to the constructor serves as the
 * TherapyPauseCreationView and as the context for two separate date drop-down adapters and one
 * reasons adapter. The view is also fed, with pause, customer, date and routing dependencies, into
 * a new TherapyPauseCreationPresenter. All five bindings are @PerActivity and share the one stored
 * activity.
 */
package com.ixneria.android.common.di.modules.views.therapypauses;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.TherapyPauses.CreateTherapyPause;
import com.ixneria.android.core.interactors.TherapyPauses.GetTherapyPauseReasons;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.therapypauses.adapter.DropDownDateAdapter;
import com.ixneria.android.ui.therapypauses.adapter.DropDownReasonsAdapter;
import com.ixneria.android.ui.therapypauses.presenter.TherapyPauseCreationPresenter;
import com.ixneria.android.ui.therapypauses.view.TherapyPauseCreationActivity;
import com.ixneria.android.ui.therapypauses.view.TherapyPauseCreationView;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class TherapyPauseCreationViewModule {

    /**
     * Set once in the constructor and reused by every provide method below.
     */
    private TherapyPauseCreationActivity activity;

    public TherapyPauseCreationViewModule(TherapyPauseCreationActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    @Provides
    public TherapyPauseCreationView provideTherapyPausesView() {
        return activity;
    }

    @PerActivity
    @Provides
    @Named("startDate")
    public DropDownDateAdapter provideStartDateDropDownDateAdapter() {
        return new DropDownDateAdapter(activity);
    }

    @PerActivity
    @Provides
    @Named("endDate")
    public DropDownDateAdapter provideEndDateDropDownDateAdapter() {
        // Built the same way as the start adapter but as its own instance, so the two drop-downs
        // never share one adapter object.
        return new DropDownDateAdapter(activity);
    }

    @PerActivity
    @Provides
    public DropDownReasonsAdapter provideReasonsDropDownDateAdapter(ResourceManager resourceManager) {
        return new DropDownReasonsAdapter(activity, resourceManager);
    }

    @PerActivity
    @Provides
    public TherapyPauseCreationPresenter providePresenter(Router router,
                                                   @Named("interactorBus") EventBus bus,
                                                   ResourceManager resourceManager,
                                                   ChatReconnectionManager chatReconnectionManager,
                                                   TherapyPauseCreationView view,
                                                   GetTherapyPauseReasons getTherapyPauseReasons,
                                                   CreateTherapyPause createTherapyPause,
                                                   GetCustomer getCustomer,
                                                   DateUtils dateUtils) {
        // The constructor takes the bus first and the router second, the reverse of this method's
        // parameter list. The remaining arguments keep their declared order.
        return new TherapyPauseCreationPresenter(bus,
                router,
                resourceManager,
                chatReconnectionManager,
                view,
                getTherapyPauseReasons,
                createTherapyPause,
                getCustomer,
                dateUtils);
    }
}
