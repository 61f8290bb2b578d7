/*
 * Produces a GetFlexoQuestion whenever get() is called by handing the question provider, both
 * event buses and the thread manager to FlexoModule.provideGetFlexoQuestion. The constructor only
 * keeps references to the module and providers, so dependencies are looked up lazily, once per
 * get(). A null from the module method fails fast with a NullPointerException.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.FlexoQuestionProvider;
import com.ixneria.android.core.interactors.flexo.GetFlexoQuestion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FlexoModule_ProvideGetFlexoQuestionFactory implements Factory<GetFlexoQuestion> {
  private final FlexoModule module;

  private final Provider<FlexoQuestionProvider> flexoQuestionProvider;

  /**
   * Has the same type as modelBusProvider, so the two can only be told apart by where they sit in
   * the constructor and in the provideGetFlexoQuestion call.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  public FlexoModule_ProvideGetFlexoQuestionFactory(FlexoModule module,
      Provider<FlexoQuestionProvider> flexoQuestionProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider) {
    this.module = module;
    this.flexoQuestionProvider = flexoQuestionProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
  }

  /**
   * Every provider is queried anew on each call, and the result is not kept. The argument order
   * must match provideGetFlexoQuestion's parameters, because the two EventBus values would compile
   * in either order.
   */
  @Override
  public GetFlexoQuestion get() {
    return Preconditions.checkNotNull(
        module.provideGetFlexoQuestion(
            flexoQuestionProvider.get(),
            interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor. The module and providers are stored as given.
   */
  public static Factory<GetFlexoQuestion> create(FlexoModule module,
      Provider<FlexoQuestionProvider> flexoQuestionProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider) {
    return new FlexoModule_ProvideGetFlexoQuestionFactory(
        module,
        flexoQuestionProvider,
        interactorBusProvider,
        modelBusProvider,
        threadManagerProvider);
  }
}
