/*
 * Hands out the SendQuestionnairesActivity held by the module through
 * provideSendClinicalTestsActivity, calling it on each get() and throwing a NullPointerException
 * if it returns null. The module returns the activity it was built with, so repeated calls yield
 * that same object.
 */
package com.ixneria.android.common.di.modules.views.questionnaires;

import com.ixneria.android.ui.questionnaires.view.SendQuestionnairesActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendQuestionnaireViewModule_ProvideSendClinicalTestsActivityFactory implements Factory<SendQuestionnairesActivity> {
  private final SendQuestionnaireViewModule module;

  public SendQuestionnaireViewModule_ProvideSendClinicalTestsActivityFactory(
      SendQuestionnaireViewModule module) {
    this.module = module;
  }

  @Override
  public SendQuestionnairesActivity get() {
    return Preconditions.checkNotNull(
        module.provideSendClinicalTestsActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SendQuestionnairesActivity> create(SendQuestionnaireViewModule module) {
    return new SendQuestionnaireViewModule_ProvideSendClinicalTestsActivityFactory(module);
  }
}
