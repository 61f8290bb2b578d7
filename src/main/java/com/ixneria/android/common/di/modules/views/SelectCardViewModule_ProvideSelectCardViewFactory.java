/*
 * Supplies the SelectCardView by calling the module's provideSelectCardView, which returns the
 * activity the module was built with. Each get() repeats that call, and a null activity makes
 * checkNotNull throw a NullPointerException.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.ui.subscriptions.selectcard.view.SelectCardView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCardViewModule_ProvideSelectCardViewFactory implements Factory<SelectCardView> {
  private final SelectCardViewModule module;

  public SelectCardViewModule_ProvideSelectCardViewFactory(SelectCardViewModule module) {
    this.module = module;
  }

  @Override
  public SelectCardView get() {
    return Preconditions.checkNotNull(
        module.provideSelectCardView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectCardView> create(SelectCardViewModule module) {
    return new SelectCardViewModule_ProvideSelectCardViewFactory(module);
  }
}
