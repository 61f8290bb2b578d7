/*
 * Exposes the module's activity as the MySubscriptionView through a Factory. Each get() asks the
 * module again, and the module returns the same stored activity every time. A null activity makes
 * checkNotNull throw NullPointerException.
 */
package com.ixneria.android.common.di.modules.views.settings.subscription;

import com.ixneria.android.ui.settings.subscription.view.MySubscriptionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MySubscriptionViewModule_ProvideMySubscriptionViewFactory implements Factory<MySubscriptionView> {
  private final MySubscriptionViewModule module;

  public MySubscriptionViewModule_ProvideMySubscriptionViewFactory(MySubscriptionViewModule module) {
    this.module = module;
  }

  @Override
  public MySubscriptionView get() {
    return Preconditions.checkNotNull(module.provideMySubscriptionView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, taking the same single module argument.
   */
  public static Factory<MySubscriptionView> create(MySubscriptionViewModule module) {
    return new MySubscriptionViewModule_ProvideMySubscriptionViewFactory(module);
  }
}
