/*
 * Builds the dependency graph that injects a presenter into a PendingProcessQuestionnairesBadge.
 * The Builder takes the required view module and ApplicationComponent and defaults
 * QuestionnaireModule and UserModule. build() passes the builder to the constructor, whose
 * initialize() assigns one Provider field per dependency in dependency order. Both questionnaire
 * real-time controllers come straight from the application component rather than from a module.
 * The badge view and presenter are memoized per component, so inject() gives every badge the same
 * presenter.
 */
package com.ixneria.android.common.di.components.badges;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule_ProvideGetSendedQuestionnairesFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserMeFactory;
import com.ixneria.android.common.di.modules.views.badges.PendingProcessQuestionnairesBadgeViewModule;
import com.ixneria.android.common.di.modules.views.badges.PendingProcessQuestionnairesBadgeViewModule_ProvideBadgeViewFactory;
import com.ixneria.android.common.di.modules.views.badges.PendingProcessQuestionnairesBadgeViewModule_ProvidePresenterFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.SendedQuestionnaireProvider;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.realtime.controller.AnsweredQuestionnaireRealTimeController;
import com.ixneria.android.core.realtime.controller.NewQuestionnaireRealTimeController;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.components.badges.NotificationBadgeView;
import com.ixneria.android.ui.settings.main.presenter.PendingProcessQuestionnairesBadgePresenter;
import com.ixneria.android.ui.userprofile.view.PendingProcessQuestionnairesBadge;
import com.ixneria.android.ui.userprofile.view.PendingProcessQuestionnairesBadge_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerPendingProcessQuestionnairesBadgeViewComponent
    implements PendingProcessQuestionnairesBadgeViewComponent {
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  /**
   * Memoized, so the presenter and any caller share one view per component.
   */
  private Provider<NotificationBadgeView> provideBadgeViewProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<SendedQuestionnaireProvider> getSendedQuestionnaireProvider;

  /**
   * Unscoped: each get() goes back to the questionnaire module factory, which is fed the two
   * buses, the thread manager and the sent-questionnaire provider.
   */
  private Provider<GetSendedQuestionnaires> provideGetSendedQuestionnairesProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<UserProvider> getUserProvider;

  private Provider<GetUserMe> provideGetUserMeProvider;

  /**
   * Both controllers are read from the application component on each get(), not built by a module
   * here.
   */
  private Provider<NewQuestionnaireRealTimeController> getNewQuestionnaireRealTimeControllerProvider;

  private Provider<AnsweredQuestionnaireRealTimeController>
      getAnsweredQuestionnaireRealTimeControllerProvider;

  /**
   * Memoized presenter; the members injector draws every badge's presenter from this one provider.
   */
  private Provider<PendingProcessQuestionnairesBadgePresenter> providePresenterProvider;

  private MembersInjector<PendingProcessQuestionnairesBadge>
      pendingProcessQuestionnairesBadgeMembersInjector;

  /**
   * Private, so the only way in is Builder.build(), after the required modules have been checked.
   */
  private DaggerPendingProcessQuestionnairesBadgeViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order: the interactor bus, model bus and thread manager must
   * exist before the GetSendedQuestionnaires and GetUserMe factories take them. The presenter must
   * come after all seven of its inputs, or those factories would capture null providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getInteractorBusProvider =
        new Factory<EventBus>() {
          // Copied from the builder when this factory is created, so the component no longer
          // depends on later builder changes.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EventBus get() {
            // Forwards to the application component on every call and throws NullPointerException
            // with the message below if it returns null.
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

    // The first get() creates the badge view through the module and keeps it; later calls return
    // the stored instance, with double-checked locking for concurrent callers.
    this.provideBadgeViewProvider =
        DoubleCheck.provider(
            PendingProcessQuestionnairesBadgeViewModule_ProvideBadgeViewFactory.create(
                builder.pendingProcessQuestionnairesBadgeViewModule));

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

    // Shares the interactor bus, model bus and thread manager providers with GetUserMe below; none
    // of them is cached by this component.
    this.provideGetSendedQuestionnairesProvider =
        QuestionnaireModule_ProvideGetSendedQuestionnairesFactory.create(
            builder.questionnaireModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getSendedQuestionnaireProvider);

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

    this.getUserProvider =
        new Factory<UserProvider>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UserProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getUserProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same wiring as in the contracts badge component: keychain and user providers first, then the
    // two buses and the thread manager.
    this.provideGetUserMeProvider =
        UserModule_ProvideGetUserMeFactory.create(
            builder.userModule,
            getKeychainProvider,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    // Unlike the view and presenter, this is not wrapped in DoubleCheck; any reuse of the
    // controller depends on the application component.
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

    // Seven providers feed the presenter factory besides the module. DoubleCheck calls that
    // factory once, so the controllers and interactors are fetched only when the first presenter
    // is made.
    this.providePresenterProvider =
        DoubleCheck.provider(
            PendingProcessQuestionnairesBadgeViewModule_ProvidePresenterFactory.create(
                builder.pendingProcessQuestionnairesBadgeViewModule,
                getInteractorBusProvider,
                getResourceManagerProvider,
                provideBadgeViewProvider,
                provideGetSendedQuestionnairesProvider,
                provideGetUserMeProvider,
                getNewQuestionnaireRealTimeControllerProvider,
                getAnsweredQuestionnaireRealTimeControllerProvider));

    // Created last because it needs the finished presenter provider.
    this.pendingProcessQuestionnairesBadgeMembersInjector =
        PendingProcessQuestionnairesBadge_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(PendingProcessQuestionnairesBadge pendingProcessQuestionnairesBadge) {
    pendingProcessQuestionnairesBadgeMembersInjector.injectMembers(
        pendingProcessQuestionnairesBadge);
  }

  /**
   * Holds modules until build(). Setters reject null and return this for chaining; the last value
   * set wins.
   */
  public static final class Builder {
    private PendingProcessQuestionnairesBadgeViewModule pendingProcessQuestionnairesBadgeViewModule;

    private QuestionnaireModule questionnaireModule;

    private UserModule userModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The view module and application component are mandatory and throw IllegalStateException with
     * the class's canonical name when absent. QuestionnaireModule and UserModule are created if
     * unset, and that happens before the application-component check, so a failing build still
     * leaves those defaults on the builder.
     */
    public PendingProcessQuestionnairesBadgeViewComponent build() {
      if (pendingProcessQuestionnairesBadgeViewModule == null) {
        throw new IllegalStateException(
            PendingProcessQuestionnairesBadgeViewModule.class.getCanonicalName()
                + " must be set");
      }
      if (questionnaireModule == null) {
        this.questionnaireModule = new QuestionnaireModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPendingProcessQuestionnairesBadgeViewComponent(this);
    }

    /**
     * Required input; checkNotNull throws here on null instead of deferring the failure to
     * build().
     */
    public Builder pendingProcessQuestionnairesBadgeViewModule(
        PendingProcessQuestionnairesBadgeViewModule pendingProcessQuestionnairesBadgeViewModule) {
      this.pendingProcessQuestionnairesBadgeViewModule =
          Preconditions.checkNotNull(pendingProcessQuestionnairesBadgeViewModule);
      return this;
    }

    public Builder questionnaireModule(QuestionnaireModule questionnaireModule) {
      this.questionnaireModule = Preconditions.checkNotNull(questionnaireModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    /**
     * Required; all nine dependencies wrapped in anonymous factories above read through the value
     * stored here.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
