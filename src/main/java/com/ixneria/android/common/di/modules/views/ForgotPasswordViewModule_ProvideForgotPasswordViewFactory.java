/*
 * Hands out the forgot-password view by calling the module's view method on each get call, and
 * throws a NullPointerException with the fixed message if that returns null.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.ui.register.forgotpassword.view.ForgotPasswordView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgotPasswordViewModule_ProvideForgotPasswordViewFactory implements Factory<ForgotPasswordView> {
  private final ForgotPasswordViewModule module;

  public ForgotPasswordViewModule_ProvideForgotPasswordViewFactory(ForgotPasswordViewModule module) {
    this.module = module;
  }

  @Override
  public ForgotPasswordView get() {
    // Nothing is cached here; each call reads the module's held activity again.
    return Preconditions.checkNotNull(module.provideForgotPasswordView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgotPasswordView> create(ForgotPasswordViewModule module) {
    return new ForgotPasswordViewModule_ProvideForgotPasswordViewFactory(module);
  }
}
