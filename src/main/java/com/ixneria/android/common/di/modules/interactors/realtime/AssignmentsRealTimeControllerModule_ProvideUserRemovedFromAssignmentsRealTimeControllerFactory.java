/*
 * Produces UserRemovedFromAssignmentsRealTimeController objects. It pulls a
 * RealTimeMessageDispatcher and a UserNetworkProvider from the injected providers and forwards
 * them to the module's provideUserRemovedFromAssignmentsRealTimeController. Each call to get()
 * repeats the lookups and the construction, and the result is null-checked before it is returned.
 */
package com.ixneria.android.common.di.modules.interactors.realtime;

import com.ixneria.android.core.model.network.UserNetworkProvider;
import com.ixneria.android.core.realtime.controller.UserRemovedFromAssignmentsRealTimeController;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentsRealTimeControllerModule_ProvideUserRemovedFromAssignmentsRealTimeControllerFactory
    implements Factory<UserRemovedFromAssignmentsRealTimeController> {
  private final AssignmentsRealTimeControllerModule module;

  /**
   * Yields the RealTimeMessageDispatcher, which the module method takes as its first argument.
   */
  private final Provider<RealTimeMessageDispatcher> networkProvider;

  /**
   * Yields the UserNetworkProvider, which the module method takes as its second argument.
   */
  private final Provider<UserNetworkProvider> userNetworkProvider;

  public AssignmentsRealTimeControllerModule_ProvideUserRemovedFromAssignmentsRealTimeControllerFactory(
      AssignmentsRealTimeControllerModule module,
      Provider<RealTimeMessageDispatcher> networkProvider,
      Provider<UserNetworkProvider> userNetworkProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.userNetworkProvider = userNetworkProvider;
  }

  @Override
  public UserRemovedFromAssignmentsRealTimeController get() {
    // Both providers are asked again on every call. If they are unscoped, each new controller may
    // receive different dependency instances.
    UserRemovedFromAssignmentsRealTimeController provided =
        module.provideUserRemovedFromAssignmentsRealTimeController(
            networkProvider.get(), userNetworkProvider.get());
    // Turns a null result into a NullPointerException with the message given, so consumers never
    // receive null.
    return Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Convenience constructor wrapper that only stores the module and providers; it resolves no
   * dependency at this point.
   */
  public static Factory<UserRemovedFromAssignmentsRealTimeController> create(
      AssignmentsRealTimeControllerModule module,
      Provider<RealTimeMessageDispatcher> networkProvider,
      Provider<UserNetworkProvider> userNetworkProvider) {
    return new AssignmentsRealTimeControllerModule_ProvideUserRemovedFromAssignmentsRealTimeControllerFactory(
        module, networkProvider, userNetworkProvider);
  }
}
