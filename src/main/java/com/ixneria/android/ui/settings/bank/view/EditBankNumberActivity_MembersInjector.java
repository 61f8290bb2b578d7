/*
 * Dagger members injector that writes a presenter from one provider into EditBankNumberActivity's
 * bankPresenter field. It is built with create and applied through injectMembers.
 */
package com.ixneria.android.ui.settings.bank.view;

import com.ixneria.android.ui.settings.bank.presenter.EditBankNumberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditBankNumberActivity_MembersInjector implements MembersInjector<EditBankNumberActivity> {
  private final Provider<EditBankNumberPresenter> bankPresenterProvider;

  public EditBankNumberActivity_MembersInjector(
      Provider<EditBankNumberPresenter> bankPresenterProvider) {
    this.bankPresenterProvider = bankPresenterProvider;
  }

  public static MembersInjector<EditBankNumberActivity> create(
      Provider<EditBankNumberPresenter> bankPresenterProvider) {
    return new EditBankNumberActivity_MembersInjector(bankPresenterProvider);
  }

  @Override
  public void injectMembers(EditBankNumberActivity instance) {
    // Null instances are refused with NullPointerException before the provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bankPresenter = bankPresenterProvider.get();
  }
}
