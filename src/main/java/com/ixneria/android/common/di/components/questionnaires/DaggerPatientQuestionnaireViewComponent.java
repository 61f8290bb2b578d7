/*
 * Builds the dependency graph for the patient questionnaires activity. A Builder collects
 * PatientQuestionnaireViewModule, PresentationModule and the ApplicationComponent, initialize
 * wires the providers, and inject gives the activity two list fragments and a presenter. The
 * pending fragment, completed fragment, view and presenter are each cached per component through
 * DoubleCheck. The event bus, resource manager, keychain and chat reconnection manager are fetched
 * from the ApplicationComponent on each get, and no questionnaire interactors are built here.
 */
package com.ixneria.android.common.di.components.questionnaires;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.common.di.modules.views.questionnaires.PatientQuestionnaireViewModule;
import com.ixneria.android.common.di.modules.views.questionnaires.PatientQuestionnaireViewModule_ProvideClinicalTestsPresenterFactory;
import com.ixneria.android.common.di.modules.views.questionnaires.PatientQuestionnaireViewModule_ProvideClinicalTestsViewFactory;
import com.ixneria.android.common.di.modules.views.questionnaires.PatientQuestionnaireViewModule_ProvideCompletedFragmentFactory;
import com.ixneria.android.common.di.modules.views.questionnaires.PatientQuestionnaireViewModule_ProvidePendingFragmentFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.questionnaires.presenter.PatientQuestionnairesPresenter;
import com.ixneria.android.ui.questionnaires.view.PatientQuestionnaireListFragment;
import com.ixneria.android.ui.questionnaires.view.PatientQuestionnairesActivity;
import com.ixneria.android.ui.questionnaires.view.PatientQuestionnairesActivity_MembersInjector;
import com.ixneria.android.ui.questionnaires.view.PatientQuestionnairesView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerPatientQuestionnaireViewComponent
    implements PatientQuestionnaireViewComponent {
  /**
   * The pending and completed fragments share a type but have separate providers and caches, so
   * they are two distinct instances. Their order in the injector's create call decides which
   * activity field gets which.
   */
  private Provider<PatientQuestionnaireListFragment> providePendingFragmentProvider;

  private Provider<PatientQuestionnaireListFragment> provideCompletedFragmentProvider;

  /**
   * Uncached here: each get goes back to the PresentationModule factory.
   */
  private Provider<Router> provideRouterProvider;

  private Provider<EventBus> getInteractorBusProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<PatientQuestionnairesView> provideClinicalTestsViewProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<PatientQuestionnairesPresenter>
      provideClinicalTestsPresenterProvider;

  private MembersInjector<PatientQuestionnairesActivity>
      patientQuestionnairesActivityMembersInjector;

  /**
   * The only way in is builder().build(), which validates all three required inputs first.
   */
  private DaggerPatientQuestionnaireViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider passed to a create call must already be assigned, because the presenter and
   * injector factories copy the values they receive.
   */
  private void initialize(final Builder builder) {

    this.providePendingFragmentProvider =
        DoubleCheck.provider(
            PatientQuestionnaireViewModule_ProvidePendingFragmentFactory.create(
                builder.patientQuestionnaireViewModule));

    this.provideCompletedFragmentProvider =
        DoubleCheck.provider(
            PatientQuestionnaireViewModule_ProvideCompletedFragmentFactory.create(
                builder.patientQuestionnaireViewModule));

    this.provideRouterProvider =
        PresentationModule_ProvideRouterFactory.create(builder.presentationModule);

    // The ApplicationComponent is captured once from the builder and queried on every get. A null
    // result raises NullPointerException with the message below.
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

    // Cached, so the presenter below is always paired with this one view for the component's
    // lifetime.
    this.provideClinicalTestsViewProvider =
        DoubleCheck.provider(
            PatientQuestionnaireViewModule_ProvideClinicalTestsViewFactory.create(
                builder.patientQuestionnaireViewModule));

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

    // Six providers follow the module, in the factory's parameter order. Unlike the list
    // presenter, this one receives no interactors or real-time controllers.
    this.provideClinicalTestsPresenterProvider =
        DoubleCheck.provider(
            PatientQuestionnaireViewModule_ProvideClinicalTestsPresenterFactory.create(
                builder.patientQuestionnaireViewModule,
                provideRouterProvider,
                getInteractorBusProvider,
                getResourceManagerProvider,
                getKeychainProvider,
                provideClinicalTestsViewProvider,
                getChatReconnectionManagerProvider));

    // The order is pending fragment, completed fragment, then presenter, matching the injector's
    // create signature.
    this.patientQuestionnairesActivityMembersInjector =
        PatientQuestionnairesActivity_MembersInjector.create(
            providePendingFragmentProvider,
            provideCompletedFragmentProvider,
            provideClinicalTestsPresenterProvider);
  }

  @Override
  public void inject(PatientQuestionnairesActivity activity) {
    patientQuestionnairesActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PatientQuestionnaireViewModule patientQuestionnaireViewModule;

    private PresentationModule presentationModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Every module stored in this builder is required. Any missing one throws
     * IllegalStateException naming its class, and none gets a default.
     */
    public PatientQuestionnaireViewComponent build() {
      if (patientQuestionnaireViewModule == null) {
        throw new IllegalStateException(
            PatientQuestionnaireViewModule.class.getCanonicalName() + " must be set");
      }
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPatientQuestionnaireViewComponent(this);
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    /**
     * Only null-checks its argument and returns this. The module is not stored, and initialize
     * reads no QuestionnaireModule.
     */
    @Deprecated
    public Builder questionnaireModule(QuestionnaireModule questionnaireModule) {
      Preconditions.checkNotNull(questionnaireModule);
      return this;
    }

    /**
     * Rejects null and stores the module that supplies the fragments, view and presenter.
     */
    public Builder patientQuestionnaireViewModule(
        PatientQuestionnaireViewModule patientQuestionnaireViewModule) {
      this.patientQuestionnaireViewModule =
          Preconditions.checkNotNull(patientQuestionnaireViewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
