/*
 * Hands Dagger the ThreadManager built by SystemModule.provideThreadManager. That method takes no
 * arguments, so only the module is kept.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemModule_ProvideThreadManagerFactory implements Factory<ThreadManager> {
  private final SystemModule module;

  public SystemModule_ProvideThreadManagerFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public ThreadManager get() {
    // Each call goes back to the module method. A null result throws a NullPointerException with
    // the message below instead of being injected.
    return Preconditions.checkNotNull(
        module.provideThreadManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThreadManager> create(SystemModule module) {
    return new SystemModule_ProvideThreadManagerFactory(module);
  }
}
