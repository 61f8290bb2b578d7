/*
 * Factory that returns the CustomerProfileView by calling provideCustomerProfileView on its
 * module, which returns the stored activity. Every get() repeats that call without caching, and a
 * null activity makes checkNotNull throw a NullPointerException with the given message.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.ui.userprofile.view.CustomerProfileView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomerProfileViewModule_ProvideCustomerProfileViewFactory implements Factory<CustomerProfileView> {
  private final CustomerProfileViewModule module;

  public CustomerProfileViewModule_ProvideCustomerProfileViewFactory(
      CustomerProfileViewModule module) {
    this.module = module;
  }

  @Override
  public CustomerProfileView get() {
    return Preconditions.checkNotNull(
        module.provideCustomerProfileView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerProfileView> create(CustomerProfileViewModule module) {
    return new CustomerProfileViewModule_ProvideCustomerProfileViewFactory(module);
  }

}
