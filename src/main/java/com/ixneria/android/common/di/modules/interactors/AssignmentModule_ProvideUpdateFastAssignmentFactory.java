/*
 * Dagger factory for UpdateFastAssignment, built like the ReadFastAssignment one: the module plus
 * four providers, resolved on each get() and passed to the module method in the same order. Both
 * fast-assignment factories draw on the FastAssignmentProvider binding, so whether they share one
 * instance depends on that binding's scope.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.assignments.UpdateFastAssignment;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.FastAssignmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AssignmentModule_ProvideUpdateFastAssignmentFactory
    implements Factory<UpdateFastAssignment> {
  private final AssignmentModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  private final Provider<FastAssignmentProvider> fastAssignmentProvider;

  /**
   * The two Provider of EventBus parameters are told apart only by position: interactor bus first,
   * then model bus.
   */
  public AssignmentModule_ProvideUpdateFastAssignmentFactory(AssignmentModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<FastAssignmentProvider> fastAssignmentProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
    this.fastAssignmentProvider = fastAssignmentProvider;
  }

  /**
   * Each call returns a new UpdateFastAssignment. A null from the module throws
   * NullPointerException with the fixed message, so a broken module method shows up at injection
   * time.
   */
  @Override
  public UpdateFastAssignment get() {
    return Preconditions.checkNotNull(
        module.provideUpdateFastAssignment(interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get(), fastAssignmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, with the same argument order.
   */
  public static Factory<UpdateFastAssignment> create(AssignmentModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<FastAssignmentProvider> fastAssignmentProvider) {
    return new AssignmentModule_ProvideUpdateFastAssignmentFactory(module, interactorBusProvider, modelBusProvider, threadManagerProvider, fastAssignmentProvider);
  }
}
