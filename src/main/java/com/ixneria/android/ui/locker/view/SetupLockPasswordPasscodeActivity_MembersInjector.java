/*
 * Dagger members injector for SetupLockPasswordPasscodeActivity. It holds a
 * Provider<SetupLockPresenter>. injectMembers throws NullPointerException for a null activity and
 * then writes presenterProvider.get() into the activity's presenter field. The static
 * injectPresenter does that write by itself, so it can be used without an injector instance. The
 * provider is asked once per call.
 */
package com.ixneria.android.ui.locker.view;

import com.ixneria.android.ui.locker.presenter.SetupLockPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupLockPasswordPasscodeActivity_MembersInjector implements MembersInjector<SetupLockPasswordPasscodeActivity> {
  private final Provider<SetupLockPresenter> presenterProvider;

  public SetupLockPasswordPasscodeActivity_MembersInjector(
      Provider<SetupLockPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetupLockPasswordPasscodeActivity> create(
      Provider<SetupLockPresenter> presenterProvider) {
    return new SetupLockPasswordPasscodeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetupLockPasswordPasscodeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectPresenter(instance, presenterProvider);
  }

  public static void injectPresenter(SetupLockPasswordPasscodeActivity instance,
      Provider<SetupLockPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
