/*
 * Dagger module that exposes the AssignmentsBadge it is constructed with as the
 * AssignmentsBadgeView. It builds an AssignmentsBadgePresenter from that view, a named event bus,
 * a resource manager, two interactors and three real-time controllers, and both bindings carry the
 * PerActivity scope.
 */
package com.ixneria.android.common.di.modules.views.badges;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.assignments.GetAssignmentsList;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.realtime.controller.UserAddedToAssignmentsRealTimeController;
import com.ixneria.android.core.realtime.controller.UserAssignedRealTimeController;
import com.ixneria.android.core.realtime.controller.UserRemovedFromAssignmentsRealTimeController;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.fastassignment.presenter.AssignmentsBadgePresenter;
import com.ixneria.android.ui.fastassignment.view.AssignmentsBadge;
import com.ixneria.android.ui.fastassignment.view.AssignmentsBadgeView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class AssignmentsBadgeViewModule {
  /**
   * The badge is the module's only state, and provideBadgeView returns it unchanged. When the
   * component uses this module's view binding, the presenter's view argument is this same object.
   */
  private AssignmentsBadge badge;

  public AssignmentsBadgeViewModule(AssignmentsBadge badge) {
    this.badge = badge;
  }

  @PerActivity
  @Provides
  public AssignmentsBadgeView provideBadgeView() {
    // Returning the concrete badge works only because AssignmentsBadge is assignable to
    // AssignmentsBadgeView.
    return badge;
  }

  @PerActivity
  @Provides
  public AssignmentsBadgePresenter providePresenter(@Named("interactorBus") EventBus interactorBus,
      ResourceManager resourceManager,
      AssignmentsBadgeView view,
      GetUserMe getUserMe,
      GetAssignmentsList getAssignmentsList,
      UserAssignedRealTimeController userAssignedController,
      UserRemovedFromAssignmentsRealTimeController userRemovedFromAssignmentsController,
      UserAddedToAssignmentsRealTimeController userAddedToAssignmentsController) {
    // The presenter receives the event bus first and the view third, matching this method's
    // parameter order; no argument is checked or adapted here.
    return new AssignmentsBadgePresenter(interactorBus,
        resourceManager,
        view,
        getUserMe,
        getAssignmentsList,
        userAssignedController,
        userRemovedFromAssignmentsController,
        userAddedToAssignmentsController);
  }

}
