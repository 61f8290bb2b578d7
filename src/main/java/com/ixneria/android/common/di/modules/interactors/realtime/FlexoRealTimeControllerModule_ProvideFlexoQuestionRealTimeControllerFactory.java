/*
 * Produces FlexoQuestionRealTimeController objects. It obtains a RealTimeMessageDispatcher from
 * its single provider and passes it to
 * FlexoRealTimeControllerModule.provideFlexoQuestionRealTimeController. The result is null-checked
 * before it is returned, and nothing is cached between calls.
 */
package com.ixneria.android.common.di.modules.interactors.realtime;

import com.ixneria.android.core.realtime.controller.FlexoQuestionRealTimeController;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlexoRealTimeControllerModule_ProvideFlexoQuestionRealTimeControllerFactory
    implements Factory<FlexoQuestionRealTimeController> {
  private final FlexoRealTimeControllerModule module;

  /**
   * The only dependency this factory supplies; the module method receives nothing else.
   */
  private final Provider<RealTimeMessageDispatcher> networkProvider;

  public FlexoRealTimeControllerModule_ProvideFlexoQuestionRealTimeControllerFactory(
      FlexoRealTimeControllerModule module,
      Provider<RealTimeMessageDispatcher> networkProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
  }

  @Override
  public FlexoQuestionRealTimeController get() {
    // The dispatcher provider is queried again on every call to get().
    FlexoQuestionRealTimeController provided =
        module.provideFlexoQuestionRealTimeController(networkProvider.get());
    // Throws a NullPointerException with this message when the module method returns null.
    return Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the constructor. No dependency is resolved until get() is called.
   */
  public static Factory<FlexoQuestionRealTimeController> create(
      FlexoRealTimeControllerModule module,
      Provider<RealTimeMessageDispatcher> networkProvider) {
    return new FlexoRealTimeControllerModule_ProvideFlexoQuestionRealTimeControllerFactory(
        module, networkProvider);
  }
}
