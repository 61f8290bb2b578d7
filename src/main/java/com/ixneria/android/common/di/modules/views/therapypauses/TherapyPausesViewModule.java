/*
 * Declares the per-activity bindings for the therapy pauses screen. The activity passed to the
 * constructor serves as the TherapyPausesView, and two separately qualified PausesListFragment
 * instances are created. A TherapyPausesPresenter is assembled from shared services plus that
 * view, so the module must be built with the activity before the graph is used.
 */
package com.ixneria.android.common.di.modules.views.therapypauses;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.user.GetUser;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.therapypauses.presenter.TherapyPausesPresenter;
import com.ixneria.android.ui.therapypauses.view.PausesListFragment;
import com.ixneria.android.ui.therapypauses.view.TherapyPausesActivity;
import com.ixneria.android.ui.therapypauses.view.TherapyPausesView;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class TherapyPausesViewModule {
    private TherapyPausesActivity activity;

    public TherapyPausesViewModule(TherapyPausesActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    @Provides
    public TherapyPausesView provideTherapyPausesView(){
        return activity;
    }

    /**
     * The "active" and "past" qualifiers are needed because both methods return the same type;
     * each call creates a distinct fragment.
     */
    @PerActivity
    @Provides
    @Named("active")
    public PausesListFragment provideActivePausesListFragment(){
        return new PausesListFragment();
    }

    @PerActivity
    @Provides
    @Named("past")
    public PausesListFragment providePastPausesListFragment(){
        return new PausesListFragment();
    }

    @PerActivity
    @Provides
    public TherapyPausesPresenter providePresenter(Router router, @Named("interactorBus") EventBus eventBus, ResourceManager resourceManager, ChatReconnectionManager chatReconnectionManager, TherapyPausesView view, GetUser getUser){
        // The constructor takes the event bus before the router, the reverse of this method's
        // parameter order.
        return new TherapyPausesPresenter(eventBus, router, resourceManager, chatReconnectionManager, view, getUser);
    }
}
