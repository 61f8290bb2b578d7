/*
 * Wires the object graph that gives CompletedTherapistQuestionnairesActivity its presenter and its
 * questionnaire adapter. Builder collects the modules and the ApplicationComponent. build()
 * rejects any that is missing, except QuestionnaireModule, which it creates by default.
 * initialize() assigns each provider before anything that takes it. Values such as the two event
 * buses, the thread manager, the keychain and the context are read through the
 * ApplicationComponent on every request. The GetSendedQuestionnaires interactor is built from four
 * of these. The presenter combines it with the router, view and other services. The view,
 * presenter and adapter are each cached once per component by DoubleCheck.
 */
package com.ixneria.android.common.di.components.questionnaires;

import android.content.Context;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule_ProvideGetSendedQuestionnairesFactory;
import com.ixneria.android.common.di.modules.views.questionnaires.CompletedTherapistQuestionnaireViewModule;
import com.ixneria.android.common.di.modules.views.questionnaires.CompletedTherapistQuestionnaireViewModule_ProvideClinicalTestsViewFactory;
import com.ixneria.android.common.di.modules.views.questionnaires.CompletedTherapistQuestionnaireViewModule_ProvideQuestionnairesAdapterFactory;
import com.ixneria.android.common.di.modules.views.questionnaires.CompletedTherapistQuestionnaireViewModule_ProvideTherapistQuestionnairesPresenterFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.SendedQuestionnaireProvider;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.questionnaires.adapter.BaseQuestionnaireAdapter;
import com.ixneria.android.ui.questionnaires.presenter.TherapistQuestionnairesPresenter;
import com.ixneria.android.ui.questionnaires.view.CompletedTherapistQuestionnairesActivity;
import com.ixneria.android.ui.questionnaires.view.CompletedTherapistQuestionnairesActivity_MembersInjector;
import com.ixneria.android.ui.questionnaires.view.TherapistQuestionnairesView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("unchecked")
public final class DaggerCompletedTherapistQuestionnaireViewComponent implements CompletedTherapistQuestionnaireViewComponent {
  /**
   * One of two EventBus providers. This one reads getInteractorBus(), while getModelBusProvider
   * reads getModelBus(), so the two must not be swapped where both are passed.
   */
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<SendedQuestionnaireProvider> getSendedQuestionnaireProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<EventBus> getModelBusProvider;

  /**
   * Not cached: each request calls the QuestionnaireModule method again with fresh values from the
   * four providers it holds.
   */
  private Provider<GetSendedQuestionnaires> provideGetSendedQuestionnairesProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<TherapistQuestionnairesView> provideClinicalTestsViewProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<TherapistQuestionnairesPresenter> provideTherapistQuestionnairesPresenterProvider;

  private Provider<Context> getContextProvider;

  private Provider<BaseQuestionnaireAdapter> provideQuestionnairesAdapterProvider;

  private MembersInjector<CompletedTherapistQuestionnairesActivity> completedTherapistQuestionnairesActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), after its null checks and the
   * QuestionnaireModule default.
   */
  private DaggerCompletedTherapistQuestionnaireViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are declared in a different order from the one used here. What matters is that each
   * provider is assigned before the line that passes it on, because the factories capture the
   * field value at that moment and a still-unassigned field would be passed as null.
   */
  private void initialize(final Builder builder) {

    this.provideRouterProvider =
      PresentationModule_ProvideRouterFactory.create(builder.presentationModule);

    // The anonymous factory copies the ApplicationComponent reference once and asks it on every
    // get(). It throws NullPointerException with the given message when the component returns
    // null.
    this.getInteractorBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent =
        builder.applicationComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
          applicationComponent.getInteractorBus(),
          "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getResourceManagerProvider = new Factory<ResourceManager>() {
      private final ApplicationComponent applicationComponent =
        builder.applicationComponent;

      @Override
      public ResourceManager get() {
        return Preconditions.checkNotNull(
          applicationComponent.getResourceManager(),
          "Cannot return null from a non-@Nullable component method");
      }
    };

    // Same pattern as the interactor bus provider, but it reads the model bus.
    this.getModelBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent =
        builder.applicationComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
          applicationComponent.getModelBus(),
          "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getThreadManagerProvider = new Factory<ThreadManager>() {
      private final ApplicationComponent applicationComponent =
        builder.applicationComponent;

      @Override
      public ThreadManager get() {
        return Preconditions.checkNotNull(
          applicationComponent.getThreadManager(),
          "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getSendedQuestionnaireProvider = new Factory<SendedQuestionnaireProvider>() {
      private final ApplicationComponent applicationComponent =
        builder.applicationComponent;

      @Override
      public SendedQuestionnaireProvider get() {
        return Preconditions.checkNotNull(
          applicationComponent.getSendedQuestionnaireProvider(),
          "Cannot return null from a non-@Nullable component method");
      }
    };

    // Built only after its four inputs exist. Both buses are typed EventBus, so only the argument
    // order decides which bus reaches each parameter.
    this.provideGetSendedQuestionnairesProvider =
        QuestionnaireModule_ProvideGetSendedQuestionnairesFactory.create(
            builder.questionnaireModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getSendedQuestionnaireProvider);

    this.getKeychainProvider = new Factory<KeychainProvider>() {
      private final ApplicationComponent applicationComponent =
        builder.applicationComponent;

      @Override
      public KeychainProvider get() {
        return Preconditions.checkNotNull(
          applicationComponent.getKeychainProvider(),
          "Cannot return null from a non-@Nullable component method");
      }
    };

    // Cached, so the presenter always receives the same view instance for this component's
    // lifetime.
    this.provideClinicalTestsViewProvider =
      DoubleCheck.provider(
        CompletedTherapistQuestionnaireViewModule_ProvideClinicalTestsViewFactory.create(
          builder.completedTherapistQuestionnaireViewModule));

    this.getChatReconnectionManagerProvider = new Factory<ChatReconnectionManager>() {
      private final ApplicationComponent applicationComponent =
          builder.applicationComponent;

      @Override
      public ChatReconnectionManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.getChatReconnectionManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Takes seven providers plus the module, all assigned above. Several of these are plain
    // factories, so the presenter factory may obtain values such as the router or the interactor
    // each time it asks for them. DoubleCheck still makes the presenter itself a single instance.
    this.provideTherapistQuestionnairesPresenterProvider =
      DoubleCheck.provider(
        CompletedTherapistQuestionnaireViewModule_ProvideTherapistQuestionnairesPresenterFactory.create(
          builder.completedTherapistQuestionnaireViewModule,
          provideRouterProvider,
          getInteractorBusProvider,
          getResourceManagerProvider,
          provideGetSendedQuestionnairesProvider,
          getKeychainProvider,
          provideClinicalTestsViewProvider,
            getChatReconnectionManagerProvider));

    // Assigned this late because only the adapter, created next, needs the context.
    this.getContextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent =
        builder.applicationComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
          applicationComponent.getContext(),
          "Cannot return null from a non-@Nullable component method");
      }
    };

    // Cached per component, so repeated inject() calls hand out the same adapter built from the
    // context.
    this.provideQuestionnairesAdapterProvider =
      DoubleCheck.provider(
        CompletedTherapistQuestionnaireViewModule_ProvideQuestionnairesAdapterFactory.create(
          builder.completedTherapistQuestionnaireViewModule,
          getContextProvider));

    // The presenter provider comes first and the adapter provider second, matching the create()
    // parameters.
    this.completedTherapistQuestionnairesActivityMembersInjector =
        CompletedTherapistQuestionnairesActivity_MembersInjector.create(
            provideTherapistQuestionnairesPresenterProvider,
            provideQuestionnairesAdapterProvider);
  }

  /**
   * Sets the activity's presenter and adapter. Both come from DoubleCheck providers, so they are
   * shared across calls on one component.
   */
  @Override
  public void inject(CompletedTherapistQuestionnairesActivity activity) {
    completedTherapistQuestionnairesActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PresentationModule presentationModule;
    private QuestionnaireModule questionnaireModule;
    private CompletedTherapistQuestionnaireViewModule completedTherapistQuestionnaireViewModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Required inputs are checked in this order, so the first missing one is named in the
     * exception. A missing QuestionnaireModule is not an error: a default instance is created and
     * stored in the builder, so a later build() on the same builder reuses it.
     */
    public CompletedTherapistQuestionnaireViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(
          PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (questionnaireModule == null) {
        this.questionnaireModule = new QuestionnaireModule();
      }
      if (completedTherapistQuestionnaireViewModule == null) {
        throw new IllegalStateException(
            CompletedTherapistQuestionnaireViewModule.class.getCanonicalName()
                + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
          ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCompletedTherapistQuestionnaireViewComponent(this);
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    /**
     * Optional, unlike the other setters. Passing null still fails here with NullPointerException
     * rather than falling back to the default.
     */
    public Builder questionnaireModule(QuestionnaireModule questionnaireModule) {
      this.questionnaireModule =
          Preconditions.checkNotNull(questionnaireModule);
      return this;
    }

    public Builder completedTherapistQuestionnaireViewModule(CompletedTherapistQuestionnaireViewModule completedTherapistQuestionnaireViewModule) {
      this.completedTherapistQuestionnaireViewModule = Preconditions.checkNotNull(completedTherapistQuestionnaireViewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
