/*
 * Fills DeleteAccountActivity's injected presenter field; each injection takes a fresh
 * presenterProvider.get() result, whose identity depends on how the provider is scoped.
 */
package com.ixneria.android.ui.deleteaccount.view;

import com.ixneria.android.ui.deleteaccount.presenter.DeleteAccountPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class DeleteAccountActivity_MembersInjector implements MembersInjector<DeleteAccountActivity> {
  private final Provider<DeleteAccountPresenter> presenterProvider;

  public DeleteAccountActivity_MembersInjector(Provider<DeleteAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeleteAccountActivity> create(
      Provider<DeleteAccountPresenter> presenterProvider) {
    return new DeleteAccountActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeleteAccountActivity instance) {
    // A null activity fails with NullPointerException before the provider is consulted.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check.
   */
  public static void injectPresenter(DeleteAccountActivity instance,
      Provider<DeleteAccountPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
