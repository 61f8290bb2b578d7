/*
 * Supplies the AnswerOptionsAdapter by calling FlexoInputViewModule.provideAnswerOptionsAdapter on
 * each get() and rejecting a null result.
 */
package com.ixneria.android.common.di.modules.views.flexo;

import com.ixneria.android.ui.flexo.adapter.AnswerOptionsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlexoInputViewModule_ProvideAnswerOptionsAdapterFactory implements Factory<AnswerOptionsAdapter> {
  private final FlexoInputViewModule module;

  public FlexoInputViewModule_ProvideAnswerOptionsAdapterFactory(FlexoInputViewModule module) {
    this.module = module;
  }

  @Override
  public AnswerOptionsAdapter get() {
    // No instance is cached here, and a null from the module throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideAnswerOptionsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnswerOptionsAdapter> create(FlexoInputViewModule module) {
    return new FlexoInputViewModule_ProvideAnswerOptionsAdapterFactory(module);
  }
}
