/*
 * Assembles the objects for the send-questionnaires screen. A Builder collects the modules and the
 * ApplicationComponent, and build() checks them and creates the component, whose constructor wires
 * a chain of Providers once in initialize. Application-wide objects such as the two EventBus
 * instances, ThreadManager, Context and the questionnaire model providers are fetched from
 * ApplicationComponent through small Factory wrappers that reject null. These feed the
 * QuestionnaireModule interactor factories, which in turn feed the presenter. inject() then pushes
 * the presenter and the adapter into a SendQuestionnairesActivity, and the view, presenter and
 * adapter are cached per component instance.
 */
package com.ixneria.android.common.di.components.questionnaires;

import android.content.Context;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule_ProvideGetAvailableQuestionnariesFactory;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule_ProvideGetSendQuestionnaireFactory;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule_ProvideGetSendedQuestionnairesFactory;
import com.ixneria.android.common.di.modules.views.questionnaires.SendQuestionnaireViewModule;
import com.ixneria.android.common.di.modules.views.questionnaires.SendQuestionnaireViewModule_ProvideClinicalTestsToSendAdapterFactory;
import com.ixneria.android.common.di.modules.views.questionnaires.SendQuestionnaireViewModule_ProvideSendClinicalTestsPresenterFactory;
import com.ixneria.android.common.di.modules.views.questionnaires.SendQuestionnaireViewModule_ProvideSendClinicalTestsViewFactory;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.QuestionnaireProvider;
import com.ixneria.android.core.interactors.common.modelproviders.SendedQuestionnaireProvider;
import com.ixneria.android.core.interactors.questionnaires.GetAvailableQuestionnaires;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.core.interactors.questionnaires.SendQuestionnaire;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.questionnaires.adapter.QuestionnairesToSendAdapter;
import com.ixneria.android.ui.questionnaires.presenter.SendQuestionnairesPresenter;
import com.ixneria.android.ui.questionnaires.view.SendQuestionnairesActivity;
import com.ixneria.android.ui.questionnaires.view.SendQuestionnairesActivity_MembersInjector;
import com.ixneria.android.ui.questionnaires.view.SendQuestionnairesView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Each instance owns its own cached view, presenter and adapter, so a fresh set of these needs a
 * new component built through builder().
 */
public final class DaggerSendQuestionnairesViewComponent implements SendQuestionnairesViewComponent {
  /**
   * All Provider fields are assigned once in initialize; an object is created or fetched only when
   * get() is called on its provider.
   */
  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<EventBus> getInteractorBusProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<SendedQuestionnaireProvider> getSendedQuestionnaireProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() goes back to the module factory instead of returning
   * a stored instance.
   */
  private Provider<SendQuestionnaire> provideGetSendQuestionnaireProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<QuestionnaireProvider> getQuestionnaireProvider;

  private Provider<GetAvailableQuestionnaires> provideGetAvailableQuestionnariesProvider;

  private Provider<GetSendedQuestionnaires> provideGetSendedQuestionnairesProvider;

  private Provider<SendQuestionnairesView> provideSendClinicalTestsViewProvider;

  private Provider<SendQuestionnairesPresenter> provideSendClinicalTestsPresenterProvider;

  private Provider<Context> getContextProvider;

  private Provider<QuestionnairesToSendAdapter> provideClinicalTestsToSendAdapterProvider;

  /**
   * Writes the presenter and the adapter into the activity; it is created last because it needs
   * both of those providers already assigned.
   */
  private MembersInjector<SendQuestionnairesActivity> sendQuestionnairesActivityMembersInjector;

  /**
   * Reached only through Builder.build(), which has already ensured that every module and the
   * ApplicationComponent are non-null.
   */
  private DaggerSendQuestionnairesViewComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers chain the setter methods on the returned Builder and then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create() call receives the current value of the provider fields
   * passed to it. If, for example, getInteractorBusProvider were assigned after the
   * send-questionnaire factory, that factory would hold null.
   */
  private void initialize(final Builder builder) {

    this.provideRouterProvider = PresentationModule_ProvideRouterFactory.create(builder.presentationModule);

    // The anonymous Factory copies builder.applicationComponent into its own final field, so later
    // changes to the Builder do not reach it; the bus is fetched again on every get().
    this.getInteractorBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            // checkNotNull throws NullPointerException with this message if the application
            // component returns null, so a missing object fails at injection time.
            return Preconditions.checkNotNull(
                applicationComponent.getInteractorBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getResourceManagerProvider =
        new Factory<ResourceManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ResourceManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.getResourceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // This is a second, separate EventBus, told apart from the interactor bus only by the
    // ApplicationComponent method it calls; each interactor factory takes the interactor bus first
    // and the model bus second.
    this.getModelBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.getModelBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getThreadManagerProvider =
        new Factory<ThreadManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ThreadManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.getThreadManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Shared by the SendQuestionnaire and GetSendedQuestionnaires factories, so it must be
    // assigned before either of them.
    this.getSendedQuestionnaireProvider =
        new Factory<SendedQuestionnaireProvider>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SendedQuestionnaireProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getSendedQuestionnaireProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each interactor factory takes the module, the interactor bus, the model bus, the thread
    // manager and one model provider, in that order.
    this.provideGetSendQuestionnaireProvider =
        QuestionnaireModule_ProvideGetSendQuestionnaireFactory.create(
            builder.questionnaireModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getSendedQuestionnaireProvider);

    this.getQuestionnaireProvider =
        new Factory<QuestionnaireProvider>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public QuestionnaireProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getQuestionnaireProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Unlike the two sent-questionnaire interactors, this one reads from QuestionnaireProvider
    // rather than SendedQuestionnaireProvider.
    this.provideGetAvailableQuestionnariesProvider =
        QuestionnaireModule_ProvideGetAvailableQuestionnariesFactory.create(
            builder.questionnaireModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getQuestionnaireProvider);

    this.provideGetSendedQuestionnairesProvider =
        QuestionnaireModule_ProvideGetSendedQuestionnairesFactory.create(
            builder.questionnaireModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getSendedQuestionnaireProvider);

    // DoubleCheck.provider caches the first result using double-checked locking, so every get()
    // returns the same view for this component.
    this.provideSendClinicalTestsViewProvider =
        DoubleCheck.provider(
            SendQuestionnaireViewModule_ProvideSendClinicalTestsViewFactory.create(
                builder.sendQuestionnaireViewModule));

    this.getChatReconnectionManagerProvider =
        new Factory<ChatReconnectionManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ChatReconnectionManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.getChatReconnectionManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter is cached as well. Because it is built once, each of the three unscoped
    // interactors it receives is also created only once per component, even though their own
    // providers would make new calls each time.
    this.provideSendClinicalTestsPresenterProvider =
        DoubleCheck.provider(
            SendQuestionnaireViewModule_ProvideSendClinicalTestsPresenterFactory.create(
                builder.sendQuestionnaireViewModule,
                provideRouterProvider,
                getInteractorBusProvider,
                getResourceManagerProvider,
                provideGetSendQuestionnaireProvider,
                provideGetAvailableQuestionnariesProvider,
                provideGetSendedQuestionnairesProvider,
                provideSendClinicalTestsViewProvider,
                getChatReconnectionManagerProvider));

    this.getContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.getContext(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The adapter is cached too and is built from the application Context.
    this.provideClinicalTestsToSendAdapterProvider =
        DoubleCheck.provider(
            SendQuestionnaireViewModule_ProvideClinicalTestsToSendAdapterFactory.create(
                builder.sendQuestionnaireViewModule, getContextProvider));

    this.sendQuestionnairesActivityMembersInjector =
        SendQuestionnairesActivity_MembersInjector.create(
            provideSendClinicalTestsPresenterProvider, provideClinicalTestsToSendAdapterProvider);
  }

  /**
   * Repeated calls inject the same cached presenter and adapter instances.
   */
  @Override
  public void inject(SendQuestionnairesActivity sendQuestionnairesActivity) {
    sendQuestionnairesActivityMembersInjector.injectMembers(sendQuestionnairesActivity);
  }

  /**
   * Holds the four inputs until build(); each setter rejects null at once.
   */
  public static final class Builder {
    private PresentationModule presentationModule;

    private QuestionnaireModule questionnaireModule;

    private SendQuestionnaireViewModule sendQuestionnaireViewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Only QuestionnaireModule is optional and gets a default instance; a missing
     * PresentationModule, SendQuestionnaireViewModule or ApplicationComponent throws
     * IllegalStateException naming the class. Example:
     * builder().applicationComponent(app).presentationModule(p).build() passes the first check,
     * gets a default QuestionnaireModule and then fails on the view module.
     */
    public SendQuestionnairesViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (questionnaireModule == null) {
        questionnaireModule = new QuestionnaireModule();
      }
      if (sendQuestionnaireViewModule == null) {
        throw new IllegalStateException(SendQuestionnaireViewModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSendQuestionnairesViewComponent(this);
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      // Passing null throws NullPointerException here, before build() is ever reached.
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder questionnaireModule(QuestionnaireModule questionnaireModule) {
      this.questionnaireModule = Preconditions.checkNotNull(questionnaireModule);
      return this;
    }

    public Builder sendQuestionnaireViewModule(SendQuestionnaireViewModule sendQuestionnaireViewModule) {
      this.sendQuestionnaireViewModule = Preconditions.checkNotNull(sendQuestionnaireViewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
