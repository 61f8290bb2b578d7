/*
 * Dagger factory for the ReadFastAssignment binding. It keeps the module and four providers from
 * construction, and on every get() resolves them so the module can build a fresh
 * ReadFastAssignment. The field fastAssignmentProvider feeds the parameter the module calls
 * usersProvider.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.assignments.ReadFastAssignment;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.FastAssignmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AssignmentModule_ProvideReadFastAssignmentFactory
    implements Factory<ReadFastAssignment> {
  private final AssignmentModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  private final Provider<FastAssignmentProvider> fastAssignmentProvider;

  /**
   * interactorBusProvider and modelBusProvider are both Provider of EventBus, so the compiler
   * accepts them in either order. The first must be the interactor bus.
   */
  public AssignmentModule_ProvideReadFastAssignmentFactory(AssignmentModule module,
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
   * Nothing is stored between calls, so each injection gets its own interactor.
   * Preconditions.checkNotNull turns a null from the module into a NullPointerException.
   */
  @Override
  public ReadFastAssignment get() {
    return Preconditions.checkNotNull(
        module.provideReadFastAssignment(interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get(), fastAssignmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, with the buses in the same positions: interactor bus
   * first, then model bus.
   */
  public static Factory<ReadFastAssignment> create(AssignmentModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<FastAssignmentProvider> fastAssignmentProvider) {
    return new AssignmentModule_ProvideReadFastAssignmentFactory(module, interactorBusProvider, modelBusProvider, threadManagerProvider, fastAssignmentProvider);
  }
}
