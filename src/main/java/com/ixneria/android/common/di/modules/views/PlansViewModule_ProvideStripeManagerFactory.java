/*
 * Supplies a StripeManager by calling the module's provideStripeManager each time get() runs. It
 * caches nothing and needs no other dependency, and a null from the module becomes a
 * NullPointerException.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.managers.payments.StripeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlansViewModule_ProvideStripeManagerFactory
    implements Factory<StripeManager> {
  private final PlansViewModule module;

  public PlansViewModule_ProvideStripeManagerFactory(PlansViewModule module) {
    this.module = module;
  }

  @Override
  public StripeManager get() {
    return Preconditions.checkNotNull(
        module.provideStripeManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StripeManager> create(PlansViewModule module) {
    return new PlansViewModule_ProvideStripeManagerFactory(module);
  }
}
