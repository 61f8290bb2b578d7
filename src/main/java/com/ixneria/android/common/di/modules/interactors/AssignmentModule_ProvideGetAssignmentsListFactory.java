/*
 * Dagger factory for the GetAssignmentsList binding. It stores the module and four providers, and
 * each get() resolves them and has the module construct a new GetAssignmentsList.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.assignments.GetAssignmentsList;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.AssignmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AssignmentModule_ProvideGetAssignmentsListFactory
    implements Factory<GetAssignmentsList> {
  private final AssignmentModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  /**
   * Has the same AssignmentProvider type as the provider in the AssignCustomer factory. Whether
   * both receive one instance depends on how the AssignmentProvider binding is scoped.
   */
  private final Provider<AssignmentProvider> assignmentProvider;

  /**
   * Both EventBus providers have the same type, so argument order alone keeps the interactor bus
   * and the model bus apart.
   */
  public AssignmentModule_ProvideGetAssignmentsListFactory(AssignmentModule module,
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
   * Providers are asked in order: interactor bus, model bus, ThreadManager, then
   * AssignmentProvider. No result is cached, and a null from the module ends in
   * NullPointerException.
   */
  @Override
  public GetAssignmentsList get() {
    return Preconditions.checkNotNull(
        module.provideGetAssignmentsList(interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get(), assignmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetAssignmentsList> create(AssignmentModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<AssignmentProvider> assignmentProvider) {
    return new AssignmentModule_ProvideGetAssignmentsListFactory(module, interactorBusProvider, modelBusProvider, threadManagerProvider, assignmentProvider);
  }
}
