/*
 * Builds the fast-assignment presenter for a Dagger graph: the constructor, or the static create
 * method, stores the module and one Provider per dependency, and get later pulls a value from each
 * provider and passes them all to the module's presenter method. Nothing is resolved when the
 * factory is built, so dependencies are requested only when get runs, and each get call requests
 * all of them again. A null presenter from the module becomes a NullPointerException with the
 * fixed message rather than reaching the caller.
 */
package com.ixneria.android.common.di.modules.views;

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
import com.ixneria.android.ui.fastassignment.view.FastAssignmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FastAssignmentViewModule_ProvideFastAssignmentPresenterFactory implements Factory<FastAssignmentPresenter> {
  private final FastAssignmentViewModule module;

  /**
   * Supplies the EventBus passed as the first argument to the module's presenter method.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  /**
   * The view comes through a provider like every other dependency, so it resolves to whatever the
   * graph binds for FastAssignmentView when get runs.
   */
  private final Provider<FastAssignmentView> viewProvider;

  private final Provider<GetAssignmentsList> getAssignmentsListProvider;

  private final Provider<AssignCustomer> assignCustomerProvider;

  private final Provider<GetUserMe> getUserMeProvider;

  /**
   * Each of the three real-time controllers has its own type, so mixing up these providers fails
   * to compile rather than handing the presenter the wrong controller.
   */
  private final Provider<UserAssignedRealTimeController> userAssignedRealTimeControllerProvider;

  private final Provider<UserRemovedFromAssignmentsRealTimeController> userRemovedFromAssignmentsRealTimeControllerProvider;

  private final Provider<UserAddedToAssignmentsRealTimeController> userAddedToAssignmentsRealTimeControllerProvider;

  /**
   * The constructor only stores references and calls no provider, so creating the factory never
   * creates any dependency.
   */
  public FastAssignmentViewModule_ProvideFastAssignmentPresenterFactory(
      FastAssignmentViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<FastAssignmentView> viewProvider,
      Provider<GetAssignmentsList> getAssignmentsListProvider,
      Provider<AssignCustomer> assignCustomerProvider,
      Provider<GetUserMe> getUserMeProvider,
      Provider<UserAssignedRealTimeController> userAssignedRealTimeControllerProvider,
      Provider<UserRemovedFromAssignmentsRealTimeController> userRemovedFromAssignmentsRealTimeControllerProvider,
      Provider<UserAddedToAssignmentsRealTimeController> userAddedToAssignmentsRealTimeControllerProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.viewProvider = viewProvider;
    this.getAssignmentsListProvider = getAssignmentsListProvider;
    this.assignCustomerProvider = assignCustomerProvider;
    this.getUserMeProvider = getUserMeProvider;
    this.userAssignedRealTimeControllerProvider = userAssignedRealTimeControllerProvider;
    this.userRemovedFromAssignmentsRealTimeControllerProvider = userRemovedFromAssignmentsRealTimeControllerProvider;
    this.userAddedToAssignmentsRealTimeControllerProvider = userAddedToAssignmentsRealTimeControllerProvider;
  }

  @Override
  public FastAssignmentPresenter get() {
    // The eleven provider calls run left to right in the module method's parameter order, starting
    // with the bus and ending with the added-to-assignments controller. If any provider throws,
    // the exception leaves get and no presenter is built. Every call asks all eleven providers
    // again and invokes the module method again.
    return Preconditions.checkNotNull(module.provideFastAssignmentPresenter(interactorBusProvider.get(), routerProvider.get(), resourceManagerProvider.get(), chatReconnectionManagerProvider.get(), viewProvider.get(), getAssignmentsListProvider.get(), assignCustomerProvider.get(), getUserMeProvider.get(), userAssignedRealTimeControllerProvider.get(), userRemovedFromAssignmentsRealTimeControllerProvider.get(), userAddedToAssignmentsRealTimeControllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same factory the constructor builds; the arguments are forwarded by position, so
   * this parameter list must stay in the constructor's order.
   */
  public static Factory<FastAssignmentPresenter> create(FastAssignmentViewModule module,
      Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<FastAssignmentView> viewProvider,
      Provider<GetAssignmentsList> getAssignmentsListProvider,
      Provider<AssignCustomer> assignCustomerProvider,
      Provider<GetUserMe> getUserMeProvider,
      Provider<UserAssignedRealTimeController> userAssignedRealTimeControllerProvider,
      Provider<UserRemovedFromAssignmentsRealTimeController> userRemovedFromAssignmentsRealTimeControllerProvider,
      Provider<UserAddedToAssignmentsRealTimeController> userAddedToAssignmentsRealTimeControllerProvider) {
    return new FastAssignmentViewModule_ProvideFastAssignmentPresenterFactory(module, interactorBusProvider, routerProvider, resourceManagerProvider, chatReconnectionManagerProvider, viewProvider, getAssignmentsListProvider, assignCustomerProvider, getUserMeProvider, userAssignedRealTimeControllerProvider, userRemovedFromAssignmentsRealTimeControllerProvider, userAddedToAssignmentsRealTimeControllerProvider);
  }
}
