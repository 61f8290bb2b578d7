/*
 * Dagger members injector for LockActivity. injectMembers rejects a null activity with
 * NullPointerException, then writes presenterProvider.get() into the activity's package-visible
 * presenter field. The provider is asked once per injection, so whether presenters are shared
 * depends on its scope.
 */
package com.ixneria.android.ui.locker.view;

import com.ixneria.android.ui.locker.presenter.LockPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LockActivity_MembersInjector implements MembersInjector<LockActivity> {
  private final Provider<LockPresenter> presenterProvider;

  public LockActivity_MembersInjector(Provider<LockPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LockActivity> create(Provider<LockPresenter> presenterProvider) {
    return new LockActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LockActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectPresenter(instance, presenterProvider);
  }

  public static void injectPresenter(LockActivity instance,
      Provider<LockPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
