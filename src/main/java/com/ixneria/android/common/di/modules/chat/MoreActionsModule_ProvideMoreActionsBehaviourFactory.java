/*
 * Adapts MoreActionsModule.provideMoreActionsBehaviour to Dagger's Factory interface. It keeps
 * only the module reference, and every get() call invokes the module method again. A null result
 * raises a NullPointerException with the message shown. The static create() is equivalent to
 * calling the constructor.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.behaviours.chats.MoreActionsBehaviour;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoreActionsModule_ProvideMoreActionsBehaviourFactory implements Factory<MoreActionsBehaviour> {
  private final MoreActionsModule module;

  public MoreActionsModule_ProvideMoreActionsBehaviourFactory(MoreActionsModule module) {
    this.module = module;
  }

  @Override
  public MoreActionsBehaviour get() {
    return Preconditions.checkNotNull(module.provideMoreActionsBehaviour(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoreActionsBehaviour> create(MoreActionsModule module) {
    return new MoreActionsModule_ProvideMoreActionsBehaviourFactory(module);
  }
}
