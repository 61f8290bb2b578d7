/*
 * Supplies CapacitySettingsPresenter instances by delegating to
 * CapacitySettingsViewModule.provideHelpPresenter. The constructor, or the static create method,
 * records the module and seven providers. Each get call pulls one value from every provider and
 * passes them to the module method in a fixed order. It then rejects a null result. Nothing is
 * cached, so every get repeats the provider lookups and the module call.
 */
package com.ixneria.android.common.di.modules.views.settings.capacity;

import com.ixneria.android.core.interactors.assignments.ReadFastAssignment;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsCapacity;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.capacity.presenter.CapacitySettingsPresenter;
import com.ixneria.android.ui.settings.capacity.view.CapacitySettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CapacitySettingsViewModule_ProvideHelpPresenterFactory implements Factory<CapacitySettingsPresenter> {
  /**
   * Module whose provideHelpPresenter builds the presenter; it is held for the factory's lifetime
   * and used on every get.
   */
  private final CapacitySettingsViewModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  private final Provider<CapacitySettingsView> viewProvider;

  private final Provider<ReadFastAssignment> readFastAssignmentProvider;

  private final Provider<UpdateTherapistsCapacity> updateCapacityProvider;

  /**
   * Only stores references, so no provider is invoked here; a dependency that cannot be resolved
   * surfaces later, when get runs. The parameter order matches create and the assignments below.
   */
  public CapacitySettingsViewModule_ProvideHelpPresenterFactory(CapacitySettingsViewModule module, Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider, Provider<ResourceManager> resourceManagerProvider, Provider<ChatReconnectionManager> chatReconnectionManagerProvider, Provider<CapacitySettingsView> viewProvider, Provider<ReadFastAssignment> readFastAssignmentProvider, Provider<UpdateTherapistsCapacity> updateCapacityProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.viewProvider = viewProvider;
    this.readFastAssignmentProvider = readFastAssignmentProvider;
    this.updateCapacityProvider = updateCapacityProvider;
  }

  @Override
  public CapacitySettingsPresenter get() {
    // Java evaluates arguments left to right, so the event bus provider is queried first and the
    // UpdateTherapistsCapacity provider last. The order must follow the parameter list of
    // provideHelpPresenter. If the module returns null, checkNotNull throws a NullPointerException
    // with the message below instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideHelpPresenter(interactorBusProvider.get(), routerProvider.get(), resourceManagerProvider.get(), chatReconnectionManagerProvider.get(), viewProvider.get(), readFastAssignmentProvider.get(), updateCapacityProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that forwards its eight arguments unchanged to the constructor and returns
   * the result typed as the Factory interface.
   */
  public static Factory<CapacitySettingsPresenter> create(CapacitySettingsViewModule module, Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider, Provider<ResourceManager> resourceManagerProvider, Provider<ChatReconnectionManager> chatReconnectionManagerProvider, Provider<CapacitySettingsView> viewProvider, Provider<ReadFastAssignment> readFastAssignmentProvider, Provider<UpdateTherapistsCapacity> updateCapacityProvider) {
    return new CapacitySettingsViewModule_ProvideHelpPresenterFactory(module, interactorBusProvider, routerProvider, resourceManagerProvider, chatReconnectionManagerProvider, viewProvider, readFastAssignmentProvider, updateCapacityProvider);
  }
}
