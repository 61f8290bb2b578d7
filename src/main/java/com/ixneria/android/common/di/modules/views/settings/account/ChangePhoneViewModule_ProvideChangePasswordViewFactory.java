/*
 * Supplies ChangePhoneView by calling ChangePhoneViewModule.provideChangePasswordView on each
 * get(), which returns the activity held by the module. A null activity makes checkNotNull throw a
 * NullPointerException with the message below rather than returning null.
 */
package com.ixneria.android.common.di.modules.views.settings.account;

import com.ixneria.android.ui.settings.account.view.ChangePhoneView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePhoneViewModule_ProvideChangePasswordViewFactory implements Factory<ChangePhoneView> {
  private final ChangePhoneViewModule module;

  public ChangePhoneViewModule_ProvideChangePasswordViewFactory(ChangePhoneViewModule module) {
    this.module = module;
  }

  @Override
  public ChangePhoneView get() {
    return Preconditions.checkNotNull(
        module.provideChangePasswordView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module without checking it.
   */
  public static Factory<ChangePhoneView> create(ChangePhoneViewModule module) {
    return new ChangePhoneViewModule_ProvideChangePasswordViewFactory(module);
  }
}
