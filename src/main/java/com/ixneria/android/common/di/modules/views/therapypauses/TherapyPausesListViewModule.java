/*
 * Wires the therapy-pause list screen in fragment scope. The fragment passed to the constructor
 * becomes the PausesListView. That view is combined with pause lookup and deletion, customer, date
 * and routing dependencies into a new PausesListPresenter. The list adapter is built from an
 * injected Context rather than from the stored fragment. All three bindings are marked
 * @PerFragment.
 */
package com.ixneria.android.common.di.modules.views.therapypauses;

import android.content.Context;

import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.TherapyPauses.DeleteTherapyPause;
import com.ixneria.android.core.interactors.TherapyPauses.GetTherapyPauses;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.therapypauses.adapter.PausesAdapter;
import com.ixneria.android.ui.therapypauses.presenter.PausesListPresenter;
import com.ixneria.android.ui.therapypauses.view.PausesListFragment;
import com.ixneria.android.ui.therapypauses.view.PausesListView;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class TherapyPausesListViewModule {

    /**
     * This is the module's only state. It is set in the constructor and returned as the view.
     */
    private PausesListFragment fragment;

    public TherapyPausesListViewModule(PausesListFragment fragment) {
        this.fragment = fragment;
    }

    @PerFragment
    @Provides
    public PausesListView providePausesView() {
        return fragment;
    }

    @PerFragment
    @Provides
    public PausesListPresenter providePresenter(Router router,
                                         @Named("interactorBus") EventBus bus,
                                         ResourceManager resourceManager,
                                         ChatReconnectionManager chatReconnectionManager,
                                         PausesListView view,
                                         GetTherapyPauses getTherapyPauses,
                                         GetCustomer getCustomer,
                                         DeleteTherapyPause deleteTherapyPause,
                                         DateUtils dateUtils) {
        // The bus goes first and the router second here, reversed from this method's parameter
        // list. The remaining arguments keep their declared order.
        return new PausesListPresenter(bus,
                router,
                resourceManager,
                chatReconnectionManager,
                view,
                getTherapyPauses,
                getCustomer,
                deleteTherapyPause,
                dateUtils);
    }

    @PerFragment
    @Provides
    public PausesAdapter providePausesAdapter(Context context) {
        return new PausesAdapter(context);
    }
}
