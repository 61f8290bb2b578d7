/*
 * Produces a QuestionnairesToSendAdapter by reading one Context from its provider and passing it
 * to the module's provideClinicalTestsToSendAdapter. Each get() reads the provider and calls the
 * module again, so this class holds no adapter itself. A null adapter raises a
 * NullPointerException with the fixed message instead of being returned.
 */
package com.ixneria.android.common.di.modules.views.questionnaires;

import android.content.Context;

import com.ixneria.android.ui.questionnaires.adapter.QuestionnairesToSendAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SendQuestionnaireViewModule_ProvideClinicalTestsToSendAdapterFactory implements Factory<QuestionnairesToSendAdapter> {
  private final SendQuestionnaireViewModule module;
  private final Provider<Context> contextProvider;

  public SendQuestionnaireViewModule_ProvideClinicalTestsToSendAdapterFactory(
      SendQuestionnaireViewModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public QuestionnairesToSendAdapter get() {
    return Preconditions.checkNotNull(
        module.provideClinicalTestsToSendAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static twin of the constructor; neither argument is checked here.
   */
  public static Factory<QuestionnairesToSendAdapter> create(SendQuestionnaireViewModule module,
      Provider<Context> contextProvider) {
    return new SendQuestionnaireViewModule_ProvideClinicalTestsToSendAdapterFactory(module, contextProvider);
  }
}
