/*
 * Fills the presenter field of a MySubscriptionActivity from a javax.inject Provider, serving as
 * its Dagger MembersInjector; the constructor and create only store the provider, and injection
 * happens when injectMembers is called.
 */
package com.ixneria.android.ui.settings.subscription.view;

import com.ixneria.android.ui.settings.subscription.presenter.MySubscriptionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySubscriptionActivity_MembersInjector
    implements MembersInjector<MySubscriptionActivity> {
  private final Provider<MySubscriptionPresenter> presenterProvider;

  public MySubscriptionActivity_MembersInjector(
      Provider<MySubscriptionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MySubscriptionActivity> create(
      Provider<MySubscriptionPresenter> presenterProvider) {
    return new MySubscriptionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MySubscriptionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so the presenter set depends on the provider's binding.
    instance.presenter = presenterProvider.get();
  }
}
