/*
 * Dagger factory for the AssignCustomer binding of AssignmentModule. Each get() resolves the two
 * buses, the ThreadManager and the AssignmentProvider and passes them to the module, which returns
 * a new AssignCustomer.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.assignments.AssignCustomer;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.AssignmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AssignmentModule_ProvideAssignCustomerFactory implements Factory<AssignCustomer> {
  private final AssignmentModule module;

  /**
   * This field and modelBusProvider are both Provider of EventBus, so the constructor cannot tell
   * them apart by type. Callers must pass the interactor bus first and the model bus second.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  private final Provider<AssignmentProvider> assignmentProvider;

  public AssignmentModule_ProvideAssignCustomerFactory(AssignmentModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<AssignmentProvider> assignmentProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
    this.assignmentProvider = assignmentProvider;
  }

  /**
   * The module method has no scope, so repeated calls yield separate instances. A null return
   * fails with NullPointerException carrying the fixed message.
   */
  @Override
  public AssignCustomer get() {
    return Preconditions.checkNotNull(module.provideAssignCustomer(interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get(), assignmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, taking the same argument order.
   */
  public static Factory<AssignCustomer> create(AssignmentModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<AssignmentProvider> assignmentProvider) {
    return new AssignmentModule_ProvideAssignCustomerFactory(module, interactorBusProvider, modelBusProvider, threadManagerProvider, assignmentProvider);
  }
}
