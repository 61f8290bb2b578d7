/*
 * Dagger factory that builds an AssignmentsBadgePresenter. It holds the AssignmentsBadgeViewModule
 * and eight providers, and each get call resolves all eight and passes them to
 * AssignmentsBadgeViewModule.providePresenter. The constructor and create only store the
 * references, so nothing is created until get runs. The module method constructs a new presenter
 * and the factory keeps none, so every get yields a distinct presenter.
 */
package com.ixneria.android.common.di.modules.views.badges;

import com.ixneria.android.core.interactors.assignments.GetAssignmentsList;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.realtime.controller.UserAddedToAssignmentsRealTimeController;
import com.ixneria.android.core.realtime.controller.UserAssignedRealTimeController;
import com.ixneria.android.core.realtime.controller.UserRemovedFromAssignmentsRealTimeController;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.fastassignment.presenter.AssignmentsBadgePresenter;
import com.ixneria.android.ui.fastassignment.view.AssignmentsBadgeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AssignmentsBadgeViewModule_ProvidePresenterFactory implements Factory<AssignmentsBadgePresenter> {
  private final AssignmentsBadgeViewModule module;
  private final Provider<EventBus> interactorBusProvider;
  private final Provider<ResourceManager> resourceManagerProvider;
  /**
   * Resolves the view argument; AssignmentsBadgeViewModule binds this type to the badge it was
   * constructed with.
   */
  private final Provider<AssignmentsBadgeView> viewProvider;
  private final Provider<GetUserMe> getUserMeProvider;
  private final Provider<GetAssignmentsList> getAssignmentsListProvider;
  private final Provider<UserAssignedRealTimeController> userAssignedRealTimeControllerProvider;
  private final Provider<UserRemovedFromAssignmentsRealTimeController> userRemovedFromAssignmentsRealTimeControllerProvider;
  private final Provider<UserAddedToAssignmentsRealTimeController> userAddedToAssignmentsRealTimeControllerProvider;

  /**
   * The field names differ from the module method's parameter names; for example,
   * userAssignedRealTimeControllerProvider feeds userAssignedController. The mapping is by
   * position in get, not by name.
   */
  public AssignmentsBadgeViewModule_ProvidePresenterFactory(
      AssignmentsBadgeViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AssignmentsBadgeView> viewProvider,
      Provider<GetUserMe> getUserMeProvider,
      Provider<GetAssignmentsList> getAssignmentsListProvider,
      Provider<UserAssignedRealTimeController> userAssignedRealTimeControllerProvider,
      Provider<UserRemovedFromAssignmentsRealTimeController> userRemovedFromAssignmentsRealTimeControllerProvider,
      Provider<UserAddedToAssignmentsRealTimeController> userAddedToAssignmentsRealTimeControllerProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.viewProvider = viewProvider;
    this.getUserMeProvider = getUserMeProvider;
    this.getAssignmentsListProvider = getAssignmentsListProvider;
    this.userAssignedRealTimeControllerProvider = userAssignedRealTimeControllerProvider;
    this.userRemovedFromAssignmentsRealTimeControllerProvider = userRemovedFromAssignmentsRealTimeControllerProvider;
    this.userAddedToAssignmentsRealTimeControllerProvider = userAddedToAssignmentsRealTimeControllerProvider;
  }

  @Override
  public AssignmentsBadgePresenter get() {
    // Java evaluates the arguments left to right, so providers are queried in this order: event
    // bus, resource manager, view, GetUserMe, GetAssignmentsList, then the user-assigned,
    // user-removed and user-added controllers. An exception from any provider stops the chain
    // before later providers run and before any presenter exists. If the module method returns
    // null, checkNotNull throws a NullPointerException with the message below rather than
    // returning null.
    return Preconditions.checkNotNull(
        module.providePresenter(
            interactorBusProvider.get(),
            resourceManagerProvider.get(),
            viewProvider.get(),
            getUserMeProvider.get(),
            getAssignmentsListProvider.get(),
            userAssignedRealTimeControllerProvider.get(),
            userRemovedFromAssignmentsRealTimeControllerProvider.get(),
            userAddedToAssignmentsRealTimeControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, taking the same nine arguments in the same order,
   * module first; it returns the result typed as Factory, exposing only get.
   */
  public static Factory<AssignmentsBadgePresenter> create(
      AssignmentsBadgeViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AssignmentsBadgeView> viewProvider,
      Provider<GetUserMe> getUserMeProvider,
      Provider<GetAssignmentsList> getAssignmentsListProvider,
      Provider<UserAssignedRealTimeController> userAssignedRealTimeControllerProvider,
      Provider<UserRemovedFromAssignmentsRealTimeController> userRemovedFromAssignmentsRealTimeControllerProvider,
      Provider<UserAddedToAssignmentsRealTimeController> userAddedToAssignmentsRealTimeControllerProvider) {
    return new AssignmentsBadgeViewModule_ProvidePresenterFactory(
        module,
        interactorBusProvider,
        resourceManagerProvider,
        viewProvider,
        getUserMeProvider,
        getAssignmentsListProvider,
        userAssignedRealTimeControllerProvider,
        userRemovedFromAssignmentsRealTimeControllerProvider,
        userAddedToAssignmentsRealTimeControllerProvider);
  }
}
