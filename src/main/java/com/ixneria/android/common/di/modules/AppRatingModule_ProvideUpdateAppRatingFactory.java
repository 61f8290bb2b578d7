/*
 * Dagger factory that supplies an UpdateAppRating interactor, built the same way as the read
 * variant: each get pulls the interactor bus, model bus, thread manager and app rating provider in
 * order and passes them to AppRatingModule.provideUpdateAppRating.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.apprating.UpdateAppRating;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.AppRatingProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AppRatingModule_ProvideUpdateAppRatingFactory
    implements Factory<UpdateAppRating> {
  private final AppRatingModule module;

  /**
   * Both bus fields are Provider<EventBus>, so their order in the constructor and in create is the
   * only thing that keeps the interactor bus and the model bus apart.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  private final Provider<AppRatingProvider> appRatingProvider;

  public AppRatingModule_ProvideUpdateAppRatingFactory(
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
  public UpdateAppRating get() {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message; if any provider throws first, the later providers are not asked.
    return Preconditions.checkNotNull(
        module.provideUpdateAppRating(
            interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get(),
            appRatingProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateAppRating> create(
      AppRatingModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<AppRatingProvider> appRatingProvider) {
    return new AppRatingModule_ProvideUpdateAppRatingFactory(
        module, interactorBusProvider, modelBusProvider, threadManagerProvider, appRatingProvider);
  }
}
