/*
 * Dagger factory for the therapist questionnaires presenter used by the pending screen. It keeps
 * the module plus one provider for each of the seven dependencies. Each get() draws a value from
 * every provider, hands them to the module's presenter method and checks the result for null. It
 * does no caching itself, so having one presenter per scope depends on the component wrapping this
 * factory.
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

public final class PendingTherapistQuestionnaireViewModule_ProvideTherapistQuestionnairesPresenterFactory
    implements Factory<TherapistQuestionnairesPresenter> {
  private final PendingTherapistQuestionnaireViewModule module;

  private final Provider<Router> routerProvider;

  /**
   * Holds the bus bound under the interactorBus name; the qualifier is settled by whoever
   * constructs this factory, since the field type alone cannot tell buses apart.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Provider for the GetSendedQuestionnaires use case, the one dependency this presenter takes
   * that the patient presenter does not.
   */
  private final Provider<GetSendedQuestionnaires> getSendedQuestionnairesProvider;

  private final Provider<KeychainProvider> keychainProvider;

  private final Provider<TherapistQuestionnairesView> viewProvider;

  private final Provider<ChatReconnectionManager> reconnectionManagerProvider;

  public PendingTherapistQuestionnaireViewModule_ProvideTherapistQuestionnairesPresenterFactory(
      PendingTherapistQuestionnaireViewModule module,
      Provider<Router> routerProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<GetSendedQuestionnaires> getSendedQuestionnairesProvider,
      Provider<KeychainProvider> keychainProvider,
      Provider<TherapistQuestionnairesView> viewProvider,
      Provider<ChatReconnectionManager> reconnectionManagerProvider) {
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
  public TherapistQuestionnairesPresenter get() {
    // Providers are read left to right, router first and reconnection manager last, and the module
    // then reorders them for the presenter constructor. If any provider throws, the call stops
    // before the module is reached.
    return Preconditions.checkNotNull(
        module.provideTherapistQuestionnairesPresenter(
            routerProvider.get(),
            interactorBusProvider.get(),
            resourceManagerProvider.get(),
            getSendedQuestionnairesProvider.get(),
            keychainProvider.get(),
            viewProvider.get(),
            reconnectionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the constructor with the same argument order; no provider is called until get() runs.
   */
  public static Factory<TherapistQuestionnairesPresenter> create(
      PendingTherapistQuestionnaireViewModule module,
      Provider<Router> routerProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<GetSendedQuestionnaires> getSendedQuestionnairesProvider,
      Provider<KeychainProvider> keychainProvider,
      Provider<TherapistQuestionnairesView> viewProvider,
      Provider<ChatReconnectionManager> reconnectionManagerProvider) {
    return new PendingTherapistQuestionnaireViewModule_ProvideTherapistQuestionnairesPresenterFactory(
        module,
        routerProvider,
        interactorBusProvider,
        resourceManagerProvider,
        getSendedQuestionnairesProvider,
        keychainProvider,
        viewProvider,
        reconnectionManagerProvider);
  }
}
