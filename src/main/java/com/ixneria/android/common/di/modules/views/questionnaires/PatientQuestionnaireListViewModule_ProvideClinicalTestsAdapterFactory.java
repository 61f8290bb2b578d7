/*
 * Produces the QuestionnaireAdapter for the patient questionnaire list by taking a Context from
 * its provider and handing it to provideClinicalTestsAdapter. The factory holds no adapter between
 * calls, so each get() yields a new one. A null result from the module becomes a
 * NullPointerException with the message shown.
 */
package com.ixneria.android.common.di.modules.views.questionnaires;

import android.content.Context;

import com.ixneria.android.ui.questionnaires.adapter.QuestionnaireAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PatientQuestionnaireListViewModule_ProvideClinicalTestsAdapterFactory implements Factory<QuestionnaireAdapter>
{
	private final PatientQuestionnaireListViewModule module;

	private final Provider<Context> contextProvider;

	public PatientQuestionnaireListViewModule_ProvideClinicalTestsAdapterFactory(
			final PatientQuestionnaireListViewModule module,
			final Provider<Context> contextProvider
	)
	{
		this.module = module;
		this.contextProvider = contextProvider;
	}

	@Override
	public QuestionnaireAdapter get()
	{
		return Preconditions.checkNotNull(
				module.provideClinicalTestsAdapter(contextProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method"
		);
	}

	public static Factory<QuestionnaireAdapter> create(
			final PatientQuestionnaireListViewModule module,
			final Provider<Context> contextProvider
	)
	{
		return new PatientQuestionnaireListViewModule_ProvideClinicalTestsAdapterFactory(module, contextProvider);
	}
}
