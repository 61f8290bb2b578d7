/*
 * Factory that returns the DeleteAccountView by calling provideLockView on its module, which
 * returns the stored activity. It repeats the call on each get() and throws a NullPointerException
 * through checkNotNull if that activity is null.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.ui.deleteaccount.view.DeleteAccountView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeleteAccountViewModule_ProvideLockViewFactory implements Factory<DeleteAccountView> {
  private final DeleteAccountViewModule module;

  public DeleteAccountViewModule_ProvideLockViewFactory(DeleteAccountViewModule module) {
    this.module = module;
  }

  @Override
  public DeleteAccountView get() {
    return Preconditions.checkNotNull(
        module.provideLockView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeleteAccountView> create(DeleteAccountViewModule module) {
    return new DeleteAccountViewModule_ProvideLockViewFactory(module);
  }

}
