/*
 * Fills the pauses screen's presenter and its two list fragments from Dagger providers.
 * injectMembers takes one value from each provider and writes it into the activity's
 * package-visible fields. The active and past fragments come from separate providers matching
 * their @Named qualifiers, so they can be two different instances of the same class. The static
 * inject methods set one field at a time.
 */
package com.ixneria.android.ui.therapypauses.view;

import com.ixneria.android.ui.therapypauses.presenter.TherapyPausesPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TherapyPausesActivity_MembersInjector implements MembersInjector<TherapyPausesActivity> {
  private final Provider<TherapyPausesPresenter> presenterProvider;

  private final Provider<PausesListFragment> activePausesFragmentProvider;

  private final Provider<PausesListFragment> pastPausesFragmentProvider;

  public TherapyPausesActivity_MembersInjector(
      Provider<TherapyPausesPresenter> presenterProvider,
      Provider<PausesListFragment> activePausesFragmentProvider,
      Provider<PausesListFragment> pastPausesFragmentProvider) {
    this.presenterProvider = presenterProvider;
    this.activePausesFragmentProvider = activePausesFragmentProvider;
    this.pastPausesFragmentProvider = pastPausesFragmentProvider;
  }

  public static MembersInjector<TherapyPausesActivity> create(
      Provider<TherapyPausesPresenter> presenterProvider,
      Provider<PausesListFragment> activePausesFragmentProvider,
      Provider<PausesListFragment> pastPausesFragmentProvider) {
    return new TherapyPausesActivity_MembersInjector(presenterProvider, activePausesFragmentProvider, pastPausesFragmentProvider);
  }

  @Override
  public void injectMembers(TherapyPausesActivity instance) {
    // A null activity fails here with a NullPointerException before any provider is asked for a
    // value.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
    // Whether the two fragments are distinct objects depends on the component's bindings; they are
    // only known to be of the same type.
    instance.activePausesFragment = activePausesFragmentProvider.get();
    instance.pastPausesFragment = pastPausesFragmentProvider.get();
  }

  public static void injectPresenter(TherapyPausesActivity instance,
      Provider<TherapyPausesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the active fragment and leaves the other fields as they are.
   */
  public static void injectActivePausesFragment(TherapyPausesActivity instance,
      Provider<PausesListFragment> activePausesFragmentProvider) {
    instance.activePausesFragment = activePausesFragmentProvider.get();
  }

  public static void injectPastPausesFragment(TherapyPausesActivity instance,
      Provider<PausesListFragment> pastPausesFragmentProvider) {
    instance.pastPausesFragment = pastPausesFragmentProvider.get();
  }
}
