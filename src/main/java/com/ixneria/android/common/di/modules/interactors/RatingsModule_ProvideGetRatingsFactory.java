/*
 * Supplies GetRatings objects by holding the RatingsModule and providers for the interactor bus,
 * the model bus, the ThreadManager, a KeychainProvider and the RatingProvider. On each get() it
 * resolves all five and calls provideGetRatings, which builds a new GetRatings from them. The
 * constructor and create() only store references, so nothing is resolved before get().
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.RatingProvider;
import com.ixneria.android.core.interactors.ratings.GetRatings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RatingsModule_ProvideGetRatingsFactory implements Factory<GetRatings> {
  private final RatingsModule module;

  private final Provider<EventBus> interactorBusProvider;

  /**
   * Same type as interactorBusProvider, so the compiler cannot detect the two buses being swapped
   * at construction.
   */
  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  /**
   * Supplies the KeychainProvider, despite the field's name; its value fills provideGetRatings'
   * fourth parameter.
   */
  private final Provider<KeychainProvider> userProvider;

  private final Provider<RatingProvider> ratingProvider;

  public RatingsModule_ProvideGetRatingsFactory(RatingsModule module,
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
  public GetRatings get() {
    // Providers are read left to right on every call and the module runs again each time, so no
    // result is cached. A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGetRatings(interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get(), userProvider.get(), ratingProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same parameters and order as the constructor; it resolves nothing itself.
   */
  public static Factory<GetRatings> create(RatingsModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider, Provider<KeychainProvider> userProvider,
      Provider<RatingProvider> ratingProvider) {
    return new RatingsModule_ProvideGetRatingsFactory(module, interactorBusProvider, modelBusProvider, threadManagerProvider, userProvider, ratingProvider);
  }
}
