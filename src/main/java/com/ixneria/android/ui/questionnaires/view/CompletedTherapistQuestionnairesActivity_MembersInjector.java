/*
 * Fills the presenter and adapter fields of the completed-questionnaires activity from two Dagger
 * providers. The providers are stored at construction, and each injectMembers call takes a fresh
 * get() from both. Whether those values are shared instances depends on how the providers are
 * scoped.
 */
package com.ixneria.android.ui.questionnaires.view;

import com.ixneria.android.ui.questionnaires.adapter.BaseQuestionnaireAdapter;
import com.ixneria.android.ui.questionnaires.presenter.TherapistQuestionnairesPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class CompletedTherapistQuestionnairesActivity_MembersInjector
    implements MembersInjector<CompletedTherapistQuestionnairesActivity> {
  private final Provider<TherapistQuestionnairesPresenter> presenterProvider;

  private final Provider<BaseQuestionnaireAdapter> adapterProvider;

  public CompletedTherapistQuestionnairesActivity_MembersInjector(
      Provider<TherapistQuestionnairesPresenter> presenterProvider,
      Provider<BaseQuestionnaireAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CompletedTherapistQuestionnairesActivity> create(
      Provider<TherapistQuestionnairesPresenter> presenterProvider,
      Provider<BaseQuestionnaireAdapter> adapterProvider) {
    return new CompletedTherapistQuestionnairesActivity_MembersInjector(
        presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CompletedTherapistQuestionnairesActivity instance) {
    // A null activity fails here with a NullPointerException, before either provider is asked for
    // a value.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
