/*
 * Fills the presenter and adapter fields of a WalkThroughActivity from two Dagger providers. The
 * constructor or create stores the providers, and each injectMembers call then asks each provider
 * for a value once. Whether instances are shared between activities therefore depends on the scope
 * behind each provider.
 */
package com.ixneria.android.ui.walkthrough.view;

import com.ixneria.android.ui.walkthrough.adapter.WalkThroughAdapter;
import com.ixneria.android.ui.walkthrough.presenter.WalkThroughPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkThroughActivity_MembersInjector implements MembersInjector<WalkThroughActivity> {
  private final Provider<WalkThroughPresenter> walkThroughPresenterProvider;

  private final Provider<WalkThroughAdapter> adapterProvider;

  public WalkThroughActivity_MembersInjector(
      Provider<WalkThroughPresenter> walkThroughPresenterProvider,
      Provider<WalkThroughAdapter> adapterProvider) {
    this.walkThroughPresenterProvider = walkThroughPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<WalkThroughActivity> create(
      Provider<WalkThroughPresenter> walkThroughPresenterProvider,
      Provider<WalkThroughAdapter> adapterProvider) {
    return new WalkThroughActivity_MembersInjector(walkThroughPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(WalkThroughActivity instance) {
    // A null target fails fast with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns straight into the activity's fields, so those fields must stay non-private and
    // reachable from this package.
    instance.walkThroughPresenter = walkThroughPresenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
