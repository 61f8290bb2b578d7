/*
 * Dagger members injector that equips IncentivePlanActivity with a presenter and a
 * SectionedRecyclerViewAdapter for its targets list. Both providers are stored when the injector
 * is created through create or the constructor. Every injectMembers call asks each provider once
 * and assigns the results directly to the activity's fields, presenter first.
 */
package com.ixneria.android.ui.settings.incentive.view;

import com.ixneria.android.ui.settings.incentive.presenter.IncentivePlanPresenter;

import dagger.MembersInjector;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import javax.inject.Provider;

public final class IncentivePlanActivity_MembersInjector implements MembersInjector<IncentivePlanActivity> {
  private final Provider<IncentivePlanPresenter> incentivePresenterProvider;

  private final Provider<SectionedRecyclerViewAdapter> targetsAdapterProvider;

  public IncentivePlanActivity_MembersInjector(
      Provider<IncentivePlanPresenter> incentivePresenterProvider,
      Provider<SectionedRecyclerViewAdapter> targetsAdapterProvider) {
    this.incentivePresenterProvider = incentivePresenterProvider;
    this.targetsAdapterProvider = targetsAdapterProvider;
  }

  public static MembersInjector<IncentivePlanActivity> create(
      Provider<IncentivePlanPresenter> incentivePresenterProvider,
      Provider<SectionedRecyclerViewAdapter> targetsAdapterProvider) {
    return new IncentivePlanActivity_MembersInjector(incentivePresenterProvider, targetsAdapterProvider);
  }

  @Override
  public void injectMembers(IncentivePlanActivity instance) {
    // The null check comes before any provider call, so a null instance throws
    // NullPointerException with nothing fetched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.incentivePresenter = incentivePresenterProvider.get();
    // The targets adapter comes from its own provider, so whether it is shared across activities
    // depends on that provider's binding.
    instance.targetsAdapter = targetsAdapterProvider.get();
  }
}
