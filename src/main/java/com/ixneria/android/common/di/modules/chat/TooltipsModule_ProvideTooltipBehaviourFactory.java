/*
 * Adapts TooltipsModule.provideTooltipBehaviour to Dagger's Factory interface. Each get() call
 * runs the module method and fails with a NullPointerException on a null result. The static
 * create() just returns a new instance of this class.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.behaviours.chats.TooltipBehaviour;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TooltipsModule_ProvideTooltipBehaviourFactory implements Factory<TooltipBehaviour> {
  private final TooltipsModule module;

  public TooltipsModule_ProvideTooltipBehaviourFactory(TooltipsModule module) {
    this.module = module;
  }

  @Override
  public TooltipBehaviour get() {
    return Preconditions.checkNotNull(module.provideTooltipBehaviour(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TooltipBehaviour> create(TooltipsModule module) {
    return new TooltipsModule_ProvideTooltipBehaviourFactory(module);
  }
}
