/*
 * Supplies the QuestionnaireAnswersView by calling the module's provideQuestionnaireAnswersView on
 * every get(), with no caching here. If the module returns null, it throws a NullPointerException
 * with the fixed message.
 */
package com.ixneria.android.common.di.modules.views.questionnaires;

import com.ixneria.android.ui.questionnaires.view.QuestionnaireAnswersView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionnaireAnswersViewModule_ProvideQuestionnaireAnswersViewFactory implements Factory<QuestionnaireAnswersView> {
  private final QuestionnaireAnswersViewModule module;

  public QuestionnaireAnswersViewModule_ProvideQuestionnaireAnswersViewFactory(
      QuestionnaireAnswersViewModule module) {
    this.module = module;
  }

  @Override
  public QuestionnaireAnswersView get() {
    return Preconditions.checkNotNull(
        module.provideQuestionnaireAnswersView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; the module reference is stored as given.
   */
  public static Factory<QuestionnaireAnswersView> create(QuestionnaireAnswersViewModule module) {
    return new QuestionnaireAnswersViewModule_ProvideQuestionnaireAnswersViewFactory(module);
  }
}
