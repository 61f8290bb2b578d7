/*
 * Supplies the TherapistQuestionnairesView binding by calling provideClinicalTestsView, which
 * returns the module's stored activity. For one module, this factory and the activity factory
 * therefore yield the same object. A null from the module becomes a NullPointerException at get().
 */
package com.ixneria.android.common.di.modules.views.questionnaires;

import com.ixneria.android.ui.questionnaires.view.TherapistQuestionnairesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompletedTherapistQuestionnaireViewModule_ProvideClinicalTestsViewFactory implements Factory<TherapistQuestionnairesView>
{
	private final CompletedTherapistQuestionnaireViewModule module;

	public CompletedTherapistQuestionnaireViewModule_ProvideClinicalTestsViewFactory(final CompletedTherapistQuestionnaireViewModule module)
	{
		this.module = module;
	}

	@Override
	public TherapistQuestionnairesView get()
	{
		return Preconditions.checkNotNull(
				module.provideClinicalTestsView(),
				"Cannot return null from a non-@Nullable @Provides method"
		);
	}

	public static Factory<TherapistQuestionnairesView> create(final CompletedTherapistQuestionnaireViewModule module)
	{
		return new CompletedTherapistQuestionnaireViewModule_ProvideClinicalTestsViewFactory(module);
	}
}
