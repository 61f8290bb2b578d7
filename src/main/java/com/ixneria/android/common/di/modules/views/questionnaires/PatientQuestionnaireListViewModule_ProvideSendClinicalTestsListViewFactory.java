/*
 * Supplies the PatientQuestionnaireListView binding by asking the module on each call, and the
 * module returns the fragment it was built with. No dependencies are needed. A null from the
 * module turns into a NullPointerException carrying the message shown rather than a null view.
 */
package com.ixneria.android.common.di.modules.views.questionnaires;

import com.ixneria.android.ui.questionnaires.view.PatientQuestionnaireListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PatientQuestionnaireListViewModule_ProvideSendClinicalTestsListViewFactory implements Factory<PatientQuestionnaireListView>
{
	private final PatientQuestionnaireListViewModule module;

	public PatientQuestionnaireListViewModule_ProvideSendClinicalTestsListViewFactory(final PatientQuestionnaireListViewModule module)
	{
		this.module = module;
	}

	@Override
	public PatientQuestionnaireListView get()
	{
		return Preconditions.checkNotNull(
				module.provideSendClinicalTestsListView(),
				"Cannot return null from a non-@Nullable @Provides method"
		);
	}

	public static Factory<PatientQuestionnaireListView> create(final PatientQuestionnaireListViewModule module)
	{
		return new PatientQuestionnaireListViewModule_ProvideSendClinicalTestsListViewFactory(module);
	}
}
