/*
 * Creates a TherapyPauseCreationPresenter on demand from nine providers plus the module. The
 * constructor only stores the providers. Each get() resolves every provider and hands the values
 * to providePresenter, which builds a new presenter per call. Any sharing of that presenter
 * therefore depends on what wraps this factory. create() is a static alternative to the
 * constructor.
 */
package com.ixneria.android.common.di.modules.views.therapypauses;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.TherapyPauses.CreateTherapyPause;
import com.ixneria.android.core.interactors.TherapyPauses.GetTherapyPauseReasons;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.therapypauses.presenter.TherapyPauseCreationPresenter;
import com.ixneria.android.ui.therapypauses.view.TherapyPauseCreationView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TherapyPauseCreationViewModule_ProvidePresenterFactory implements Factory<TherapyPauseCreationPresenter> {
  /**
   * This module's providePresenter performs the construction and swaps bus and router into the
   * presenter constructor's order.
   */
  private final TherapyPauseCreationViewModule module;

  private final Provider<Router> routerProvider;

  /**
   * Supplies the EventBus for the module parameter qualified with the interactorBus name.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  private final Provider<TherapyPauseCreationView> viewProvider;

  private final Provider<GetTherapyPauseReasons> getTherapyPauseReasonsProvider;

  private final Provider<CreateTherapyPause> createTherapyPauseProvider;

  private final Provider<GetCustomer> getCustomerProvider;

  /**
   * Supplies DateUtils, which is passed last both to providePresenter and to the presenter
   * constructor.
   */
  private final Provider<DateUtils> dateUtilsProvider;

  public TherapyPauseCreationViewModule_ProvidePresenterFactory(
      TherapyPauseCreationViewModule module,
      Provider<Router> routerProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<TherapyPauseCreationView> viewProvider,
      Provider<GetTherapyPauseReasons> getTherapyPauseReasonsProvider,
      Provider<CreateTherapyPause> createTherapyPauseProvider,
      Provider<GetCustomer> getCustomerProvider,
      Provider<DateUtils> dateUtilsProvider) {
    // Only references are stored here, and no dependency is resolved until get().
    this.module = module;
    this.routerProvider = routerProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.viewProvider = viewProvider;
    this.getTherapyPauseReasonsProvider = getTherapyPauseReasonsProvider;
    this.createTherapyPauseProvider = createTherapyPauseProvider;
    this.getCustomerProvider = getCustomerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public TherapyPauseCreationPresenter get() {
    // Values are fetched from router to date utils, matching providePresenter's parameter order
    // rather than the presenter constructor's. If the module returns null, NullPointerException is
    // thrown with the given message.
    return Preconditions.checkNotNull(module.providePresenter(
        routerProvider.get(), interactorBusProvider.get(), resourceManagerProvider.get(), chatReconnectionManagerProvider.get(), viewProvider.get(), getTherapyPauseReasonsProvider.get(), createTherapyPauseProvider.get(), getCustomerProvider.get(), dateUtilsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns a new factory on
   * each call.
   */
  public static Factory<TherapyPauseCreationPresenter> create(TherapyPauseCreationViewModule module,
      Provider<Router> routerProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<TherapyPauseCreationView> viewProvider,
      Provider<GetTherapyPauseReasons> getTherapyPauseReasonsProvider,
      Provider<CreateTherapyPause> createTherapyPauseProvider,
      Provider<GetCustomer> getCustomerProvider,
      Provider<DateUtils> dateUtilsProvider) {
    return new TherapyPauseCreationViewModule_ProvidePresenterFactory(module, routerProvider, interactorBusProvider, resourceManagerProvider, chatReconnectionManagerProvider, viewProvider, getTherapyPauseReasonsProvider, createTherapyPauseProvider, getCustomerProvider, dateUtilsProvider);
  }
}
