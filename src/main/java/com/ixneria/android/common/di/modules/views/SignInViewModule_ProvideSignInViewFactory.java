/*
 * Supplies the SignInView by invoking the module's provideSignInView on every get(), which returns
 * the stored activity. Nothing is cached here, and a null result raises a NullPointerException
 * with the message shown.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.ui.register.signin.view.SignInView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignInViewModule_ProvideSignInViewFactory implements Factory<SignInView> {
  private final SignInViewModule module;

  public SignInViewModule_ProvideSignInViewFactory(SignInViewModule module) {
    this.module = module;
  }

  @Override
  public SignInView get() {
    return Preconditions.checkNotNull(
        module.provideSignInView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignInView> create(SignInViewModule module) {
    return new SignInViewModule_ProvideSignInViewFactory(module);
  }
}
