/*
 * Injects the presenter and adapter into PatientQuestionnaireListFragment from Dagger providers.
 * It can set both at once through injectMembers or one field at a time through the static helpers.
 * Every call takes a new value from its provider, so the providers' scoping decides whether
 * instances are shared.
 */
package com.ixneria.android.ui.questionnaires.view;

import com.ixneria.android.ui.questionnaires.adapter.QuestionnaireAdapter;
import com.ixneria.android.ui.questionnaires.presenter.PatientQuestionnaireListPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PatientQuestionnaireListFragment_MembersInjector
    implements MembersInjector<PatientQuestionnaireListFragment> {
  private final Provider<PatientQuestionnaireListPresenter> presenterProvider;

  private final Provider<QuestionnaireAdapter> adapterProvider;

  public PatientQuestionnaireListFragment_MembersInjector(
      Provider<PatientQuestionnaireListPresenter> presenterProvider,
      Provider<QuestionnaireAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PatientQuestionnaireListFragment> create(
      Provider<PatientQuestionnaireListPresenter> presenterProvider,
      Provider<QuestionnaireAdapter> adapterProvider) {
    return new PatientQuestionnaireListFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(PatientQuestionnaireListFragment instance) {
    // A null fragment fails here with a NullPointerException before either provider is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * Unlike injectMembers, this helper has no null check. A null instance throws a
   * NullPointerException at the field write, after presenterProvider.get() has already run.
   */
  public static void injectPresenter(
      PatientQuestionnaireListFragment instance,
      Provider<PatientQuestionnaireListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the adapter field, with the same missing null check as injectPresenter.
   */
  public static void injectAdapter(
      PatientQuestionnaireListFragment instance, Provider<QuestionnaireAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
