/*
 * Wires the questionnaire-answers screen into the dependency graph. A Builder gathers the
 * presentation module, the answers view module, the parent application component and an optional
 * questionnaire module, and build constructs the component, which chains providers once in
 * initialize. Parent-component services arrive through small Factory adapters that call the
 * matching application component method on each get() and reject null. The answers view, presenter
 * and answer adapter are memoized per component, and inject passes an activity to a members
 * injector built from the presenter and adapter providers.
 */
package com.ixneria.android.common.di.components.questionnaires;

import android.content.Context;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule_ProvideGetQuestionnaireAnswersFactory;
import com.ixneria.android.common.di.modules.views.questionnaires.QuestionnaireAnswersViewModule;
import com.ixneria.android.common.di.modules.views.questionnaires.QuestionnaireAnswersViewModule_ProvideAnswerAdapterFactory;
import com.ixneria.android.common.di.modules.views.questionnaires.QuestionnaireAnswersViewModule_ProvideAnswersPresenterFactory;
import com.ixneria.android.common.di.modules.views.questionnaires.QuestionnaireAnswersViewModule_ProvideQuestionnaireAnswersViewFactory;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.QuestionnaireAnswerProvider;
import com.ixneria.android.core.interactors.questionnaires.GetQuestionnaireAnswers;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.questionnaires.adapter.AnswerAdapter;
import com.ixneria.android.ui.questionnaires.presenter.AnswersPresenter;
import com.ixneria.android.ui.questionnaires.view.QuestionnaireAnswersActivity;
import com.ixneria.android.ui.questionnaires.view.QuestionnaireAnswersActivity_MembersInjector;
import com.ixneria.android.ui.questionnaires.view.QuestionnaireAnswersView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * The private constructor means build is the only way to obtain an instance, so every instance has
 * passed build's checks before initialize runs.
 */
public final class DaggerQuestionnaireAnswersViewComponent implements QuestionnaireAnswersViewComponent {
  /**
   * Both bus fields hold EventBus providers from different parent methods; the compiler cannot
   * catch them being swapped in initialize.
   */
  private Provider<EventBus> getModelBusProvider;

  private Provider<EventBus> getInteractorBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<QuestionnaireAnswerProvider> getQuestionnaireAnswerProvider;

  /**
   * Left unscoped, so each get() calls the questionnaire module's provider method again rather
   * than returning a cached interactor.
   */
  private Provider<GetQuestionnaireAnswers> provideGetQuestionnaireAnswersProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<QuestionnaireAnswersView> provideQuestionnaireAnswersViewProvider;

  /**
   * Memoized with DoubleCheck, so one AnswersPresenter serves every inject call on this component.
   */
  private Provider<AnswersPresenter> provideAnswersPresenterProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<Context> getContextProvider;

  private Provider<AnswerAdapter> provideAnswerAdapterProvider;

  /**
   * Built last in initialize from the presenter and adapter providers; inject relies on it being
   * set.
   */
  private MembersInjector<QuestionnaireAnswersActivity> questionnaireAnswersActivityMembersInjector;

  private DaggerQuestionnaireAnswersViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before the factory that takes it; for instance, the
   * answer-provider field is set just before the interactor factory reads it, and reversing those
   * two lines would pass null. No objects are created until a provider's get() is first called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideRouterProvider = PresentationModule_ProvideRouterFactory.create(builder.presentationModule);
    this.getInteractorBusProvider = new com_ixneria_android_common_di_components_ApplicationComponent_getInteractorBus(builder.applicationComponent);
    this.getResourceManagerProvider = new com_ixneria_android_common_di_components_ApplicationComponent_getResourceManager(builder.applicationComponent);
    this.getModelBusProvider = new com_ixneria_android_common_di_components_ApplicationComponent_getModelBus(builder.applicationComponent);
    this.getThreadManagerProvider = new com_ixneria_android_common_di_components_ApplicationComponent_getThreadManager(builder.applicationComponent);
    this.getQuestionnaireAnswerProvider = new com_ixneria_android_common_di_components_ApplicationComponent_getQuestionnaireAnswerProvider(builder.applicationComponent);
    // Arguments follow the factory's order: interactor bus, model bus, thread manager, then the
    // questionnaire answer provider.
    this.provideGetQuestionnaireAnswersProvider = QuestionnaireModule_ProvideGetQuestionnaireAnswersFactory.create(builder.questionnaireModule, getInteractorBusProvider, getModelBusProvider, getThreadManagerProvider, getQuestionnaireAnswerProvider);
    // Depends only on the view module; memoizing it gives the presenter and any other consumer one
    // shared view per component.
    this.provideQuestionnaireAnswersViewProvider = DoubleCheck.provider(QuestionnaireAnswersViewModule_ProvideQuestionnaireAnswersViewFactory.create(builder.questionnaireAnswersViewModule));
    this.getChatReconnectionManagerProvider = new com_ixneria_android_common_di_components_ApplicationComponent_getChatReconnectionManager(builder.applicationComponent);
    // The argument order differs from the pending-questionnaire component: chat reconnection and
    // the view come before the interactor, which is last, and no keychain is passed.
    this.provideAnswersPresenterProvider = DoubleCheck.provider(QuestionnaireAnswersViewModule_ProvideAnswersPresenterFactory.create(builder.questionnaireAnswersViewModule, provideRouterProvider, getInteractorBusProvider, getResourceManagerProvider, getChatReconnectionManagerProvider, provideQuestionnaireAnswersViewProvider, provideGetQuestionnaireAnswersProvider));
    this.getContextProvider = new com_ixneria_android_common_di_components_ApplicationComponent_getContext(builder.applicationComponent);
    // The adapter takes only the application Context and is memoized, so repeated inject calls
    // reuse one adapter.
    this.provideAnswerAdapterProvider = DoubleCheck.provider(QuestionnaireAnswersViewModule_ProvideAnswerAdapterFactory.create(builder.questionnaireAnswersViewModule, getContextProvider));
    this.questionnaireAnswersActivityMembersInjector = QuestionnaireAnswersActivity_MembersInjector.create(provideAnswersPresenterProvider, provideAnswerAdapterProvider);
  }

  @Override
  public void inject(QuestionnaireAnswersActivity activity) {
    // With memoized providers, injecting two activities from one component gives both the same
    // presenter and adapter.
    questionnaireAnswersActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters reject null immediately and return the builder, so calls can be chained in any order
   * before build.
   */
  public static final class Builder {
    private PresentationModule presentationModule;

    private QuestionnaireModule questionnaireModule;

    private QuestionnaireAnswersViewModule questionnaireAnswersViewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The check order here is presentation module, view module, then application component, so if
     * the view module and application component are both missing, the exception names
     * QuestionnaireAnswersViewModule. A missing QuestionnaireModule is replaced by a new instance
     * instead of failing.
     */
    public QuestionnaireAnswersViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (questionnaireAnswersViewModule == null) {
        throw new IllegalStateException(QuestionnaireAnswersViewModule.class.getCanonicalName() + " must be set");
      }
      if (questionnaireModule == null) {
        this.questionnaireModule = new QuestionnaireModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQuestionnaireAnswersViewComponent(this);
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      // Preconditions.checkNotNull throws NullPointerException at the setter, before build is
      // reached.
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder questionnaireModule(QuestionnaireModule questionnaireModule) {
      this.questionnaireModule = Preconditions.checkNotNull(questionnaireModule);
      return this;
    }

    public Builder questionnaireAnswersViewModule(
        QuestionnaireAnswersViewModule questionnaireAnswersViewModule) {
      this.questionnaireAnswersViewModule = Preconditions.checkNotNull(questionnaireAnswersViewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Each adapter class keeps a reference to the parent component and defers the real lookup to
   * get().
   */
  private static class com_ixneria_android_common_di_components_ApplicationComponent_getChatReconnectionManager implements Factory<ChatReconnectionManager> {
    private final ApplicationComponent applicationComponent;

    com_ixneria_android_common_di_components_ApplicationComponent_getChatReconnectionManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChatReconnectionManager get() {
      // A null from the parent method becomes a NullPointerException with this message rather than
      // a null dependency.
      return Preconditions.checkNotNull(applicationComponent.getChatReconnectionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixneria_android_common_di_components_ApplicationComponent_getContext implements Factory<Context> {
    private final ApplicationComponent applicationComponent;

    com_ixneria_android_common_di_components_ApplicationComponent_getContext(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      // Only the answer adapter factory consumes the Context.
      return Preconditions.checkNotNull(applicationComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixneria_android_common_di_components_ApplicationComponent_getInteractorBus implements Factory<EventBus> {
    private final ApplicationComponent applicationComponent;

    com_ixneria_android_common_di_components_ApplicationComponent_getInteractorBus(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventBus get() {
      // The interactor bus goes to both the interactor and the presenter factories.
      return Preconditions.checkNotNull(applicationComponent.getInteractorBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixneria_android_common_di_components_ApplicationComponent_getModelBus implements Factory<EventBus> {
    private final ApplicationComponent applicationComponent;

    com_ixneria_android_common_di_components_ApplicationComponent_getModelBus(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventBus get() {
      // Only the GetQuestionnaireAnswers factory receives the model bus.
      return Preconditions.checkNotNull(applicationComponent.getModelBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixneria_android_common_di_components_ApplicationComponent_getQuestionnaireAnswerProvider implements Factory<QuestionnaireAnswerProvider> {
    private final ApplicationComponent applicationComponent;

    com_ixneria_android_common_di_components_ApplicationComponent_getQuestionnaireAnswerProvider(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public QuestionnaireAnswerProvider get() {
      // Supplies the last argument of the GetQuestionnaireAnswers factory and is used nowhere else
      // here.
      return Preconditions.checkNotNull(applicationComponent.getQuestionnaireAnswerProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixneria_android_common_di_components_ApplicationComponent_getResourceManager implements Factory<ResourceManager> {
    private final ApplicationComponent applicationComponent;

    com_ixneria_android_common_di_components_ApplicationComponent_getResourceManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceManager get() {
      // Used only by the presenter factory.
      return Preconditions.checkNotNull(applicationComponent.getResourceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixneria_android_common_di_components_ApplicationComponent_getThreadManager implements Factory<ThreadManager> {
    private final ApplicationComponent applicationComponent;

    com_ixneria_android_common_di_components_ApplicationComponent_getThreadManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadManager get() {
      // Reaches only the interactor factory; the presenter never receives the thread manager
      // directly.
      return Preconditions.checkNotNull(applicationComponent.getThreadManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
