/*
 * Dagger factory for the questionnaire adapter binding: get() first pulls a Context from its
 * provider, then has the module wrap it in a new pending therapist adapter, returned as the base
 * adapter type. The factory does not cache, so each call builds a new adapter unless the component
 * scopes it. A null result ends in a NullPointerException.
 */
package com.ixneria.android.common.di.modules.views.questionnaires;

import android.content.Context;

import com.ixneria.android.ui.questionnaires.adapter.BaseQuestionnaireAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PendingTherapistQuestionnaireViewModule_ProvideQuestionnairesAdapterFactory
    implements Factory<BaseQuestionnaireAdapter> {
  private final PendingTherapistQuestionnaireViewModule module;

  private final Provider<Context> contextProvider;

  public PendingTherapistQuestionnaireViewModule_ProvideQuestionnairesAdapterFactory(
      PendingTherapistQuestionnaireViewModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BaseQuestionnaireAdapter get() {
    return Preconditions.checkNotNull(
        module.provideQuestionnairesAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseQuestionnaireAdapter> create(
      PendingTherapistQuestionnaireViewModule module, Provider<Context> contextProvider) {
    return new PendingTherapistQuestionnaireViewModule_ProvideQuestionnairesAdapterFactory(
        module, contextProvider);
  }
}
