/*
 * Returns the lock view by calling the module's view method on each get, and throws a
 * NullPointerException with the fixed message if that method returns null.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.ui.locker.view.LockView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LockerViewModule_ProvideLockViewFactory implements Factory<LockView> {
  private final LockerViewModule module;

  public LockerViewModule_ProvideLockViewFactory(LockerViewModule module) {
    this.module = module;
  }

  @Override
  public LockView get() {
    // No instance is kept here; each call reads the module's held activity again.
    return Preconditions.checkNotNull(module.provideLockView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LockView> create(LockerViewModule module) {
    return new LockerViewModule_ProvideLockViewFactory(module);
  }
}
