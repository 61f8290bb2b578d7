/*
 * Fills the presenter and adapter fields of a pending therapist questionnaires activity from two
 * providers. The constructor and create only store the providers. Each injectMembers call asks
 * each provider once, presenter first, so whether instances are shared across calls depends on the
 * providers' scope.
 */
package com.ixneria.android.ui.questionnaires.view;

import com.ixneria.android.ui.questionnaires.adapter.BaseQuestionnaireAdapter;
import com.ixneria.android.ui.questionnaires.presenter.TherapistQuestionnairesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendingTherapistQuestionnairesActivity_MembersInjector implements MembersInjector<PendingTherapistQuestionnairesActivity> {
  private final Provider<TherapistQuestionnairesPresenter> presenterProvider;

  private final Provider<BaseQuestionnaireAdapter> adapterProvider;

  public PendingTherapistQuestionnairesActivity_MembersInjector(
      Provider<TherapistQuestionnairesPresenter> presenterProvider,
      Provider<BaseQuestionnaireAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PendingTherapistQuestionnairesActivity> create(
      Provider<TherapistQuestionnairesPresenter> presenterProvider,
      Provider<BaseQuestionnaireAdapter> adapterProvider) {
    return new PendingTherapistQuestionnairesActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(PendingTherapistQuestionnairesActivity instance) {
    // A null target is rejected with an explicit NullPointerException before any provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
