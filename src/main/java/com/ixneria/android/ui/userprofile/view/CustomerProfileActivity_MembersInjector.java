/*
 * Fills the presenter field of a CustomerProfileActivity through Dagger's MembersInjector
 * contract. The Provider captured at construction is asked for a presenter on every injectMembers
 * call, so whether activities share one presenter depends on how that Provider is scoped.
 */
package com.ixneria.android.ui.userprofile.view;

import com.ixneria.android.ui.userprofile.presenter.CustomerProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerProfileActivity_MembersInjector implements MembersInjector<CustomerProfileActivity> {
  private final Provider<CustomerProfilePresenter> profilePresenterProvider;

  public CustomerProfileActivity_MembersInjector(Provider<CustomerProfilePresenter> profilePresenterProvider) {
    this.profilePresenterProvider = profilePresenterProvider;
  }

  public static MembersInjector<CustomerProfileActivity> create(
      Provider<CustomerProfilePresenter> profilePresenterProvider) {
    return new CustomerProfileActivity_MembersInjector(profilePresenterProvider);
  }

  @Override
  public void injectMembers(CustomerProfileActivity instance) {
    // A null target fails here with an explicit message, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.profilePresenter = profilePresenterProvider.get();
  }
}
