/*
 * Supplies the FlexoInputView by calling FlexoInputViewModule.provideFlexoInputView on each get()
 * and rejecting a null result.
 */
package com.ixneria.android.common.di.modules.views.flexo;

import com.ixneria.android.ui.flexo.view.FlexoInputView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlexoInputViewModule_ProvideFlexoInputViewFactory implements Factory<FlexoInputView> {
  private final FlexoInputViewModule module;

  public FlexoInputViewModule_ProvideFlexoInputViewFactory(FlexoInputViewModule module) {
    this.module = module;
  }

  @Override
  public FlexoInputView get() {
    // The module is asked again on every call; a null result throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideFlexoInputView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FlexoInputView> create(FlexoInputViewModule module) {
    return new FlexoInputViewModule_ProvideFlexoInputViewFactory(module);
  }
}
