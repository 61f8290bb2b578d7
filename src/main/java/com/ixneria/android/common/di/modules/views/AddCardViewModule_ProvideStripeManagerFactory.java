/*
 * Asks the module for a StripeManager on each call and refuses a null result; the module builds a
 * new manager each time it is called.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.managers.payments.StripeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddCardViewModule_ProvideStripeManagerFactory implements Factory<StripeManager> {
  private final AddCardViewModule module;

  public AddCardViewModule_ProvideStripeManagerFactory(AddCardViewModule module) {
    this.module = module;
  }

  /**
   * Every call reaches provideStripeManager, which constructs a new StripeManager, so reuse within
   * one activity must come from a caching wrapper, not from here.
   */
  @Override
  public StripeManager get() {
    return Preconditions.checkNotNull(module.provideStripeManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StripeManager> create(AddCardViewModule module) {
    return new AddCardViewModule_ProvideStripeManagerFactory(module);
  }
}
