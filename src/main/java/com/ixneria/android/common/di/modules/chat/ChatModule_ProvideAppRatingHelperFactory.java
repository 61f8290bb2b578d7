/*
 * Builds an AppRatingHelper by resolving five Providers: the rating view, the rating manager, the
 * read and update interactors, and the bus. It passes their values to
 * ChatModule.provideAppRatingHelper. Nothing is resolved when the factory is constructed. Each
 * get() resolves all five again and turns a null helper into a NullPointerException with the
 * message below.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.core.interactors.apprating.ReadAppRating;
import com.ixneria.android.core.interactors.apprating.UpdateAppRating;
import com.ixneria.android.core.interactors.common.managers.apprating.RatingManager;
import com.ixneria.android.ui.chat.presenters.chats.AppRatingHelper;
import com.ixneria.android.ui.chat.views.chats.AppRatingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChatModule_ProvideAppRatingHelperFactory implements Factory<AppRatingHelper> {
  private final ChatModule module;

  /**
   * Supplies the module method's first argument, the AppRatingView. ChatModule binds that type to
   * its own fragment.
   */
  private final Provider<AppRatingView> appRatingViewProvider;
  private final Provider<RatingManager> ratingManagerProvider;
  private final Provider<ReadAppRating> readAppRatingProvider;
  private final Provider<UpdateAppRating> updateAppRatingProvider;
  /**
   * The Provider type carries no name, yet the module method requires the bus qualified as
   * "interactorBus". The caller of the constructor must pass that binding.
   */
  private final Provider<EventBus> interactorBusProvider;

  public ChatModule_ProvideAppRatingHelperFactory(
      ChatModule module,
      Provider<AppRatingView> appRatingViewProvider,
      Provider<RatingManager> ratingManagerProvider,
      Provider<ReadAppRating> readAppRatingProvider,
      Provider<UpdateAppRating> updateAppRatingProvider,
      Provider<EventBus> interactorBusProvider) {
    this.module = module;
    this.appRatingViewProvider = appRatingViewProvider;
    this.ratingManagerProvider = ratingManagerProvider;
    this.readAppRatingProvider = readAppRatingProvider;
    this.updateAppRatingProvider = updateAppRatingProvider;
    this.interactorBusProvider = interactorBusProvider;
  }

  @Override
  public AppRatingHelper get() {
    // Arguments are evaluated left to right: view, rating manager, read interactor, update
    // interactor, then bus. This is the module method's parameter order.
    return Preconditions.checkNotNull(
        module.provideAppRatingHelper(appRatingViewProvider.get(), ratingManagerProvider.get(), readAppRatingProvider.get(), updateAppRatingProvider.get(), interactorBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, taking the module and five Providers in the same order and
   * returning the Factory interface type.
   */
  public static Factory<AppRatingHelper> create(
      ChatModule module,
      Provider<AppRatingView> appRatingViewProvider,
      Provider<RatingManager> ratingManagerProvider,
      Provider<ReadAppRating> readAppRatingProvider,
      Provider<UpdateAppRating> updateAppRatingProvider,
      Provider<EventBus> interactorBusProvider) {
    return new ChatModule_ProvideAppRatingHelperFactory(module, appRatingViewProvider, ratingManagerProvider, readAppRatingProvider, updateAppRatingProvider, interactorBusProvider);
  }
}
