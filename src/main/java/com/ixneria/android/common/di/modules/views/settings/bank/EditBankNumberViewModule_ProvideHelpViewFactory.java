/*
 * Supplies an EditBankNumberView by calling EditBankNumberViewModule.provideHelpView on each
 * get(), and throws a NullPointerException with a fixed message if it returns null.
 */
package com.ixneria.android.common.di.modules.views.settings.bank;

import com.ixneria.android.ui.settings.bank.view.EditBankNumberView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditBankNumberViewModule_ProvideHelpViewFactory
    implements Factory<EditBankNumberView> {
  private final EditBankNumberViewModule module;

  public EditBankNumberViewModule_ProvideHelpViewFactory(
      EditBankNumberViewModule module) {
    this.module = module;
  }

  @Override
  public EditBankNumberView get() {
    return Preconditions.checkNotNull(
        module.provideHelpView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; returns the instance typed as Factory.
   */
  public static Factory<EditBankNumberView> create(EditBankNumberViewModule module) {
    return new EditBankNumberViewModule_ProvideHelpViewFactory(module);
  }
}
