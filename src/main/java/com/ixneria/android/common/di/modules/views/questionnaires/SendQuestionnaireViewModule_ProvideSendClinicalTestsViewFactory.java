/*
 * Returns the SendQuestionnairesView from the module's provideSendClinicalTestsView on each get(),
 * with no caching here. The module returns the activity it was constructed with, so this gives the
 * same object as the activity binding. A null from the module raises a NullPointerException.
 */
package com.ixneria.android.common.di.modules.views.questionnaires;

import com.ixneria.android.ui.questionnaires.view.SendQuestionnairesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendQuestionnaireViewModule_ProvideSendClinicalTestsViewFactory implements Factory<SendQuestionnairesView> {
  private final SendQuestionnaireViewModule module;

  public SendQuestionnaireViewModule_ProvideSendClinicalTestsViewFactory(
      SendQuestionnaireViewModule module) {
    this.module = module;
  }

  @Override
  public SendQuestionnairesView get() {
    return Preconditions.checkNotNull(
        module.provideSendClinicalTestsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SendQuestionnairesView> create(SendQuestionnaireViewModule module) {
    return new SendQuestionnaireViewModule_ProvideSendClinicalTestsViewFactory(module);
  }
}
