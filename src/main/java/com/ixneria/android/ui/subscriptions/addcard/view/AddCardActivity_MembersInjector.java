/*
 * Injects an AddCardPresenter into an AddCardActivity's addCardPresenter field through a Provider;
 * the constructor and create only keep the provider.
 */
package com.ixneria.android.ui.subscriptions.addcard.view;

import com.ixneria.android.ui.subscriptions.addcard.presenter.AddCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCardActivity_MembersInjector implements MembersInjector<AddCardActivity> {
  private final Provider<AddCardPresenter> addCardPresenterProvider;

  public AddCardActivity_MembersInjector(Provider<AddCardPresenter> addCardPresenterProvider) {
    this.addCardPresenterProvider = addCardPresenterProvider;
  }

  public static MembersInjector<AddCardActivity> create(
      Provider<AddCardPresenter> addCardPresenterProvider) {
    return new AddCardActivity_MembersInjector(addCardPresenterProvider);
  }

  @Override
  public void injectMembers(AddCardActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection, and its binding decides whether the presenter is
    // fresh or shared.
    instance.addCardPresenter = addCardPresenterProvider.get();
  }
}
