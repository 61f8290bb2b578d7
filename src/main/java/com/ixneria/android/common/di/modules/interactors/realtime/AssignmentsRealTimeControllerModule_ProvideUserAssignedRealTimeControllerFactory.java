/*
 * Produces UserAssignedRealTimeController objects for the graph. Each call to get() fetches a
 * RealTimeMessageDispatcher and a UserNetworkProvider and passes them to the module's
 * provideUserAssignedRealTimeController. It returns the result only after a null check, and it
 * caches nothing between calls.
 */
package com.ixneria.android.common.di.modules.interactors.realtime;

import com.ixneria.android.core.model.network.UserNetworkProvider;
import com.ixneria.android.core.realtime.controller.UserAssignedRealTimeController;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentsRealTimeControllerModule_ProvideUserAssignedRealTimeControllerFactory
    implements Factory<UserAssignedRealTimeController> {
  private final AssignmentsRealTimeControllerModule module;

  /**
   * Supplies the dispatcher; it must stay the first argument to match the module method's
   * signature.
   */
  private final Provider<RealTimeMessageDispatcher> networkProvider;

  /**
   * Supplies the UserNetworkProvider passed as the second argument.
   */
  private final Provider<UserNetworkProvider> userNetworkProvider;

  public AssignmentsRealTimeControllerModule_ProvideUserAssignedRealTimeControllerFactory(
      AssignmentsRealTimeControllerModule module,
      Provider<RealTimeMessageDispatcher> networkProvider,
      Provider<UserNetworkProvider> userNetworkProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.userNetworkProvider = userNetworkProvider;
  }

  @Override
  public UserAssignedRealTimeController get() {
    // Because the shown module method always constructs a new UserAssignedRealTimeController, two
    // calls to get() yield two separate controllers.
    UserAssignedRealTimeController provided =
        module.provideUserAssignedRealTimeController(
            networkProvider.get(), userNetworkProvider.get());
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor. It stores the references and does no other
   * work.
   */
  public static Factory<UserAssignedRealTimeController> create(
      AssignmentsRealTimeControllerModule module,
      Provider<RealTimeMessageDispatcher> networkProvider,
      Provider<UserNetworkProvider> userNetworkProvider) {
    return new AssignmentsRealTimeControllerModule_ProvideUserAssignedRealTimeControllerFactory(
        module, networkProvider, userNetworkProvider);
  }
}
