/*
 * Adapts SetupLockerViewModule.provideLockView to the Factory interface. Each get() calls the
 * module again and throws a NullPointerException with the fixed message if the module returns
 * null, which happens when it was built with a null activity.
 */
package com.ixneria.android.common.di.modules.views.settings;

import com.ixneria.android.ui.locker.view.SetupLockPasswordView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetupLockerViewModule_ProvideLockViewFactory implements Factory<SetupLockPasswordView> {
  private final SetupLockerViewModule module;

  public SetupLockerViewModule_ProvideLockViewFactory(SetupLockerViewModule module) {
    this.module = module;
  }

  @Override
  public SetupLockPasswordView get() {
    return Preconditions.checkNotNull(
        module.provideLockView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SetupLockPasswordView> create(SetupLockerViewModule module) {
    return new SetupLockerViewModule_ProvideLockViewFactory(module);
  }
}
