/*
 * Assigns the presenter and adapter fields of a FastAssignmentActivity from their Providers.
 * injectMembers sets both together, while the static helpers set one at a time. The fields are
 * written directly, which works because they are package-private in the same package.
 */
package com.ixneria.android.ui.fastassignment.view;

import com.ixneria.android.ui.fastassignment.presenter.FastAssignmentPresenter;

import dagger.MembersInjector;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.Objects;

import javax.inject.Provider;

public final class FastAssignmentActivity_MembersInjector implements MembersInjector<FastAssignmentActivity> {
  /**
   * Each provider is asked for a value only when injection runs, not when this injector is built.
   */
  private final Provider<FastAssignmentPresenter> presenterProvider;

  private final Provider<SectionedRecyclerViewAdapter> assignmentsAdapterProvider;

  public FastAssignmentActivity_MembersInjector(
      Provider<FastAssignmentPresenter> presenterProvider,
      Provider<SectionedRecyclerViewAdapter> assignmentsAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.assignmentsAdapterProvider = assignmentsAdapterProvider;
  }

  public static MembersInjector<FastAssignmentActivity> create(
      Provider<FastAssignmentPresenter> presenterProvider,
      Provider<SectionedRecyclerViewAdapter> assignmentsAdapterProvider) {
    return new FastAssignmentActivity_MembersInjector(presenterProvider, assignmentsAdapterProvider);
  }

  @Override
  public void injectMembers(FastAssignmentActivity instance) {
    // A null activity is rejected up front with this message; the static helpers skip this check.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
    instance.assignmentsAdapter = assignmentsAdapterProvider.get();
  }

  /**
   * Each helper calls get() on every use, so the provider's scope decides whether the assigned
   * instance is new.
   */
  public static void injectPresenter(FastAssignmentActivity instance,
      Provider<FastAssignmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAssignmentsAdapter(FastAssignmentActivity instance,
      Provider<SectionedRecyclerViewAdapter> assignmentsAdapterProvider) {
    instance.assignmentsAdapter = assignmentsAdapterProvider.get();
  }

}
