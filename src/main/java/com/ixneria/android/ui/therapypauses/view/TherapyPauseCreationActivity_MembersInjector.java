/*
 * Fills the activity's four injected fields from Dagger providers. The activity's component calls
 * injectMembers, which takes one value from each provider and writes it straight into the
 * package-visible fields; this is why those fields can't be private. The start and end date
 * adapters use two separate providers, matching the two @Named qualifiers on the same adapter
 * type. The static inject methods set one field at a time from a given provider.
 */
package com.ixneria.android.ui.therapypauses.view;

import com.ixneria.android.ui.therapypauses.adapter.DropDownDateAdapter;
import com.ixneria.android.ui.therapypauses.adapter.DropDownReasonsAdapter;
import com.ixneria.android.ui.therapypauses.presenter.TherapyPauseCreationPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * The activity must be non-null; apart from that, any instance in this package can be filled.
 */
public final class TherapyPauseCreationActivity_MembersInjector implements MembersInjector<TherapyPauseCreationActivity> {
  private final Provider<TherapyPauseCreationPresenter> presenterProvider;

  private final Provider<DropDownDateAdapter> startDateAdapterProvider;

  private final Provider<DropDownDateAdapter> endDateAdapterProvider;

  private final Provider<DropDownReasonsAdapter> reasonsAdapterProvider;

  public TherapyPauseCreationActivity_MembersInjector(
      Provider<TherapyPauseCreationPresenter> presenterProvider,
      Provider<DropDownDateAdapter> startDateAdapterProvider,
      Provider<DropDownDateAdapter> endDateAdapterProvider,
      Provider<DropDownReasonsAdapter> reasonsAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.startDateAdapterProvider = startDateAdapterProvider;
    this.endDateAdapterProvider = endDateAdapterProvider;
    this.reasonsAdapterProvider = reasonsAdapterProvider;
  }

  /**
   * The factory gives the same result as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<TherapyPauseCreationActivity> create(
      Provider<TherapyPauseCreationPresenter> presenterProvider,
      Provider<DropDownDateAdapter> startDateAdapterProvider,
      Provider<DropDownDateAdapter> endDateAdapterProvider,
      Provider<DropDownReasonsAdapter> reasonsAdapterProvider) {
    return new TherapyPauseCreationActivity_MembersInjector(presenterProvider, startDateAdapterProvider, endDateAdapterProvider, reasonsAdapterProvider);
  }

  @Override
  public void injectMembers(TherapyPauseCreationActivity instance) {
    // A null instance fails here with a NullPointerException before any provider is asked for a
    // value.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Each get call may return a new instance or a shared one, depending on how the component
    // scopes the binding.
    instance.presenter = presenterProvider.get();
    instance.startDateAdapter = startDateAdapterProvider.get();
    instance.endDateAdapter = endDateAdapterProvider.get();
    instance.reasonsAdapter = reasonsAdapterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the other fields as they are.
   */
  public static void injectPresenter(TherapyPauseCreationActivity instance,
      Provider<TherapyPauseCreationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectStartDateAdapter(TherapyPauseCreationActivity instance,
      Provider<DropDownDateAdapter> startDateAdapterProvider) {
    instance.startDateAdapter = startDateAdapterProvider.get();
  }

  public static void injectEndDateAdapter(TherapyPauseCreationActivity instance,
      Provider<DropDownDateAdapter> endDateAdapterProvider) {
    instance.endDateAdapter = endDateAdapterProvider.get();
  }

  public static void injectReasonsAdapter(TherapyPauseCreationActivity instance,
      Provider<DropDownReasonsAdapter> reasonsAdapterProvider) {
    instance.reasonsAdapter = reasonsAdapterProvider.get();
  }
}
