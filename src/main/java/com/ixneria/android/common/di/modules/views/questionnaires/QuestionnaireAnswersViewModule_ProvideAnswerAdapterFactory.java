/*
 * Dagger factory for the answer adapter: get() asks its provider for a Context and passes it to
 * the module, which builds a new adapter. If the module returns null, get() throws a
 * NullPointerException with the message below. Caching a single adapter is left to the scope the
 * component applies.
 */
package com.ixneria.android.common.di.modules.views.questionnaires;

import android.content.Context;

import com.ixneria.android.ui.questionnaires.adapter.AnswerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionnaireAnswersViewModule_ProvideAnswerAdapterFactory
    implements Factory<AnswerAdapter> {
  private final QuestionnaireAnswersViewModule module;

  private final Provider<Context> contextProvider;

  public QuestionnaireAnswersViewModule_ProvideAnswerAdapterFactory(
      QuestionnaireAnswersViewModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnswerAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAnswerAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnswerAdapter> create(
      QuestionnaireAnswersViewModule module, Provider<Context> contextProvider) {
    return new QuestionnaireAnswersViewModule_ProvideAnswerAdapterFactory(module, contextProvider);
  }
}
