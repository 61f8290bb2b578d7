/*
 * Dagger module for the fast assignment screen. It stores the FastAssignmentActivity it receives
 * and returns it as the FastAssignmentView. It builds a FastAssignmentPresenter from the
 * interactor bus, the routing and resource helpers, the chat reconnection manager, the assignment
 * and user interactors, and three realtime controllers. It also supplies a
 * SectionedRecyclerViewAdapter. All three providers are @PerActivity, so a component of that scope
 * creates each object once, and the presenter receives the view binding from this module.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.assignments.AssignCustomer;
import com.ixneria.android.core.interactors.assignments.GetAssignmentsList;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.realtime.controller.UserAddedToAssignmentsRealTimeController;
import com.ixneria.android.core.realtime.controller.UserAssignedRealTimeController;
import com.ixneria.android.core.realtime.controller.UserRemovedFromAssignmentsRealTimeController;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.fastassignment.presenter.FastAssignmentPresenter;
import com.ixneria.android.ui.fastassignment.view.FastAssignmentActivity;
import com.ixneria.android.ui.fastassignment.view.FastAssignmentView;

import dagger.Provides;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class FastAssignmentViewModule {

    /**
     * The activity is used only as the view binding; the adapter provided below does not receive
     * it.
     */
    private FastAssignmentActivity activity;

    public FastAssignmentViewModule(FastAssignmentActivity activity) {
        this.activity = activity;
    }


    @PerActivity
    @Provides
    public FastAssignmentView provideFastAssignmentView() {
        // This compiles only because FastAssignmentActivity is a FastAssignmentView, so the
        // activity itself is the view.
        return this.activity;
    }


    @PerActivity
    @Provides
    public FastAssignmentPresenter provideFastAssignmentPresenter(@Named("interactorBus") EventBus bus,
                                                                  Router router,
                                                                  ResourceManager resourceManager,
                                                                  ChatReconnectionManager chatReconnectionManager,
                                                                  FastAssignmentView fastAssignmentView,
                                                                  GetAssignmentsList getAssignmentsList,
                                                                  AssignCustomer assignCustomer,
                                                                  GetUserMe getUserMe,
                                                                  UserAssignedRealTimeController userAssignedRealTimeController,
                                                                  UserRemovedFromAssignmentsRealTimeController userRemovedFromAssignmentsRealTimeController,
                                                                  UserAddedToAssignmentsRealTimeController userAddedToAssignmentsRealTimeController) {

        // The constructor arguments follow this method's parameter order exactly, ending with the
        // three realtime controllers in the order assigned, removed, added. Keep both lists
        // aligned when adding dependencies.
        return new FastAssignmentPresenter(bus,
                router,
                resourceManager,
                chatReconnectionManager,
                fastAssignmentView,
                getAssignmentsList,
                assignCustomer,
                getUserMe,
                userAssignedRealTimeController,
                userRemovedFromAssignmentsRealTimeController,
                userAddedToAssignmentsRealTimeController);
    }

    @PerActivity
    @Provides
    public SectionedRecyclerViewAdapter provideAssignmentsAdapter() {
        return new SectionedRecyclerViewAdapter();
    }

}
