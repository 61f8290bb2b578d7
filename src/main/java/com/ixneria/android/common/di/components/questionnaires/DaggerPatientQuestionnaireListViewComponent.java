/*
 * Builds the dependency graph for the patient questionnaire list fragment. A Builder collects the
 * modules and the ApplicationComponent, initialize wires one Provider per dependency, and inject
 * hands the presenter and adapter to the fragment. Application-wide services, such as the two
 * event buses, thread manager, resource manager, keychain and real-time controllers, are fetched
 * from the ApplicationComponent on every get. The view, presenter and adapter are wrapped in
 * DoubleCheck, so each component instance creates them once. The two questionnaire interactors
 * come from QuestionnaireModule over the shared buses and thread manager and feed the presenter,
 * and build must succeed before inject can run.
 */
package com.ixneria.android.common.di.components.questionnaires;

import android.content.Context;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule_ProvideGetQuestionnaireFactory;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule_ProvideGetSendedQuestionnairesFactory;
import com.ixneria.android.common.di.modules.views.questionnaires.PatientQuestionnaireListViewModule;
import com.ixneria.android.common.di.modules.views.questionnaires.PatientQuestionnaireListViewModule_ProvideClinicalTestsAdapterFactory;
import com.ixneria.android.common.di.modules.views.questionnaires.PatientQuestionnaireListViewModule_ProvideSendClinicalTestListPresenterFactory;
import com.ixneria.android.common.di.modules.views.questionnaires.PatientQuestionnaireListViewModule_ProvideSendClinicalTestsListViewFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.QuestionnaireProvider;
import com.ixneria.android.core.interactors.common.modelproviders.SendedQuestionnaireProvider;
import com.ixneria.android.core.interactors.questionnaires.GetQuestionnaire;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.core.realtime.controller.AnsweredQuestionnaireRealTimeController;
import com.ixneria.android.core.realtime.controller.NewQuestionnaireRealTimeController;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.questionnaires.adapter.QuestionnaireAdapter;
import com.ixneria.android.ui.questionnaires.presenter.PatientQuestionnaireListPresenter;
import com.ixneria.android.ui.questionnaires.view.PatientQuestionnaireListFragment;
import com.ixneria.android.ui.questionnaires.view.PatientQuestionnaireListFragment_MembersInjector;
import com.ixneria.android.ui.questionnaires.view.PatientQuestionnaireListView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Instances exist only through Builder.build, because the constructor is private; all wiring
 * happens once in the constructor, and inject only reads the finished providers.
 */
public final class DaggerPatientQuestionnaireListViewComponent implements PatientQuestionnaireListViewComponent {
  /**
   * Not wrapped in DoubleCheck, so this component keeps no Router of its own, and each get goes
   * back to the PresentationModule factory.
   */
  private Provider<Router> provideRouterProvider;

  /**
   * The interactor bus and the model bus are both EventBus providers and differ only in which
   * ApplicationComponent getter they call, so swapping them in a create call would still compile.
   */
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<SendedQuestionnaireProvider> getSendedQuestionnaireProvider;

  private Provider<GetSendedQuestionnaires> provideGetSendedQuestionnairesProvider;

  private Provider<QuestionnaireProvider> getQuestionnaireProvider;

  private Provider<GetQuestionnaire> provideGetQuestionnaireProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  /**
   * Cached through DoubleCheck, so the presenter is always built against the single view instance
   * this component holds.
   */
  private Provider<PatientQuestionnaireListView> provideSendClinicalTestsListViewProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<NewQuestionnaireRealTimeController>
      getNewQuestionnaireRealTimeControllerProvider;

  private Provider<AnsweredQuestionnaireRealTimeController>
      getAnsweredQuestionnaireRealTimeControllerProvider;

  private Provider<PatientQuestionnaireListPresenter>
      provideSendClinicalTestListPresenterProvider;

  private Provider<Context> getContextProvider;

  private Provider<QuestionnaireAdapter> provideClinicalTestsAdapterProvider;

  /**
   * Assigned last in initialize because it needs the presenter and adapter providers to exist
   * already.
   */
  private MembersInjector<PatientQuestionnaireListFragment>
      patientQuestionnaireListFragmentMembersInjector;

  /**
   * Callers reach this through builder().build(), which rejects missing required modules before
   * any provider is wired.
   */
  private DaggerPatientQuestionnaireListViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call and each captured field copies the provider values at that
   * moment. A provider must therefore be assigned before any factory that takes it, or that
   * factory would hold null.
   */
  private void initialize(final Builder builder) {

    this.provideRouterProvider =
        PresentationModule_ProvideRouterFactory.create(builder.presentationModule);

    // The field initializer captures builder.applicationComponent when this factory is built. Each
    // get asks the component again, and a null result throws NullPointerException with the message
    // below.
    this.getInteractorBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.getInteractorBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same pattern as the bus factory: there is no caching here, so every get is a fresh call to
    // the ApplicationComponent getter.
    this.getResourceManagerProvider =
        new Factory<ResourceManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ResourceManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.getResourceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getModelBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.getModelBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getThreadManagerProvider =
        new Factory<ThreadManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ThreadManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.getThreadManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getSendedQuestionnaireProvider =
        new Factory<SendedQuestionnaireProvider>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public SendedQuestionnaireProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getSendedQuestionnaireProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Not cached: every get asks QuestionnaireModule for a new interactor, built from the shared
    // interactor bus, model bus and thread manager plus SendedQuestionnaireProvider.
    this.provideGetSendedQuestionnairesProvider =
        QuestionnaireModule_ProvideGetSendedQuestionnairesFactory.create(
            builder.questionnaireModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getSendedQuestionnaireProvider);

    this.getQuestionnaireProvider =
        new Factory<QuestionnaireProvider>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public QuestionnaireProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getQuestionnaireProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Uses the same bus and thread manager providers as GetSendedQuestionnaires, but is backed by
    // QuestionnaireProvider instead of SendedQuestionnaireProvider.
    this.provideGetQuestionnaireProvider =
        QuestionnaireModule_ProvideGetQuestionnaireFactory.create(
            builder.questionnaireModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getQuestionnaireProvider);

    this.getKeychainProvider =
        new Factory<KeychainProvider>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public KeychainProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getKeychainProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck calls the module on the first get and returns that result on every later get. It
    // locks, so concurrent first calls still yield one instance.
    this.provideSendClinicalTestsListViewProvider =
        DoubleCheck.provider(
            PatientQuestionnaireListViewModule_ProvideSendClinicalTestsListViewFactory.create(
                builder.patientQuestionnaireListViewModule));

    // Comes from the ApplicationComponent, like the two real-time controllers below, so this
    // component shares those objects rather than owning them.
    this.getChatReconnectionManagerProvider =
        new Factory<ChatReconnectionManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ChatReconnectionManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.getChatReconnectionManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getNewQuestionnaireRealTimeControllerProvider =
        new Factory<NewQuestionnaireRealTimeController>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public NewQuestionnaireRealTimeController get() {
            return Preconditions.checkNotNull(
                applicationComponent.getNewQuestionnaireRealTimeController(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getAnsweredQuestionnaireRealTimeControllerProvider =
        new Factory<AnsweredQuestionnaireRealTimeController>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public AnsweredQuestionnaireRealTimeController get() {
            return Preconditions.checkNotNull(
                applicationComponent.getAnsweredQuestionnaireRealTimeController(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Ten providers follow the module, in the order the factory's create signature expects.
    // DoubleCheck gives one presenter per component even if inject runs several times.
    this.provideSendClinicalTestListPresenterProvider =
        DoubleCheck.provider(
            PatientQuestionnaireListViewModule_ProvideSendClinicalTestListPresenterFactory.create(
                builder.patientQuestionnaireListViewModule,
                provideRouterProvider,
                getInteractorBusProvider,
                getResourceManagerProvider,
                provideGetSendedQuestionnairesProvider,
                provideGetQuestionnaireProvider,
                getKeychainProvider,
                provideSendClinicalTestsListViewProvider,
                getChatReconnectionManagerProvider,
                getNewQuestionnaireRealTimeControllerProvider,
                getAnsweredQuestionnaireRealTimeControllerProvider));

    // The application Context; in this component only the adapter provider reads it.
    this.getContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The cached adapter, built from the list view module and the application Context.
    this.provideClinicalTestsAdapterProvider =
        DoubleCheck.provider(
            PatientQuestionnaireListViewModule_ProvideClinicalTestsAdapterFactory.create(
                builder.patientQuestionnaireListViewModule, getContextProvider));

    // The presenter comes first and the adapter second, matching the order the fragment injector's
    // create takes them.
    this.patientQuestionnaireListFragmentMembersInjector =
        PatientQuestionnaireListFragment_MembersInjector.create(
            provideSendClinicalTestListPresenterProvider,
            provideClinicalTestsAdapterProvider);
  }

  @Override
  public void inject(PatientQuestionnaireListFragment fragment) {
    patientQuestionnaireListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Each setter rejects null with NullPointerException and returns this for chaining; build then
   * checks what was set.
   */
  public static final class Builder {
    private PresentationModule presentationModule;

    private QuestionnaireModule questionnaireModule;

    private PatientQuestionnaireListViewModule patientQuestionnaireListViewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: setting only presentationModule, patientQuestionnaireListViewModule and
     * applicationComponent succeeds, with a default QuestionnaireModule. Leaving out any of those
     * three throws IllegalStateException naming the missing class.
     */
    public PatientQuestionnaireListViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      // QuestionnaireModule is the only optional module here. The default is stored back on the
      // builder because initialize reads builder.questionnaireModule directly.
      if (questionnaireModule == null) {
        this.questionnaireModule = new QuestionnaireModule();
      }
      if (patientQuestionnaireListViewModule == null) {
        throw new IllegalStateException(
            PatientQuestionnaireListViewModule.class.getCanonicalName()
                + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPatientQuestionnaireListViewComponent(this);
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder questionnaireModule(QuestionnaireModule questionnaireModule) {
      this.questionnaireModule = Preconditions.checkNotNull(questionnaireModule);
      return this;
    }

    public Builder patientQuestionnaireListViewModule(
        PatientQuestionnaireListViewModule patientQuestionnaireListViewModule) {
      this.patientQuestionnaireListViewModule =
          Preconditions.checkNotNull(patientQuestionnaireListViewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
