/*
 * Builds a PatientQuestionnaireListPresenter from ten dependencies, each held as a Provider and
 * fetched only when get() runs. The constructor and create() only store the module and providers.
 * get() pulls one value from every provider in the module method's parameter order, passes them to
 * provideSendClinicalTestListPresenter, and rejects a null result. No presenter is kept, so
 * repeated calls build separate presenters.
 */
package com.ixneria.android.common.di.modules.views.questionnaires;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.questionnaires.GetQuestionnaire;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.core.realtime.controller.AnsweredQuestionnaireRealTimeController;
import com.ixneria.android.core.realtime.controller.NewQuestionnaireRealTimeController;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.questionnaires.presenter.PatientQuestionnaireListPresenter;
import com.ixneria.android.ui.questionnaires.view.PatientQuestionnaireListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PatientQuestionnaireListViewModule_ProvideSendClinicalTestListPresenterFactory implements Factory<PatientQuestionnaireListPresenter>
{
	private final PatientQuestionnaireListViewModule module;

	private final Provider<Router> routerProvider;

	private final Provider<EventBus> interactorBusProvider;

	private final Provider<ResourceManager> resourceManagerProvider;

	private final Provider<GetSendedQuestionnaires> getSendedQuestionnairesProvider;

	private final Provider<GetQuestionnaire> getQuestionnaireProvider;

	/**
	 * This is a provider of KeychainProvider, not a keychain itself; calling get() on it yields
	 * the instance the presenter receives.
	 */
	private final Provider<KeychainProvider> keychainProvider;

	private final Provider<PatientQuestionnaireListView> viewProvider;

	/**
	 * Supplies the ChatReconnectionManager that the module passes on as its
	 * chatReconnectionManager argument.
	 */
	private final Provider<ChatReconnectionManager> reconnectionManagerProvider;

	/**
	 * The two real-time controllers are fetched last and become the presenter's last two
	 * constructor arguments, in the same order.
	 */
	private final Provider<NewQuestionnaireRealTimeController> newQuestionnaireRealTimeControllerProvider;

	private final Provider<AnsweredQuestionnaireRealTimeController> answeredQuestionnaireRealTimeControllerProvider;

	public PatientQuestionnaireListViewModule_ProvideSendClinicalTestListPresenterFactory(
			final PatientQuestionnaireListViewModule module,
			final Provider<Router> routerProvider,
			final Provider<EventBus> interactorBusProvider,
			final Provider<ResourceManager> resourceManagerProvider,
			final Provider<GetSendedQuestionnaires> getSendedQuestionnairesProvider,
			final Provider<GetQuestionnaire> getQuestionnaireProvider,
			final Provider<KeychainProvider> keychainProvider,
			final Provider<PatientQuestionnaireListView> viewProvider,
			final Provider<ChatReconnectionManager> reconnectionManagerProvider,
			final Provider<NewQuestionnaireRealTimeController> newQuestionnaireRealTimeControllerProvider,
			final Provider<AnsweredQuestionnaireRealTimeController> answeredQuestionnaireRealTimeControllerProvider
	)
	{
		this.module = module;
		this.routerProvider = routerProvider;
		this.interactorBusProvider = interactorBusProvider;
		this.resourceManagerProvider = resourceManagerProvider;
		this.getSendedQuestionnairesProvider = getSendedQuestionnairesProvider;
		this.getQuestionnaireProvider = getQuestionnaireProvider;
		this.keychainProvider = keychainProvider;
		this.viewProvider = viewProvider;
		this.reconnectionManagerProvider = reconnectionManagerProvider;
		this.newQuestionnaireRealTimeControllerProvider = newQuestionnaireRealTimeControllerProvider;
		this.answeredQuestionnaireRealTimeControllerProvider = answeredQuestionnaireRealTimeControllerProvider;
	}

	@Override
	public PatientQuestionnaireListPresenter get()
	{
		// Eight of the ten arguments already line up with the presenter constructor; only the
		// router and the bus trade places, and the module handles that. For example, the router is
		// the first value fetched here, becomes the module's first parameter, and ends up as the
		// constructor's second argument. A null presenter from the module yields a
		// NullPointerException with the message below.
		return Preconditions.checkNotNull(
				module.provideSendClinicalTestListPresenter(routerProvider.get(), interactorBusProvider.get(), resourceManagerProvider.get(), getSendedQuestionnairesProvider.get(), getQuestionnaireProvider.get(), keychainProvider.get(), viewProvider.get(), reconnectionManagerProvider.get(), newQuestionnaireRealTimeControllerProvider.get(), answeredQuestionnaireRealTimeControllerProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method"
		);
	}

	public static Factory<PatientQuestionnaireListPresenter> create(
			final PatientQuestionnaireListViewModule module,
			final Provider<Router> routerProvider,
			final Provider<EventBus> interactorBusProvider,
			final Provider<ResourceManager> resourceManagerProvider,
			final Provider<GetSendedQuestionnaires> getSendedQuestionnairesProvider,
			final Provider<GetQuestionnaire> getQuestionnaireProvider,
			final Provider<KeychainProvider> keychainProvider,
			final Provider<PatientQuestionnaireListView> viewProvider,
			final Provider<ChatReconnectionManager> reconnectionManagerProvider,
			final Provider<NewQuestionnaireRealTimeController> newQuestionnaireRealTimeControllerProvider,
			final Provider<AnsweredQuestionnaireRealTimeController> answeredQuestionnaireRealTimeControllerProvider
	)
	{
		// Passes all eleven arguments to the constructor in the same order; the instance is
		// returned typed as Factory<PatientQuestionnaireListPresenter>.
		return new PatientQuestionnaireListViewModule_ProvideSendClinicalTestListPresenterFactory(module, routerProvider, interactorBusProvider, resourceManagerProvider, getSendedQuestionnairesProvider, getQuestionnaireProvider, keychainProvider, viewProvider, reconnectionManagerProvider, newQuestionnaireRealTimeControllerProvider, answeredQuestionnaireRealTimeControllerProvider);
	}
}
