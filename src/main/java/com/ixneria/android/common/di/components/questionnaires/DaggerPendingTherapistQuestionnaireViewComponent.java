/*
 * Wires the pending-therapist-questionnaires screen into the dependency graph and injects it. A
 * caller gets a Builder, supplies the presentation module, the view module and the parent
 * application component (the questionnaire module is optional), and calls build, which constructs
 * the component and runs initialize once to chain providers together. Application-wide objects
 * such as the two event buses, thread manager, keychain, context and chat reconnection manager are
 * fetched from the parent component through small Factory adapters at the bottom. The view,
 * presenter and adapter are memoized per component instance, and inject passes an activity to a
 * members injector built from the presenter and adapter providers.
 */
package com.ixneria.android.common.di.components.questionnaires;

import android.content.Context;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule_ProvideGetSendedQuestionnairesFactory;
import com.ixneria.android.common.di.modules.views.questionnaires.PendingTherapistQuestionnaireViewModule;
import com.ixneria.android.common.di.modules.views.questionnaires.PendingTherapistQuestionnaireViewModule_ProvideClinicalTestsViewFactory;
import com.ixneria.android.common.di.modules.views.questionnaires.PendingTherapistQuestionnaireViewModule_ProvideQuestionnairesAdapterFactory;
import com.ixneria.android.common.di.modules.views.questionnaires.PendingTherapistQuestionnaireViewModule_ProvideTherapistQuestionnairesPresenterFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.SendedQuestionnaireProvider;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.questionnaires.adapter.BaseQuestionnaireAdapter;
import com.ixneria.android.ui.questionnaires.presenter.TherapistQuestionnairesPresenter;
import com.ixneria.android.ui.questionnaires.view.PendingTherapistQuestionnairesActivity;
import com.ixneria.android.ui.questionnaires.view.PendingTherapistQuestionnairesActivity_MembersInjector;
import com.ixneria.android.ui.questionnaires.view.TherapistQuestionnairesView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Instances come only from Builder.build because the constructor is private; each instance owns
 * its own memoized view, presenter and adapter, so two built components never share them.
 */
public final class DaggerPendingTherapistQuestionnaireViewComponent implements PendingTherapistQuestionnaireViewComponent {
  /**
   * The model bus and interactor bus share the EventBus type but come from separate application
   * component methods, so swapping these two fields would still compile while handing the wrong
   * bus to the interactor factory.
   */
  private Provider<EventBus> getModelBusProvider;

  private Provider<EventBus> getInteractorBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<SendedQuestionnaireProvider> getSendedQuestionnaireProvider;

  /**
   * Not wrapped in DoubleCheck, so every get() calls the questionnaire module's provider method
   * again instead of reusing an earlier result.
   */
  private Provider<GetSendedQuestionnaires> provideGetSendedQuestionnairesProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<TherapistQuestionnairesView> provideClinicalTestsViewProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  /**
   * Memoized with DoubleCheck: the first get() builds the presenter, and every later call,
   * including those from repeated inject calls, returns that same instance for the life of this
   * component.
   */
  private Provider<TherapistQuestionnairesPresenter> provideTherapistQuestionnairesPresenterProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<Context> getContextProvider;

  private Provider<BaseQuestionnaireAdapter> provideQuestionnairesAdapterProvider;

  /**
   * Assigned last in initialize; inject depends on it, and it is non-null once the constructor has
   * returned.
   */
  private MembersInjector<PendingTherapistQuestionnairesActivity> pendingTherapistQuestionnairesActivityMembersInjector;

  /**
   * All wiring happens here at construction, and build has already rejected a Builder missing any
   * required input, so initialize never sees a null module or parent component except through a
   * setter that was never called for QuestionnaireModule, which build fills in.
   */
  private DaggerPendingTherapistQuestionnaireViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider field must be assigned before a factory takes it as an argument,
   * because the factory captures the field's current value; moving the presenter line above the
   * keychain line, for example, would pass a null provider. Only provider chains are built here,
   * and real objects appear on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideRouterProvider = PresentationModule_ProvideRouterFactory.create(builder.presentationModule);
    this.getInteractorBusProvider = new com_ixneria_android_common_di_components_ApplicationComponent_getInteractorBus(builder.applicationComponent);
    this.getResourceManagerProvider = new com_ixneria_android_common_di_components_ApplicationComponent_getResourceManager(builder.applicationComponent);
    this.getModelBusProvider = new com_ixneria_android_common_di_components_ApplicationComponent_getModelBus(builder.applicationComponent);
    this.getThreadManagerProvider = new com_ixneria_android_common_di_components_ApplicationComponent_getThreadManager(builder.applicationComponent);
    this.getSendedQuestionnaireProvider = new com_ixneria_android_common_di_components_ApplicationComponent_getSendedQuestionnaireProvider(builder.applicationComponent);
    // The interactor factory takes the interactor bus, model bus, thread manager and
    // sended-questionnaire provider in that order; the same interactor-bus provider object is also
    // handed to the presenter factory below.
    this.provideGetSendedQuestionnairesProvider = QuestionnaireModule_ProvideGetSendedQuestionnairesFactory.create(builder.questionnaireModule, getInteractorBusProvider, getModelBusProvider, getThreadManagerProvider, getSendedQuestionnaireProvider);
    this.getKeychainProvider = new com_ixneria_android_common_di_components_ApplicationComponent_getKeychainProvider(builder.applicationComponent);
    // The view depends on nothing but the view module, and memoizing it means the presenter and
    // any other consumer of this provider receive one shared view per component.
    this.provideClinicalTestsViewProvider = DoubleCheck.provider(PendingTherapistQuestionnaireViewModule_ProvideClinicalTestsViewFactory.create(builder.pendingTherapistQuestionnaireViewModule));
    this.getChatReconnectionManagerProvider = new com_ixneria_android_common_di_components_ApplicationComponent_getChatReconnectionManager(builder.applicationComponent);
    // Takes the module plus seven providers, whose order must match the factory's create
    // signature; the presenter gets no model bus or thread manager directly, only the interactor
    // that was built with them.
    this.provideTherapistQuestionnairesPresenterProvider = DoubleCheck.provider(PendingTherapistQuestionnaireViewModule_ProvideTherapistQuestionnairesPresenterFactory.create(builder.pendingTherapistQuestionnaireViewModule, provideRouterProvider, getInteractorBusProvider, getResourceManagerProvider, provideGetSendedQuestionnairesProvider, getKeychainProvider, provideClinicalTestsViewProvider, getChatReconnectionManagerProvider));
    this.getContextProvider = new com_ixneria_android_common_di_components_ApplicationComponent_getContext(builder.applicationComponent);
    // The adapter needs only the application Context, and memoizing it keeps a single adapter per
    // component across inject calls.
    this.provideQuestionnairesAdapterProvider = DoubleCheck.provider(PendingTherapistQuestionnaireViewModule_ProvideQuestionnairesAdapterFactory.create(builder.pendingTherapistQuestionnaireViewModule, getContextProvider));
    this.pendingTherapistQuestionnairesActivityMembersInjector = PendingTherapistQuestionnairesActivity_MembersInjector.create(provideTherapistQuestionnairesPresenterProvider, provideQuestionnairesAdapterProvider);
  }

  @Override
  public void inject(PendingTherapistQuestionnairesActivity activity) {
    // Because both injected providers are memoized, building one component and injecting activity
    // A and then activity B gives B the same presenter and adapter that A received.
    pendingTherapistQuestionnairesActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the modules and parent component; each setter rejects null at once and returns the
   * builder for chaining, and setting a value twice keeps the last one.
   */
  public static final class Builder {
    private PresentationModule presentationModule;

    private QuestionnaireModule questionnaireModule;

    private PendingTherapistQuestionnaireViewModule pendingTherapistQuestionnaireViewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Checks run in this order, so when several inputs are missing the exception names the first:
     * with neither the presentation module nor the application component set, it reports
     * PresentationModule. Only QuestionnaireModule has a fallback, a new instance created here
     * when none was given.
     */
    public PendingTherapistQuestionnaireViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (questionnaireModule == null) {
        this.questionnaireModule = new QuestionnaireModule();
      }
      if (pendingTherapistQuestionnaireViewModule == null) {
        throw new IllegalStateException(PendingTherapistQuestionnaireViewModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPendingTherapistQuestionnaireViewComponent(this);
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      // Preconditions.checkNotNull throws NullPointerException here, so a null module fails at the
      // setter rather than later in build.
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder questionnaireModule(QuestionnaireModule questionnaireModule) {
      this.questionnaireModule = Preconditions.checkNotNull(questionnaireModule);
      return this;
    }

    public Builder pendingTherapistQuestionnaireViewModule(
        PendingTherapistQuestionnaireViewModule pendingTherapistQuestionnaireViewModule) {
      this.pendingTherapistQuestionnaireViewModule = Preconditions.checkNotNull(pendingTherapistQuestionnaireViewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts one application component method to a Factory; the parent method is called on each
   * get(), not at construction, so the parent is queried every time this provider is asked.
   */
  private static class com_ixneria_android_common_di_components_ApplicationComponent_getChatReconnectionManager implements Factory<ChatReconnectionManager> {
    private final ApplicationComponent applicationComponent;

    com_ixneria_android_common_di_components_ApplicationComponent_getChatReconnectionManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChatReconnectionManager get() {
      // A null from the parent component becomes a NullPointerException with this message instead
      // of a null reaching the presenter.
      return Preconditions.checkNotNull(applicationComponent.getChatReconnectionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The adapter factory is the only consumer of this provider in initialize.
   */
  private static class com_ixneria_android_common_di_components_ApplicationComponent_getContext implements Factory<Context> {
    private final ApplicationComponent applicationComponent;

    com_ixneria_android_common_di_components_ApplicationComponent_getContext(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(applicationComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to both the interactor and presenter factories, unlike the model bus, which only the
   * interactor factory takes.
   */
  private static class com_ixneria_android_common_di_components_ApplicationComponent_getInteractorBus implements Factory<EventBus> {
    private final ApplicationComponent applicationComponent;

    com_ixneria_android_common_di_components_ApplicationComponent_getInteractorBus(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(applicationComponent.getInteractorBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * In this component the keychain reaches only the presenter factory.
   */
  private static class com_ixneria_android_common_di_components_ApplicationComponent_getKeychainProvider implements Factory<KeychainProvider> {
    private final ApplicationComponent applicationComponent;

    com_ixneria_android_common_di_components_ApplicationComponent_getKeychainProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public KeychainProvider get() {
      return Preconditions.checkNotNull(applicationComponent.getKeychainProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the GetSendedQuestionnaires factory.
   */
  private static class com_ixneria_android_common_di_components_ApplicationComponent_getModelBus implements Factory<EventBus> {
    private final ApplicationComponent applicationComponent;

    com_ixneria_android_common_di_components_ApplicationComponent_getModelBus(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(applicationComponent.getModelBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixneria_android_common_di_components_ApplicationComponent_getResourceManager implements Factory<ResourceManager> {
    private final ApplicationComponent applicationComponent;

    com_ixneria_android_common_di_components_ApplicationComponent_getResourceManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceManager get() {
      return Preconditions.checkNotNull(applicationComponent.getResourceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the GetSendedQuestionnaires factory, as its last argument.
   */
  private static class com_ixneria_android_common_di_components_ApplicationComponent_getSendedQuestionnaireProvider implements Factory<SendedQuestionnaireProvider> {
    private final ApplicationComponent applicationComponent;

    com_ixneria_android_common_di_components_ApplicationComponent_getSendedQuestionnaireProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SendedQuestionnaireProvider get() {
      return Preconditions.checkNotNull(applicationComponent.getSendedQuestionnaireProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the interactor factory; the presenter never receives the thread manager directly.
   */
  private static class com_ixneria_android_common_di_components_ApplicationComponent_getThreadManager implements Factory<ThreadManager> {
    private final ApplicationComponent applicationComponent;

    com_ixneria_android_common_di_components_ApplicationComponent_getThreadManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadManager get() {
      return Preconditions.checkNotNull(applicationComponent.getThreadManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
