/*
 * Assembles an EditBankNumberPresenter from the interactor EventBus, Router, ResourceManager,
 * ChatReconnectionManager, the EditBankNumberView, and the ReadFastAssignment and
 * UpdateTherapistsBankNumber interactors. The providers are fixed at construction. Each get()
 * fetches all seven in the order they are declared and passes them to
 * EditBankNumberViewModule.provideHelpPresenter. A null presenter is rejected with a
 * NullPointerException.
 */
package com.ixneria.android.common.di.modules.views.settings.bank;

import com.ixneria.android.core.interactors.assignments.ReadFastAssignment;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsBankNumber;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.bank.presenter.EditBankNumberPresenter;
import com.ixneria.android.ui.settings.bank.view.EditBankNumberView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * The factory and the module method it wraps carry the name ProvideHelpPresenter, but the value
 * produced is an EditBankNumberPresenter.
 */
public final class EditBankNumberViewModule_ProvideHelpPresenterFactory
    implements Factory<EditBankNumberPresenter> {
  private final EditBankNumberViewModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  private final Provider<EditBankNumberView> viewProvider;

  private final Provider<ReadFastAssignment> readFastAssignmentProvider;

  /**
   * Provider for the bank-number update interactor, the one dependency that sets this presenter's
   * inputs apart from those of the areas and availability presenters.
   */
  private final Provider<UpdateTherapistsBankNumber> updateBankNumberProvider;

  /**
   * Only keeps the module and provider references; no provider is called until get().
   */
  public EditBankNumberViewModule_ProvideHelpPresenterFactory(
      EditBankNumberViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<EditBankNumberView> viewProvider,
      Provider<ReadFastAssignment> readFastAssignmentProvider,
      Provider<UpdateTherapistsBankNumber> updateBankNumberProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.viewProvider = viewProvider;
    this.readFastAssignmentProvider = readFastAssignmentProvider;
    this.updateBankNumberProvider = updateBankNumberProvider;
  }

  @Override
  public EditBankNumberPresenter get() {
    // Providers are queried left to right on every call. If one throws, the remaining providers
    // are not queried and the module method does not run.
    return Preconditions.checkNotNull(
        module.provideHelpPresenter(
            interactorBusProvider.get(),
            routerProvider.get(),
            resourceManagerProvider.get(),
            chatReconnectionManagerProvider.get(),
            viewProvider.get(),
            readFastAssignmentProvider.get(),
            updateBankNumberProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the same eight parameters in the same order.
   */
  public static Factory<EditBankNumberPresenter> create(
      EditBankNumberViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<EditBankNumberView> viewProvider,
      Provider<ReadFastAssignment> readFastAssignmentProvider,
      Provider<UpdateTherapistsBankNumber> updateBankNumberProvider) {
    return new EditBankNumberViewModule_ProvideHelpPresenterFactory(
        module,
        interactorBusProvider,
        routerProvider,
        resourceManagerProvider,
        chatReconnectionManagerProvider,
        viewProvider,
        readFastAssignmentProvider,
        updateBankNumberProvider);
  }
}
