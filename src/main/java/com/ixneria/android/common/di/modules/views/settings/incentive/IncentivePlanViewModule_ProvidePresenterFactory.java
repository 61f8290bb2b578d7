/*
 * Produces IncentivePlanPresenter instances through IncentivePlanViewModule.providePresenter. Six
 * providers are captured at construction, either directly or through create. Each get asks every
 * one of them for a value and hands the six values to the module in a fixed order. It rejects a
 * null result with an exception. Fields are final and no presenter is stored, so repeated get
 * calls repeat the whole resolution.
 */
package com.ixneria.android.common.di.modules.views.settings.incentive;

import com.ixneria.android.core.interactors.therapistlevel.GetTherapistLevel;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.incentive.presenter.IncentivePlanPresenter;
import com.ixneria.android.ui.settings.incentive.view.IncentivePlanView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class IncentivePlanViewModule_ProvidePresenterFactory implements Factory<IncentivePlanPresenter> {
  private final IncentivePlanViewModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  private final Provider<IncentivePlanView> viewProvider;

  /**
   * Source of the GetTherapistLevel interactor, the final argument of providePresenter.
   */
  private final Provider<GetTherapistLevel> getTherapistLevelProvider;

  /**
   * Stores the seven arguments only; provider resolution is deferred to get.
   */
  public IncentivePlanViewModule_ProvidePresenterFactory(IncentivePlanViewModule module, Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider, Provider<ResourceManager> resourceManagerProvider, Provider<ChatReconnectionManager> chatReconnectionManagerProvider, Provider<IncentivePlanView> viewProvider, Provider<GetTherapistLevel> getTherapistLevelProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.viewProvider = viewProvider;
    this.getTherapistLevelProvider = getTherapistLevelProvider;
  }

  @Override
  public IncentivePlanPresenter get() {
    // Providers are queried left to right, from the event bus through GetTherapistLevel. This
    // order has to line up with the parameters of providePresenter. A null return makes
    // checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(interactorBusProvider.get(), routerProvider.get(), resourceManagerProvider.get(), chatReconnectionManagerProvider.get(), viewProvider.get(), getTherapistLevelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards its seven arguments unchanged to the constructor.
   */
  public static Factory<IncentivePlanPresenter> create(IncentivePlanViewModule module, Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider, Provider<ResourceManager> resourceManagerProvider, Provider<ChatReconnectionManager> chatReconnectionManagerProvider, Provider<IncentivePlanView> viewProvider, Provider<GetTherapistLevel> getTherapistLevelProvider) {
    return new IncentivePlanViewModule_ProvidePresenterFactory(module, interactorBusProvider, routerProvider, resourceManagerProvider, chatReconnectionManagerProvider, viewProvider, getTherapistLevelProvider);
  }
}
