/*
 * Dagger members injector for AreasSettingsActivity that supplies its presenter and its areas
 * adapter from two stored providers. create and the constructor only capture the providers. Each
 * injectMembers call then pulls fresh values and writes them straight into the activity's fields,
 * which therefore must be reachable from this package.
 */
package com.ixneria.android.ui.settings.areas.view;

import com.ixneria.android.ui.settings.areas.adapter.AreasSettingsAdapter;
import com.ixneria.android.ui.settings.areas.presenter.AreasSettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreasSettingsActivity_MembersInjector implements MembersInjector<AreasSettingsActivity> {
  private final Provider<AreasSettingsPresenter> areasSettingsPresenterProvider;

  private final Provider<AreasSettingsAdapter> areasAdapterProvider;

  public AreasSettingsActivity_MembersInjector(
      Provider<AreasSettingsPresenter> areasSettingsPresenterProvider,
      Provider<AreasSettingsAdapter> areasAdapterProvider) {
    this.areasSettingsPresenterProvider = areasSettingsPresenterProvider;
    this.areasAdapterProvider = areasAdapterProvider;
  }

  public static MembersInjector<AreasSettingsActivity> create(
      Provider<AreasSettingsPresenter> areasSettingsPresenterProvider,
      Provider<AreasSettingsAdapter> areasAdapterProvider) {
    return new AreasSettingsActivity_MembersInjector(areasSettingsPresenterProvider, areasAdapterProvider);
  }

  @Override
  public void injectMembers(AreasSettingsActivity instance) {
    // A null target fails fast with NullPointerException, and no provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before the adapter, so if the adapter provider throws, the
    // presenter field is already set.
    instance.areasSettingsPresenter = areasSettingsPresenterProvider.get();
    instance.areasAdapter = areasAdapterProvider.get();
  }
}
