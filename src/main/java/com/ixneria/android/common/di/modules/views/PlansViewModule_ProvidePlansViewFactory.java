/*
 * Supplies the PlansView by calling the module's providePlansView on every get(), keeping no
 * instance itself and throwing a NullPointerException with the given message if the module returns
 * null.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.ui.subscriptions.plans.view.PlansView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlansViewModule_ProvidePlansViewFactory implements Factory<PlansView> {
  private final PlansViewModule module;

  public PlansViewModule_ProvidePlansViewFactory(PlansViewModule module) {
    this.module = module;
  }

  @Override
  public PlansView get() {
    return Preconditions.checkNotNull(
        module.providePlansView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlansView> create(PlansViewModule module) {
    return new PlansViewModule_ProvidePlansViewFactory(module);
  }
}
