/*
 * Creates TherapistProfilePresenter instances by fetching eight dependencies from their providers
 * and passing them to TherapistProfileViewModule.provideTherapistProfilePresenter. The constructor
 * and create only store references. Each get queries all eight providers afresh, builds through
 * the module, then checks that the result is not null.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.core.interactors.ratings.GetRatings;
import com.ixneria.android.core.interactors.ratings.SetRating;
import com.ixneria.android.core.interactors.user.GetUser;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.userprofile.presenter.TherapistProfilePresenter;
import com.ixneria.android.ui.userprofile.view.TherapistProfileView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TherapistProfileViewModule_ProvideTherapistProfilePresenterFactory
    implements Factory<TherapistProfilePresenter> {
  /**
   * Module whose provideTherapistProfilePresenter performs the construction. The view argument
   * comes from viewProvider, not straight from the module's stored activity.
   */
  private final TherapistProfileViewModule module;

  private final Provider<TherapistProfileView> viewProvider;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<SetRating> setRatingProvider;

  private final Provider<GetRatings> getRatingsProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  /**
   * Assigns the module and providers without resolving any of them, so a failing or null provider
   * surfaces only when get is called.
   */
  public TherapistProfileViewModule_ProvideTherapistProfilePresenterFactory(
      TherapistProfileViewModule module,
      Provider<TherapistProfileView> viewProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<GetUser> getUserProvider,
      Provider<SetRating> setRatingProvider,
      Provider<GetRatings> getRatingsProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.getUserProvider = getUserProvider;
    this.setRatingProvider = setRatingProvider;
    this.getRatingsProvider = getRatingsProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
  }

  @Override
  public TherapistProfilePresenter get() {
    // Arguments are evaluated left to right, so viewProvider is queried first and
    // chatReconnectionManagerProvider last; this order must line up with the module method's
    // parameters. An exception from an earlier provider stops the later ones from being called.
    return
        Preconditions.checkNotNull(
            module.provideTherapistProfilePresenter(
                viewProvider.get(),
                interactorBusProvider.get(),
                getUserProvider.get(),
                setRatingProvider.get(),
                getRatingsProvider.get(),
                routerProvider.get(),
                resourceManagerProvider.get(),
                chatReconnectionManagerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Mirrors the constructor's parameter order exactly and returns a new factory each time it is
   * called.
   */
  public static Factory<TherapistProfilePresenter> create(TherapistProfileViewModule module,
      Provider<TherapistProfileView> viewProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<GetUser> getUserProvider,
      Provider<SetRating> setRatingProvider,
      Provider<GetRatings> getRatingsProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider) {
    return new TherapistProfileViewModule_ProvideTherapistProfilePresenterFactory(module, viewProvider, interactorBusProvider, getUserProvider, setRatingProvider, getRatingsProvider, routerProvider, resourceManagerProvider, chatReconnectionManagerProvider);
  }
}
