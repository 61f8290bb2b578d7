/*
 * Builds a PausesListPresenter by collecting nine dependencies from their providers and passing
 * them to TherapyPausesListViewModule.providePresenter. The constructor, and the static create
 * that wraps it, only store the module and the providers; get is the only place they are read.
 * Nothing is cached here, so each get call resolves all nine providers again and asks the module
 * for a fresh result. A null result ends in a NullPointerException rather than being returned.
 */
package com.ixneria.android.common.di.modules.views.therapypauses;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.TherapyPauses.DeleteTherapyPause;
import com.ixneria.android.core.interactors.TherapyPauses.GetTherapyPauses;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.therapypauses.presenter.PausesListPresenter;
import com.ixneria.android.ui.therapypauses.view.PausesListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TherapyPausesListViewModule_ProvidePresenterFactory implements Factory<PausesListPresenter> {
  private final TherapyPausesListViewModule module;

  private final Provider<Router> routerProvider;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  /**
   * Supplies the view handed to the presenter; whether it yields one shared view or a new one per
   * call is up to the provider, since this factory just forwards whatever get returns.
   */
  private final Provider<PausesListView> viewProvider;

  private final Provider<GetTherapyPauses> getTherapyPausesProvider;

  private final Provider<GetCustomer> getCustomerProvider;

  private final Provider<DeleteTherapyPause> deleteTherapyPauseProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  /**
   * Stores references only; no provider is called here, so building the factory creates none of
   * the dependencies.
   */
  public TherapyPausesListViewModule_ProvidePresenterFactory(TherapyPausesListViewModule module,
      Provider<Router> routerProvider, Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<PausesListView> viewProvider,
      Provider<GetTherapyPauses> getTherapyPausesProvider,
      Provider<GetCustomer> getCustomerProvider,
      Provider<DeleteTherapyPause> deleteTherapyPauseProvider,
      Provider<DateUtils> dateUtilsProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.viewProvider = viewProvider;
    this.getTherapyPausesProvider = getTherapyPausesProvider;
    this.getCustomerProvider = getCustomerProvider;
    this.deleteTherapyPauseProvider = deleteTherapyPauseProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public PausesListPresenter get() {
    // Each provider is asked once per call, in the order of providePresenter's parameters, and the
    // results go straight to the module; if the module returns null, checkNotNull throws a
    // NullPointerException with the message below instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.providePresenter(
            routerProvider.get(),
                interactorBusProvider.get(),
                resourceManagerProvider.get(),
                chatReconnectionManagerProvider.get(),
                viewProvider.get(),
                getTherapyPausesProvider.get(),
                getCustomerProvider.get(),
                deleteTherapyPauseProvider.get(),
                dateUtilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards all ten arguments to the constructor unchanged and exposes the result only through
   * the Factory interface.
   */
  public static Factory<PausesListPresenter> create(TherapyPausesListViewModule module,
      Provider<Router> routerProvider, Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<PausesListView> viewProvider,
      Provider<GetTherapyPauses> getTherapyPausesProvider,
      Provider<GetCustomer> getCustomerProvider,
      Provider<DeleteTherapyPause> deleteTherapyPauseProvider,
      Provider<DateUtils> dateUtilsProvider) {
    return new TherapyPausesListViewModule_ProvidePresenterFactory(module, routerProvider, interactorBusProvider, resourceManagerProvider, chatReconnectionManagerProvider, viewProvider, getTherapyPausesProvider, getCustomerProvider, deleteTherapyPauseProvider, dateUtilsProvider);
  }
}
