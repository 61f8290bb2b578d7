/*
 * Produces SetRating instances for the dependency graph. It stores the RatingsModule and five
 * providers: both event buses, the ThreadManager, a KeychainProvider and the RatingProvider. When
 * get() is called, it resolves each of them and delegates construction to provideSetRating, which
 * passes them directly to SetRating's constructor. Its structure matches GetRatings' factory and
 * differs only in the module method it calls.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.RatingProvider;
import com.ixneria.android.core.interactors.ratings.SetRating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RatingsModule_ProvideSetRatingFactory implements Factory<SetRating> {
  private final RatingsModule module;

  private final Provider<EventBus> interactorBusProvider;

  /**
   * Second EventBus provider; only its position in the constructor marks it as the model bus.
   */
  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  /**
   * Holds the KeychainProvider source even though the field is named userProvider; it becomes
   * provideSetRating's keychainProvider argument.
   */
  private final Provider<KeychainProvider> userProvider;

  private final Provider<RatingProvider> ratingProvider;

  public RatingsModule_ProvideSetRatingFactory(RatingsModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider, Provider<KeychainProvider> userProvider,
      Provider<RatingProvider> ratingProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
    this.userProvider = userProvider;
    this.ratingProvider = ratingProvider;
  }

  @Override
  public SetRating get() {
    // Each call resolves all five providers in argument order and asks the module for a new
    // SetRating; this class keeps no instance between calls. A null result is rejected with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideSetRating(interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get(), userProvider.get(), ratingProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, with identical parameter order.
   */
  public static Factory<SetRating> create(RatingsModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider, Provider<KeychainProvider> userProvider,
      Provider<RatingProvider> ratingProvider) {
    return new RatingsModule_ProvideSetRatingFactory(module, interactorBusProvider, modelBusProvider, threadManagerProvider, userProvider, ratingProvider);
  }
}
