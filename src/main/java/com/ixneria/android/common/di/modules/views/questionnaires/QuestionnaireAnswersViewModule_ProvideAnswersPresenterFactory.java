/*
 * Builds an AnswersPresenter on demand. It pulls one value from each of six providers and passes
 * them to the module's provideAnswersPresenter method. The module and providers are fixed at
 * construction, and get() calls them again each time, so this class never keeps a presenter of its
 * own. Any reuse depends on what the providers and the module return. A null result from the
 * module becomes a NullPointerException carrying the fixed message instead of reaching the caller.
 */
package com.ixneria.android.common.di.modules.views.questionnaires;

import com.ixneria.android.core.interactors.questionnaires.GetQuestionnaireAnswers;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.questionnaires.presenter.AnswersPresenter;
import com.ixneria.android.ui.questionnaires.view.QuestionnaireAnswersView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class QuestionnaireAnswersViewModule_ProvideAnswersPresenterFactory implements Factory<AnswersPresenter> {
  private final QuestionnaireAnswersViewModule module;
  private final Provider<Router> routerProvider;
  /**
   * Holds whatever EventBus provider the caller passes in; nothing here checks which bus instance
   * it yields.
   */
  private final Provider<EventBus> interactorBusProvider;
  private final Provider<ResourceManager> resourceManagerProvider;
  private final Provider<ChatReconnectionManager> reconnectionManagerProvider;
  private final Provider<QuestionnaireAnswersView> viewProvider;
  private final Provider<GetQuestionnaireAnswers> getQuestionnaireAnswersProvider;

  public QuestionnaireAnswersViewModule_ProvideAnswersPresenterFactory(
      QuestionnaireAnswersViewModule module,
      Provider<Router> routerProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> reconnectionManagerProvider,
      Provider<QuestionnaireAnswersView> viewProvider,
      Provider<GetQuestionnaireAnswers> getQuestionnaireAnswersProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.reconnectionManagerProvider = reconnectionManagerProvider;
    this.viewProvider = viewProvider;
    this.getQuestionnaireAnswersProvider = getQuestionnaireAnswersProvider;
  }

  @Override
  public AnswersPresenter get() {
    // The providers are read left to right in the exact parameter order of
    // provideAnswersPresenter. Adding or reordering a dependency means changing the fields, both
    // parameter lists and this call together.
    return Preconditions.checkNotNull(
        module.provideAnswersPresenter(
            routerProvider.get(),
            interactorBusProvider.get(),
            resourceManagerProvider.get(),
            reconnectionManagerProvider.get(),
            viewProvider.get(),
            getQuestionnaireAnswersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor with no checks of its own, so a null provider only fails
   * later, when get() dereferences it.
   */
  public static Factory<AnswersPresenter> create(
      QuestionnaireAnswersViewModule module,
      Provider<Router> routerProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> reconnectionManagerProvider,
      Provider<QuestionnaireAnswersView> viewProvider,
      Provider<GetQuestionnaireAnswers> getQuestionnaireAnswersProvider) {
    return new QuestionnaireAnswersViewModule_ProvideAnswersPresenterFactory(module, routerProvider, interactorBusProvider, resourceManagerProvider, reconnectionManagerProvider, viewProvider, getQuestionnaireAnswersProvider);
  }
}
