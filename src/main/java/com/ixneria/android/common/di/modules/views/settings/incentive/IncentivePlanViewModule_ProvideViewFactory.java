/*
 * Supplies the IncentivePlanView by calling IncentivePlanViewModule.provideView on each get(). The
 * module comes in through the constructor or create(), and a null view is refused with a
 * NullPointerException carrying the message shown.
 */
package com.ixneria.android.common.di.modules.views.settings.incentive;

import com.ixneria.android.ui.settings.incentive.view.IncentivePlanView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncentivePlanViewModule_ProvideViewFactory implements Factory<IncentivePlanView> {
  private final IncentivePlanViewModule module;

  public IncentivePlanViewModule_ProvideViewFactory(IncentivePlanViewModule module) {
    this.module = module;
  }

  @Override
  public IncentivePlanView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IncentivePlanView> create(IncentivePlanViewModule module) {
    return new IncentivePlanViewModule_ProvideViewFactory(module);
  }
}
