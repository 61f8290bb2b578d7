/*
 * Assigns the abstract therapist screen's presenter and adapter fields from two providers.
 * injectMembers rejects a null target and then fills both fields. The static injectPresenter and
 * injectAdapter fill one field each without that check, so subclasses can reuse them per field.
 * Each assignment asks its provider once via get().
 */
package com.ixneria.android.ui.questionnaires.view;

import com.ixneria.android.ui.questionnaires.adapter.BaseQuestionnaireAdapter;
import com.ixneria.android.ui.questionnaires.presenter.TherapistQuestionnairesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TherapistQuestionnairesActivity_MembersInjector implements MembersInjector<TherapistQuestionnairesActivity> {
  private final Provider<TherapistQuestionnairesPresenter> presenterProvider;

  private final Provider<BaseQuestionnaireAdapter> adapterProvider;

  public TherapistQuestionnairesActivity_MembersInjector(
      Provider<TherapistQuestionnairesPresenter> presenterProvider,
      Provider<BaseQuestionnaireAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<TherapistQuestionnairesActivity> create(
      Provider<TherapistQuestionnairesPresenter> presenterProvider,
      Provider<BaseQuestionnaireAdapter> adapterProvider) {
    return new TherapistQuestionnairesActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(TherapistQuestionnairesActivity instance) {
    // The explicit null check gives a clear message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before the adapter. Both fields are protected on the activity, so
    // subclasses see the injected values.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(TherapistQuestionnairesActivity instance,
      Provider<TherapistQuestionnairesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(TherapistQuestionnairesActivity instance,
      Provider<BaseQuestionnaireAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
