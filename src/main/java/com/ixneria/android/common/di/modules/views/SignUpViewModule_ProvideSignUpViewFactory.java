/*
 * Supplies the SignUpView by calling the module's provideSignUpView on each get(), which returns
 * the stored activity. No instance is kept here, and a null result triggers a NullPointerException
 * from checkNotNull.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.ui.register.signup.view.SignUpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignUpViewModule_ProvideSignUpViewFactory implements Factory<SignUpView> {
  private final SignUpViewModule module;

  public SignUpViewModule_ProvideSignUpViewFactory(SignUpViewModule module) {
    this.module = module;
  }

  @Override
  public SignUpView get() {
    return Preconditions.checkNotNull(
        module.provideSignUpView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignUpView> create(SignUpViewModule module) {
    return new SignUpViewModule_ProvideSignUpViewFactory(module);
  }
}
