/*
 * Builds the objects a pending-questionnaires badge needs and hands the badge its presenter. The
 * Builder collects the modules and an ApplicationComponent, and the constructor wires a chain of
 * Provider objects once. Buses, thread manager, resource manager, model providers and real-time
 * controllers are read from the ApplicationComponent on each get(). Only the badge view and the
 * presenter are cached, once per component instance. The presenter provider depends on the view
 * provider and on two interactor providers, which in turn depend on the application-level
 * providers, so initialize must assign each provider before the factory that consumes it.
 */
package com.ixneria.android.common.di.components.badges;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule_ProvideGetSendedQuestionnairesFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserMeFactory;
import com.ixneria.android.common.di.modules.views.badges.PendingQuestionnairesBadgesViewModule;
import com.ixneria.android.common.di.modules.views.badges.PendingQuestionnairesBadgesViewModule_ProvideBadgeViewFactory;
import com.ixneria.android.common.di.modules.views.badges.PendingQuestionnairesBadgesViewModule_ProvidePresenterFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.SendedQuestionnaireProvider;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.realtime.controller.AnsweredQuestionnaireRealTimeController;
import com.ixneria.android.core.realtime.controller.NewQuestionnaireRealTimeController;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.settings.main.presenter.PendingQuestionnairesBadgePresenter;
import com.ixneria.android.ui.settings.main.view.PendingQuestionnairesBadge;
import com.ixneria.android.ui.settings.main.view.PendingQuestionnairesBadge_MembersInjector;
import com.ixneria.android.ui.settings.main.view.PendingQuestionnaresBadgeView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({"rawtypes", "unused"})
public final class DaggerPendingQuestionnairesBadgeViewComponent implements PendingQuestionnairesBadgeViewComponent {
  private Provider<KeychainProvider> getKeychainProvider;
  private Provider<UserProvider> getUserProvider;
  private Provider<NewQuestionnaireRealTimeController> getNewQuestionnaireRealTimeControllerProvider;
  private Provider<AnsweredQuestionnaireRealTimeController> getAnsweredQuestionnaireRealTimeControllerProvider;

  private Provider<EventBus> getInteractorBusProvider;
  private Provider<ResourceManager> getResourceManagerProvider;
  private Provider<PendingQuestionnaresBadgeView> provideBadgeViewProvider;
  private Provider<EventBus> getModelBusProvider;
  private Provider<ThreadManager> getThreadManagerProvider;
  private Provider<SendedQuestionnaireProvider> getSendedQuestionnaireProvider;
  private Provider<GetSendedQuestionnaires> provideGetSendedQuestionnairesProvider;
  private Provider<GetUserMe> provideGetUserMeProvider;
  private Provider<PendingQuestionnairesBadgePresenter> providePresenterProvider;
  private MembersInjector<PendingQuestionnairesBadge> pendingQuestionnairesBadgeMembersInjector;

  // Private so that instances come only from Builder.build(), which has already rejected a missing
  // view module or ApplicationComponent and filled the defaultable modules; initialize therefore
  // reads the builder fields without further null checks.
  private DaggerPendingQuestionnairesBadgeViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getInteractorBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        // Calls through to the ApplicationComponent on every get(), with no caching at this level.
        // A null return fails at once with a NullPointerException carrying this message, instead
        // of reaching the presenter.
        return Preconditions.checkNotNull(applicationComponent.getInteractorBus(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getResourceManagerProvider = new Factory<ResourceManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ResourceManager get() {
        return Preconditions.checkNotNull(applicationComponent.getResourceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck keeps the first view the module returns, so the presenter and any later lookup
    // in this component share that one view instance.
    this.provideBadgeViewProvider = DoubleCheck.provider(PendingQuestionnairesBadgesViewModule_ProvideBadgeViewFactory.create(builder.pendingQuestionnairesBadgesViewModule));

    this.getModelBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(applicationComponent.getModelBus(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getThreadManagerProvider = new Factory<ThreadManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ThreadManager get() {
        return Preconditions.checkNotNull(applicationComponent.getThreadManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getSendedQuestionnaireProvider = new Factory<SendedQuestionnaireProvider>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public SendedQuestionnaireProvider get() {
        return Preconditions.checkNotNull(applicationComponent.getSendedQuestionnaireProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Not wrapped in DoubleCheck, so each get() on this provider goes back through the module
    // factory. Both buses, the thread manager and the sended-questionnaire provider are passed as
    // providers, so they are resolved only when the interactor is actually requested.
    this.provideGetSendedQuestionnairesProvider = QuestionnaireModule_ProvideGetSendedQuestionnairesFactory.create(
        builder.questionnaireModule,
        getInteractorBusProvider,
        getModelBusProvider,
        getThreadManagerProvider,
        getSendedQuestionnaireProvider);

    // The keychain and user providers are consumed only by the GetUserMe factory below, which is
    // why they are assigned just ahead of it.
    this.getKeychainProvider = new Factory<KeychainProvider>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public KeychainProvider get() {
        return Preconditions.checkNotNull(applicationComponent.getKeychainProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getUserProvider = new Factory<UserProvider>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UserProvider get() {
        return Preconditions.checkNotNull(applicationComponent.getUserProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Also uncached, and it reuses the interactor bus, model bus and thread manager providers
    // assigned above rather than creating new ones.
    this.provideGetUserMeProvider = UserModule_ProvideGetUserMeFactory.create(
        builder.userModule,
        getKeychainProvider,
        getUserProvider,
        getInteractorBusProvider,
        getModelBusProvider,
        getThreadManagerProvider);

    // Both real-time controllers are fetched from the ApplicationComponent on each get(), so
    // whatever instance policy that component has applies here unchanged.
    this.getNewQuestionnaireRealTimeControllerProvider = new Factory<NewQuestionnaireRealTimeController>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public NewQuestionnaireRealTimeController get() {
        return Preconditions.checkNotNull(applicationComponent.getNewQuestionnaireRealTimeController(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getAnsweredQuestionnaireRealTimeControllerProvider = new Factory<AnsweredQuestionnaireRealTimeController>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public AnsweredQuestionnaireRealTimeController get() {
        return Preconditions.checkNotNull(applicationComponent.getAnsweredQuestionnaireRealTimeController(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Cached with DoubleCheck: the first get() builds the presenter from the interactor bus,
    // resource manager, cached view, both interactors and both real-time controllers. Every later
    // get() on this component returns that same presenter.
    this.providePresenterProvider = DoubleCheck.provider(
        PendingQuestionnairesBadgesViewModule_ProvidePresenterFactory.create(
        builder.pendingQuestionnairesBadgesViewModule,
        getInteractorBusProvider,
        getResourceManagerProvider,
        provideBadgeViewProvider,
        provideGetSendedQuestionnairesProvider,
        provideGetUserMeProvider,
        getNewQuestionnaireRealTimeControllerProvider,
        getAnsweredQuestionnaireRealTimeControllerProvider));

    // Assigned last because it needs the presenter provider. Since that provider is cached, every
    // badge injected through this component receives the same presenter.
    this.pendingQuestionnairesBadgeMembersInjector = PendingQuestionnairesBadge_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(PendingQuestionnairesBadge pendingQuestionnairesBadge) {
    pendingQuestionnairesBadgeMembersInjector.injectMembers(pendingQuestionnairesBadge);
  }

  // build() passes the Builder itself to the component, whose initialize reads its fields once;
  // setters called after build() do not change a component already built.
  public static final class Builder {
    private PendingQuestionnairesBadgesViewModule pendingQuestionnairesBadgesViewModule;
    private QuestionnaireModule questionnaireModule;
    private UserModule userModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Checks run in a fixed order: with neither the view module nor the ApplicationComponent set,
     * only the view-module exception is thrown. The questionnaire and user modules fall back to
     * new instances, so
     * builder().pendingQuestionnairesBadgesViewModule(m).applicationComponent(app).build()
     * succeeds with a fresh QuestionnaireModule and UserModule.
     */
    public PendingQuestionnairesBadgeViewComponent build() {
      if (pendingQuestionnairesBadgesViewModule == null) {
        throw new IllegalStateException(PendingQuestionnairesBadgesViewModule.class.getCanonicalName() + " must be set");
      }
      if (questionnaireModule == null) {
        this.questionnaireModule = new QuestionnaireModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPendingQuestionnairesBadgeViewComponent(this);
    }

    /**
     * Each setter rejects null at once with a NullPointerException, so a null never falls through
     * to a default module. A second call to the same setter replaces the first value.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder questionnaireModule(QuestionnaireModule questionnaireModule) {
      this.questionnaireModule = Preconditions.checkNotNull(questionnaireModule);
      return this;
    }

    public Builder pendingQuestionnairesBadgesViewModule(PendingQuestionnairesBadgesViewModule pendingQuestionnairesBadgesViewModule) {
      this.pendingQuestionnairesBadgesViewModule = Preconditions.checkNotNull(pendingQuestionnairesBadgesViewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
