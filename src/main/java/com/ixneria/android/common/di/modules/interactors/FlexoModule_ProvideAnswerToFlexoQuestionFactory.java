/*
 * Builds an AnswerToFlexoQuestion on request by taking one value from each of four stored
 * providers and passing them to FlexoModule.provideAnswerToFlexoQuestion. The constructor or
 * create only stores the module and providers, and nothing is resolved until get() runs. Each
 * get() asks every provider again, so no result is cached here. A null from the module method
 * becomes a NullPointerException instead of being returned.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.FlexoAnswerProvider;
import com.ixneria.android.core.interactors.flexo.AnswerToFlexoQuestion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FlexoModule_ProvideAnswerToFlexoQuestionFactory implements Factory<AnswerToFlexoQuestion> {
  private final FlexoModule module;

  private final Provider<FlexoAnswerProvider> flexoAnswerProvider;

  /**
   * Has the same Provider<EventBus> type as modelBusProvider, so the compiler cannot catch the two
   * being swapped. Only their position in the call keeps them apart.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  public FlexoModule_ProvideAnswerToFlexoQuestionFactory(FlexoModule module,
      Provider<FlexoAnswerProvider> flexoAnswerProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider) {
    this.module = module;
    this.flexoAnswerProvider = flexoAnswerProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
  }

  /**
   * Arguments follow the module method's parameter order: answer provider, interactor bus, model
   * bus, thread manager. checkNotNull throws with the given message when the module returns null.
   */
  @Override
  public AnswerToFlexoQuestion get() {
    return Preconditions.checkNotNull(
        module.provideAnswerToFlexoQuestion(
            flexoAnswerProvider.get(),
            interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor. It stores the arguments without checking them.
   */
  public static Factory<AnswerToFlexoQuestion> create(FlexoModule module,
      Provider<FlexoAnswerProvider> flexoAnswerProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider) {
    return new FlexoModule_ProvideAnswerToFlexoQuestionFactory(
        module,
        flexoAnswerProvider,
        interactorBusProvider,
        modelBusProvider,
        threadManagerProvider);
  }
}
