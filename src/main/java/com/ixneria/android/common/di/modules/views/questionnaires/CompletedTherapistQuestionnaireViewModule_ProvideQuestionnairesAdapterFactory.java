/*
 * Produces the adapter for the completed-questionnaires screen by taking a Context from its
 * provider and passing it to provideQuestionnairesAdapter. Nothing is cached here. Each get()
 * builds a new CompletedTherapistQuestionnaireAdapter with whatever Context the provider returns
 * at that moment.
 */
package com.ixneria.android.common.di.modules.views.questionnaires;

import android.content.Context;

import com.ixneria.android.ui.questionnaires.adapter.BaseQuestionnaireAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompletedTherapistQuestionnaireViewModule_ProvideQuestionnairesAdapterFactory implements Factory<BaseQuestionnaireAdapter>
{
	private final CompletedTherapistQuestionnaireViewModule module;

	private final Provider<Context> contextProvider;

	public CompletedTherapistQuestionnaireViewModule_ProvideQuestionnairesAdapterFactory(
			final CompletedTherapistQuestionnaireViewModule module,
			final Provider<Context> contextProvider
	)
	{
		this.module = module;
		this.contextProvider = contextProvider;
	}

	@Override
	public BaseQuestionnaireAdapter get()
	{
		// The Context is fetched before the module is called. If the module returned null,
		// checkNotNull would throw rather than let null through.
		return Preconditions.checkNotNull(
				module.provideQuestionnairesAdapter(contextProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method"
		);
	}

	public static Factory<BaseQuestionnaireAdapter> create(
			final CompletedTherapistQuestionnaireViewModule module,
			final Provider<Context> contextProvider
	)
	{
		return new CompletedTherapistQuestionnaireViewModule_ProvideQuestionnairesAdapterFactory(module, contextProvider);
	}
}
