/*
 * Produces UserAddedToAssignmentsRealTimeController objects. It fetches a dispatcher and a user
 * network provider from their providers and delegates to the module's
 * provideUserAddedToAssignmentsRealTimeController. The factory keeps no instance itself, so any
 * reuse of one controller has to come from whatever calls get().
 */
package com.ixneria.android.common.di.modules.interactors.realtime;

import com.ixneria.android.core.model.network.UserNetworkProvider;
import com.ixneria.android.core.realtime.controller.UserAddedToAssignmentsRealTimeController;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentsRealTimeControllerModule_ProvideUserAddedToAssignmentsRealTimeControllerFactory
    implements Factory<UserAddedToAssignmentsRealTimeController> {
  private final AssignmentsRealTimeControllerModule module;

  /**
   * Yields the RealTimeMessageDispatcher, which the module method takes as its first argument.
   */
  private final Provider<RealTimeMessageDispatcher> networkProvider;

  /**
   * Supplies the UserNetworkProvider, which the module method takes as its second argument.
   */
  private final Provider<UserNetworkProvider> userNetworkProvider;

  public AssignmentsRealTimeControllerModule_ProvideUserAddedToAssignmentsRealTimeControllerFactory(
      AssignmentsRealTimeControllerModule module,
      Provider<RealTimeMessageDispatcher> networkProvider,
      Provider<UserNetworkProvider> userNetworkProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.userNetworkProvider = userNetworkProvider;
  }

  @Override
  public UserAddedToAssignmentsRealTimeController get() {
    // The shown module method always constructs a new controller, so each call to get() yields a
    // distinct object.
    UserAddedToAssignmentsRealTimeController provided =
        module.provideUserAddedToAssignmentsRealTimeController(
            networkProvider.get(), userNetworkProvider.get());
    // Throws a NullPointerException with this message if the module returns null. With the shown
    // module method, this check passes.
    return Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory from the module and its two providers. No provider is queried until get()
   * is called.
   */
  public static Factory<UserAddedToAssignmentsRealTimeController> create(
      AssignmentsRealTimeControllerModule module,
      Provider<RealTimeMessageDispatcher> networkProvider,
      Provider<UserNetworkProvider> userNetworkProvider) {
    return new AssignmentsRealTimeControllerModule_ProvideUserAddedToAssignmentsRealTimeControllerFactory(
        module, networkProvider, userNetworkProvider);
  }
}
