/*
 * Dagger factory behind the completed-list fragment binding: each get() asks the module, which
 * builds a new fragment on every call, and a null result raises a NullPointerException with the
 * message below. Keeping a single instance relies on the scope, not on this class.
 */
package com.ixneria.android.common.di.modules.views.questionnaires;

import com.ixneria.android.ui.questionnaires.view.PatientQuestionnaireListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PatientQuestionnaireViewModule_ProvideCompletedFragmentFactory
    implements Factory<PatientQuestionnaireListFragment> {
  private final PatientQuestionnaireViewModule module;

  public PatientQuestionnaireViewModule_ProvideCompletedFragmentFactory(
      PatientQuestionnaireViewModule module) {
    this.module = module;
  }

  @Override
  public PatientQuestionnaireListFragment get() {
    return Preconditions.checkNotNull(
        module.provideCompletedFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PatientQuestionnaireListFragment> create(
      PatientQuestionnaireViewModule module) {
    return new PatientQuestionnaireViewModule_ProvideCompletedFragmentFactory(module);
  }
}
