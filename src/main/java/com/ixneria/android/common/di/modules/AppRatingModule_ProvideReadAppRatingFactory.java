/*
 * Dagger factory that supplies a ReadAppRating interactor. Each get reads the interactor bus, the
 * model bus, the thread manager and the app rating provider from their providers in that order,
 * hands them to AppRatingModule.provideReadAppRating, and rejects a null result.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.apprating.ReadAppRating;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.AppRatingProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AppRatingModule_ProvideReadAppRatingFactory implements Factory<ReadAppRating> {
  private final AppRatingModule module;

  private final Provider<EventBus> interactorBusProvider;

  /**
   * Has the same type as the interactor bus provider, so the compiler cannot catch the two buses
   * being swapped in the constructor or in create; only argument position tells them apart.
   */
  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  private final Provider<AppRatingProvider> appRatingProvider;

  public AppRatingModule_ProvideReadAppRatingFactory(
      AppRatingModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<AppRatingProvider> appRatingProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
    this.appRatingProvider = appRatingProvider;
  }

  @Override
  public ReadAppRating get() {
    // Nothing is cached: two calls ask every provider again and call the module twice, unless the
    // caller wraps this factory in a caching provider.
    return Preconditions.checkNotNull(
        module.provideReadAppRating(
            interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get(),
            appRatingProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReadAppRating> create(
      AppRatingModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<AppRatingProvider> appRatingProvider) {
    return new AppRatingModule_ProvideReadAppRatingFactory(
        module, interactorBusProvider, modelBusProvider, threadManagerProvider, appRatingProvider);
  }
}
