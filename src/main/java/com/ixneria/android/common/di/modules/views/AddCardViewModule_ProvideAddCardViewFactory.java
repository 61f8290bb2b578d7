/*
 * Returns the add-card view held by the module each time it is asked, turning a null view into an
 * exception instead of handing it on.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.ui.subscriptions.addcard.view.AddCardView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddCardViewModule_ProvideAddCardViewFactory implements Factory<AddCardView> {
  private final AddCardViewModule module;

  public AddCardViewModule_ProvideAddCardViewFactory(AddCardViewModule module) {
    this.module = module;
  }

  /**
   * provideAddCardView returns the module's activity field, so a module built with a null activity
   * makes this throw a NullPointerException with the quoted message.
   */
  @Override
  public AddCardView get() {
    return Preconditions.checkNotNull(module.provideAddCardView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddCardView> create(AddCardViewModule module) {
    return new AddCardViewModule_ProvideAddCardViewFactory(module);
  }
}
