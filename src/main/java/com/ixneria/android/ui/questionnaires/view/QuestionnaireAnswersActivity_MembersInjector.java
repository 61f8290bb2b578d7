/*
 * Assigns the answers activity's presenter and adapter fields from two providers. injectMembers
 * fills both in one call after rejecting a null target. The static injectPresenter and
 * injectAdapter each fill a single field and skip the null check, so a null instance fails on the
 * field write instead of with the explicit message.
 */
package com.ixneria.android.ui.questionnaires.view;

import com.ixneria.android.ui.questionnaires.adapter.AnswerAdapter;
import com.ixneria.android.ui.questionnaires.presenter.AnswersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionnaireAnswersActivity_MembersInjector implements MembersInjector<QuestionnaireAnswersActivity> {
  private final Provider<AnswersPresenter> presenterProvider;

  private final Provider<AnswerAdapter> adapterProvider;

  public QuestionnaireAnswersActivity_MembersInjector(Provider<AnswersPresenter> presenterProvider,
      Provider<AnswerAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<QuestionnaireAnswersActivity> create(
      Provider<AnswersPresenter> presenterProvider, Provider<AnswerAdapter> adapterProvider) {
    return new QuestionnaireAnswersActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(QuestionnaireAnswersActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before the adapter. Each get() returns a new or shared instance
    // depending on the provider behind it.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(QuestionnaireAnswersActivity instance,
      Provider<AnswersPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(QuestionnaireAnswersActivity instance,
      Provider<AnswerAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
