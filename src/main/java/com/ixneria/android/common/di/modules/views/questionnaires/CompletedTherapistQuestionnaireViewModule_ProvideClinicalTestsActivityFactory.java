/*
 * Hands out the CompletedTherapistQuestionnairesActivity held by the module. Each get() asks the
 * module again instead of storing the activity. A null from the module surfaces as a
 * NullPointerException with the message shown instead of a null result.
 */
package com.ixneria.android.common.di.modules.views.questionnaires;

import com.ixneria.android.ui.questionnaires.view.CompletedTherapistQuestionnairesActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompletedTherapistQuestionnaireViewModule_ProvideClinicalTestsActivityFactory implements Factory<CompletedTherapistQuestionnairesActivity>
{
	private final CompletedTherapistQuestionnaireViewModule module;

	public CompletedTherapistQuestionnaireViewModule_ProvideClinicalTestsActivityFactory(final CompletedTherapistQuestionnaireViewModule module)
	{
		this.module = module;
	}

	@Override
	public CompletedTherapistQuestionnairesActivity get()
	{
		return Preconditions.checkNotNull(
				module.provideClinicalTestsActivity(),
				"Cannot return null from a non-@Nullable @Provides method"
		);
	}

	public static Factory<CompletedTherapistQuestionnairesActivity> create(final CompletedTherapistQuestionnaireViewModule module)
	{
		// Equivalent to the constructor; the instance is returned typed as
		// Factory<CompletedTherapistQuestionnairesActivity>.
		return new CompletedTherapistQuestionnaireViewModule_ProvideClinicalTestsActivityFactory(module);
	}
}
