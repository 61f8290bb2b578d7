/*
 * Assembles an AvailabilitySettingsPresenter from the interactor EventBus, Router,
 * ResourceManager, ChatReconnectionManager, the AvailabilitySettingsView, and the
 * ReadFastAssignment and UpdateTherapistsAvailability interactors. The eight constructor arguments
 * are kept as they are. The seven providers are queried only when get() runs, in declaration
 * order, and their values go to AvailabilitySettingsViewModule.providePresenter. A null presenter
 * from the module is turned into a NullPointerException before it reaches the caller.
 */
package com.ixneria.android.common.di.modules.views.settings.availability;

import com.ixneria.android.core.interactors.assignments.ReadFastAssignment;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsAvailability;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.availability.presenter.AvailabilitySettingsPresenter;
import com.ixneria.android.ui.settings.availability.view.AvailabilitySettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AvailabilitySettingsViewModule_ProvidePresenterFactory
    implements Factory<AvailabilitySettingsPresenter> {
  private final AvailabilitySettingsViewModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  /**
   * Supplies the AvailabilitySettingsView the presenter is created with; it is resolved anew on
   * every get().
   */
  private final Provider<AvailabilitySettingsView> viewProvider;

  private final Provider<ReadFastAssignment> readFastAssignmentProvider;

  /**
   * Provider for the interactor handed to the presenter as its last argument; unlike the areas
   * presenter factory, it carries UpdateTherapistsAvailability rather than an areas update.
   */
  private final Provider<UpdateTherapistsAvailability> updateAvailabilityProvider;

  /**
   * Stores references only; no provider is called here, so all dependency resolution is deferred
   * to get().
   */
  public AvailabilitySettingsViewModule_ProvidePresenterFactory(
      AvailabilitySettingsViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<AvailabilitySettingsView> viewProvider,
      Provider<ReadFastAssignment> readFastAssignmentProvider,
      Provider<UpdateTherapistsAvailability> updateAvailabilityProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.viewProvider = viewProvider;
    this.readFastAssignmentProvider = readFastAssignmentProvider;
    this.updateAvailabilityProvider = updateAvailabilityProvider;
  }

  @Override
  public AvailabilitySettingsPresenter get() {
    // Each get() call invokes providePresenter again with freshly fetched values; whether that
    // yields a new presenter each time depends on the module and on any scoping applied around
    // this factory.
    return Preconditions.checkNotNull(
        module.providePresenter(
            interactorBusProvider.get(),
            routerProvider.get(),
            resourceManagerProvider.get(),
            chatReconnectionManagerProvider.get(),
            viewProvider.get(),
            readFastAssignmentProvider.get(),
            updateAvailabilityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor with identical parameter order, typed as Factory so
   * callers see only get().
   */
  public static Factory<AvailabilitySettingsPresenter> create(
      AvailabilitySettingsViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<AvailabilitySettingsView> viewProvider,
      Provider<ReadFastAssignment> readFastAssignmentProvider,
      Provider<UpdateTherapistsAvailability> updateAvailabilityProvider) {
    return new AvailabilitySettingsViewModule_ProvidePresenterFactory(
        module,
        interactorBusProvider,
        routerProvider,
        resourceManagerProvider,
        chatReconnectionManagerProvider,
        viewProvider,
        readFastAssignmentProvider,
        updateAvailabilityProvider);
  }
}
