/*
 * Fills the bottom sheet fragment's presenter field from a provider. create wraps the provider in
 * a new injector. injectMembers rejects a null target with a NullPointerException and then calls
 * injectPresenter. injectPresenter calls get once and assigns the result straight to the field, so
 * the field cannot be private.
 */
package com.ixneria.android.ui.subscriptions.cancelation.view;

import com.ixneria.android.ui.subscriptions.cancelation.presenter.MaintenanceDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaintenanceBottomSheetDialogFragment_MembersInjector implements MembersInjector<MaintenanceBottomSheetDialogFragment> {
  private final Provider<MaintenanceDialogPresenter> presenterProvider;

  public MaintenanceBottomSheetDialogFragment_MembersInjector(
      Provider<MaintenanceDialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MaintenanceBottomSheetDialogFragment> create(
      Provider<MaintenanceDialogPresenter> presenterProvider) {
    return new MaintenanceBottomSheetDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MaintenanceBottomSheetDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectPresenter(instance, presenterProvider);
  }

  public static void injectPresenter(
      MaintenanceBottomSheetDialogFragment instance,
      Provider<MaintenanceDialogPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
