/*
 * Fills the fragment's presenter and adapter fields from Dagger providers. injectMembers rejects a
 * null fragment and then assigns both fields, each with one provider.get() call. The static
 * helpers let a component set one field at a time.
 */
package com.ixneria.android.ui.therapypauses.view;

import com.ixneria.android.ui.therapypauses.adapter.PausesAdapter;
import com.ixneria.android.ui.therapypauses.presenter.PausesListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

// This class is for the Dagger 2 dependency injection framework

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PausesListFragment_MembersInjector implements MembersInjector<PausesListFragment> {
  // Source for the presenter field. Whether get() returns a shared or a new instance depends on
  // how the provider was bound.
  private final Provider<PausesListPresenter> presenterProvider;

  private final Provider<PausesAdapter> adapterProvider;

  public PausesListFragment_MembersInjector(Provider<PausesListPresenter> presenterProvider,
      Provider<PausesAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  // Factory that does the same as the constructor.
  public static MembersInjector<PausesListFragment> create(
      Provider<PausesListPresenter> presenterProvider, Provider<PausesAdapter> adapterProvider) {
    return new PausesListFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(PausesListFragment instance) {
    // Fails fast with NullPointerException instead of assigning fields on a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before the adapter, and neither assignment depends on the other
    // here.
    injectPresenter(instance, presenterProvider);
    injectAdapter(instance, adapterProvider);
  }

  public static void injectPresenter(PausesListFragment instance,
      Provider<PausesListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(PausesListFragment instance,
      Provider<PausesAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
