/*
 * Builds a TherapistQuestionnairesPresenter by collecting seven dependencies from providers and
 * passing them to the module's provideTherapistQuestionnairesPresenter. The constructor only
 * stores the module and providers, and all work happens in get(). get() fetches every dependency
 * afresh and keeps no result, so repeated calls build separate presenters.
 */
package com.ixneria.android.common.di.modules.views.questionnaires;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.questionnaires.presenter.TherapistQuestionnairesPresenter;
import com.ixneria.android.ui.questionnaires.view.TherapistQuestionnairesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CompletedTherapistQuestionnaireViewModule_ProvideTherapistQuestionnairesPresenterFactory implements Factory<TherapistQuestionnairesPresenter>
{
	private final CompletedTherapistQuestionnaireViewModule module;

	private final Provider<Router> routerProvider;

	private final Provider<EventBus> interactorBusProvider;

	private final Provider<ResourceManager> resourceManagerProvider;

	private final Provider<GetSendedQuestionnaires> getSendedQuestionnairesProvider;

	/**
	 * Despite its name, this field is a Provider<KeychainProvider>; calling get() on it yields the
	 * KeychainProvider instance the presenter needs.
	 */
	private final Provider<KeychainProvider> keychainProvider;

	private final Provider<TherapistQuestionnairesView> viewProvider;

	/**
	 * Passed as the module's last argument, matching its chatReconnectionManager parameter.
	 */
	private final Provider<ChatReconnectionManager> reconnectionManagerProvider;

	public CompletedTherapistQuestionnaireViewModule_ProvideTherapistQuestionnairesPresenterFactory(
			final CompletedTherapistQuestionnaireViewModule module,
			final Provider<Router> routerProvider,
			final Provider<EventBus> interactorBusProvider,
			final Provider<ResourceManager> resourceManagerProvider,
			final Provider<GetSendedQuestionnaires> getSendedQuestionnairesProvider,
			final Provider<KeychainProvider> keychainProvider,
			final Provider<TherapistQuestionnairesView> viewProvider,
			final Provider<ChatReconnectionManager> reconnectionManagerProvider
	)
	{
		this.module = module;
		this.routerProvider = routerProvider;
		this.interactorBusProvider = interactorBusProvider;
		this.resourceManagerProvider = resourceManagerProvider;
		this.getSendedQuestionnairesProvider = getSendedQuestionnairesProvider;
		this.keychainProvider = keychainProvider;
		this.viewProvider = viewProvider;
		this.reconnectionManagerProvider = reconnectionManagerProvider;
	}

	@Override
	public TherapistQuestionnairesPresenter get()
	{
		// Arguments follow the module method's parameter order, with the router before the bus.
		// The module then reorders them for the presenter constructor, which takes the bus first.
		// A null presenter from the module is turned into a NullPointerException carrying the
		// message below.
		return Preconditions.checkNotNull(
				module.provideTherapistQuestionnairesPresenter(routerProvider.get(), interactorBusProvider.get(), resourceManagerProvider.get(), getSendedQuestionnairesProvider.get(), keychainProvider.get(), viewProvider.get(), reconnectionManagerProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method"
		);
	}

	public static Factory<TherapistQuestionnairesPresenter> create(
			final CompletedTherapistQuestionnaireViewModule module,
			final Provider<Router> routerProvider,
			final Provider<EventBus> interactorBusProvider,
			final Provider<ResourceManager> resourceManagerProvider,
			final Provider<GetSendedQuestionnaires> getSendedQuestionnairesProvider,
			final Provider<KeychainProvider> keychainProvider,
			final Provider<TherapistQuestionnairesView> viewProvider,
			final Provider<ChatReconnectionManager> reconnectionManagerProvider
	)
	{
		// Equivalent to the constructor, with the arguments in the same order; the result is typed
		// as Factory<TherapistQuestionnairesPresenter>.
		return new CompletedTherapistQuestionnaireViewModule_ProvideTherapistQuestionnairesPresenterFactory(module, routerProvider, interactorBusProvider, resourceManagerProvider, getSendedQuestionnairesProvider, keychainProvider, viewProvider, reconnectionManagerProvider);
	}
}
