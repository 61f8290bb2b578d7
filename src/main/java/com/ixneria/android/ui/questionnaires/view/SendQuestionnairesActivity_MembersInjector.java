/*
 * Assigns the send screen's presenter and adapter fields from two providers. injectMembers checks
 * for a null target and then fills both fields, presenter first. injectPresenter and injectAdapter
 * each fill one field on their own without the null check. Every assignment calls get() on its
 * provider, so instance sharing follows the provider's scope.
 */
package com.ixneria.android.ui.questionnaires.view;

import com.ixneria.android.ui.questionnaires.adapter.QuestionnairesToSendAdapter;
import com.ixneria.android.ui.questionnaires.presenter.SendQuestionnairesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendQuestionnairesActivity_MembersInjector implements MembersInjector<SendQuestionnairesActivity> {
  private final Provider<SendQuestionnairesPresenter> presenterProvider;

  private final Provider<QuestionnairesToSendAdapter> adapterProvider;

  public SendQuestionnairesActivity_MembersInjector(
      Provider<SendQuestionnairesPresenter> presenterProvider,
      Provider<QuestionnairesToSendAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SendQuestionnairesActivity> create(
      Provider<SendQuestionnairesPresenter> presenterProvider,
      Provider<QuestionnairesToSendAdapter> adapterProvider) {
    return new SendQuestionnairesActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SendQuestionnairesActivity instance) {
    // Fails fast with a descriptive NullPointerException instead of asking the providers for
    // values nobody can receive.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(SendQuestionnairesActivity instance,
      Provider<SendQuestionnairesPresenter> presenterProvider) {
    // Without a null check, a null instance throws only when the field is written, after the
    // provider has already been asked.
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(SendQuestionnairesActivity instance,
      Provider<QuestionnairesToSendAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
