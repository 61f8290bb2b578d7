/*
 * Assembles an AreasSettingsPresenter from seven dependencies: the interactor EventBus, Router,
 * ResourceManager, ChatReconnectionManager, the AreasSettingsView, and the ReadFastAssignment and
 * UpdateTherapistsAreas interactors. Their providers are captured once at construction. Each get()
 * resolves all seven afresh, in that fixed order, and hands them to
 * AreasSettingsViewModule.provideAreasSettingsPresenter. The module's result is then checked, so a
 * null presenter surfaces as a NullPointerException at the point of injection.
 */
package com.ixneria.android.common.di.modules.views.settings.areas;

import com.ixneria.android.core.interactors.assignments.ReadFastAssignment;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsAreas;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.areas.presenter.AreasSettingsPresenter;
import com.ixneria.android.ui.settings.areas.view.AreasSettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AreasSettingsViewModule_ProvideAreasSettingsPresenterFactory
    implements Factory<AreasSettingsPresenter> {
  private final AreasSettingsViewModule module;

  /**
   * Provider for the EventBus passed to the presenter as its interactor bus; its value is fetched
   * only when get() runs.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  /**
   * Supplies the view the presenter is built around, typed as the AreasSettingsView interface, so
   * whatever binding exists for that type is used.
   */
  private final Provider<AreasSettingsView> viewProvider;

  private final Provider<ReadFastAssignment> readFastAssignmentProvider;

  private final Provider<UpdateTherapistsAreas> updateTherapistsAreasProvider;

  /**
   * Only stores the providers; none is invoked here, so constructing the factory does not build
   * any dependency.
   */
  public AreasSettingsViewModule_ProvideAreasSettingsPresenterFactory(
      AreasSettingsViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<AreasSettingsView> viewProvider,
      Provider<ReadFastAssignment> readFastAssignmentProvider,
      Provider<UpdateTherapistsAreas> updateTherapistsAreasProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.viewProvider = viewProvider;
    this.readFastAssignmentProvider = readFastAssignmentProvider;
    this.updateTherapistsAreasProvider = updateTherapistsAreasProvider;
  }

  @Override
  public AreasSettingsPresenter get() {
    // Each provider is queried on every call, left to right in this order, so the presenter
    // receives whatever each binding yields at that moment.
    return Preconditions.checkNotNull(
        module.provideAreasSettingsPresenter(
            interactorBusProvider.get(),
            routerProvider.get(),
            resourceManagerProvider.get(),
            chatReconnectionManagerProvider.get(),
            viewProvider.get(),
            readFastAssignmentProvider.get(),
            updateTherapistsAreasProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, taking the same eight arguments in the same order and
   * returning the instance as a plain Factory.
   */
  public static Factory<AreasSettingsPresenter> create(
      AreasSettingsViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<AreasSettingsView> viewProvider,
      Provider<ReadFastAssignment> readFastAssignmentProvider,
      Provider<UpdateTherapistsAreas> updateTherapistsAreasProvider) {
    return new AreasSettingsViewModule_ProvideAreasSettingsPresenterFactory(
        module,
        interactorBusProvider,
        routerProvider,
        resourceManagerProvider,
        chatReconnectionManagerProvider,
        viewProvider,
        readFastAssignmentProvider,
        updateTherapistsAreasProvider);
  }
}
