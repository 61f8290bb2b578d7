/*
 * Dagger factory for the patient questionnaires presenter: it holds the module and one provider
 * per dependency, and each get() pulls a fresh value from every provider and passes them to the
 * module's presenter method. The factory does no caching itself, so having one instance per scope
 * depends on how the component wraps it. A null result from the module ends in a
 * NullPointerException with the message below.
 */
package com.ixneria.android.common.di.modules.views.questionnaires;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.questionnaires.presenter.PatientQuestionnairesPresenter;
import com.ixneria.android.ui.questionnaires.view.PatientQuestionnairesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PatientQuestionnaireViewModule_ProvideClinicalTestsPresenterFactory
    implements Factory<PatientQuestionnairesPresenter> {
  private final PatientQuestionnaireViewModule module;

  private final Provider<Router> routerProvider;

  /**
   * Holds the bus bound under the interactorBus name; the qualifier is applied by whoever
   * constructs this factory, since the field type alone cannot tell buses apart.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<KeychainProvider> keychainProvider;

  private final Provider<PatientQuestionnairesView> viewProvider;

  private final Provider<ChatReconnectionManager> reconnectionManagerProvider;

  public PatientQuestionnaireViewModule_ProvideClinicalTestsPresenterFactory(
      PatientQuestionnaireViewModule module,
      Provider<Router> routerProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<KeychainProvider> keychainProvider,
      Provider<PatientQuestionnairesView> viewProvider,
      Provider<ChatReconnectionManager> reconnectionManagerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.keychainProvider = keychainProvider;
    this.viewProvider = viewProvider;
    this.reconnectionManagerProvider = reconnectionManagerProvider;
  }

  @Override
  public PatientQuestionnairesPresenter get() {
    // Arguments are evaluated left to right, so the router provider is asked first and the
    // reconnection manager provider last. If any provider throws, the module is never reached.
    return Preconditions.checkNotNull(
        module.provideClinicalTestsPresenter(
            routerProvider.get(),
            interactorBusProvider.get(),
            resourceManagerProvider.get(),
            keychainProvider.get(),
            viewProvider.get(),
            reconnectionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the constructor with the same argument order; no provider is called until get() runs.
   */
  public static Factory<PatientQuestionnairesPresenter> create(
      PatientQuestionnaireViewModule module,
      Provider<Router> routerProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<KeychainProvider> keychainProvider,
      Provider<PatientQuestionnairesView> viewProvider,
      Provider<ChatReconnectionManager> reconnectionManagerProvider) {
    return new PatientQuestionnaireViewModule_ProvideClinicalTestsPresenterFactory(
        module,
        routerProvider,
        interactorBusProvider,
        resourceManagerProvider,
        keychainProvider,
        viewProvider,
        reconnectionManagerProvider);
  }
}
