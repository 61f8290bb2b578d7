/*
 * Exposes the plans activity held by the module: each get call asks the module for it and throws a
 * NullPointerException with the fixed message if the module returns null.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.ui.subscriptions.plans.view.PlansActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlansViewModule_ProvidePlansActivityFactory implements Factory<PlansActivity> {
  private final PlansViewModule module;

  public PlansViewModule_ProvidePlansActivityFactory(PlansViewModule module) {
    this.module = module;
  }

  @Override
  public PlansActivity get() {
    // Nothing is cached in this class, so each call runs the module method again.
    return Preconditions.checkNotNull(module.providePlansActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlansActivity> create(PlansViewModule module) {
    return new PlansViewModule_ProvidePlansActivityFactory(module);
  }
}
