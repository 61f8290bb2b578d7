/*
 * Builds the object graph for the change email screen and injects a presenter into a
 * ChangeEmailActivity. A Builder gathers the view module, presentation module, user module and
 * parent ApplicationComponent, and build() checks them before the constructor wires providers in
 * initialize(). Shared objects such as the buses, thread manager, keychain and user provider are
 * fetched from the ApplicationComponent on each get(). The view and presenter are cached once per
 * component. The ChangeUserEmail interactor built from those shared objects is handed to the
 * presenter.
 */
package com.ixneria.android.common.di.components.settings.account;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideChangeUserEmailFactory;
import com.ixneria.android.common.di.modules.views.settings.account.ChangeEmailViewModule;
import com.ixneria.android.common.di.modules.views.settings.account.ChangeEmailViewModule_ProvideSettingsViewFactory;
import com.ixneria.android.common.di.modules.views.settings.account.ChangeEmailViewModule_SettingsPresenterFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.ChangeUserEmail;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.account.presenter.ChangeEmailPresenter;
import com.ixneria.android.ui.settings.account.view.ChangeEmailActivity;
import com.ixneria.android.ui.settings.account.view.ChangeEmailActivity_MembersInjector;
import com.ixneria.android.ui.settings.account.view.ChangeEmailView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Each build() produces an independent instance with its own cached view and presenter.
 */
public final class DaggerChangeEmailViewComponent implements ChangeEmailViewComponent {
  /**
   * Cached through DoubleCheck; the presenter factory is given this provider, so the presenter is
   * tied to the one view per component.
   */
  private Provider<ChangeEmailView> provideSettingsViewProvider;

  /**
   * The only dependency injected into the activity. It is cached, so repeated get() calls return
   * the presenter built first.
   */
  private Provider<ChangeEmailPresenter> SettingsPresenterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  /**
   * Passed both to the ChangeUserEmail factory and straight to the presenter, whereas
   * getModelBusProvider reaches only the interactor; both share the EventBus type, so the compiler
   * cannot catch a mix-up.
   */
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<UserProvider> getUserProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<ChangeUserEmail> provideChangeUserEmailProvider;

  private MembersInjector<ChangeEmailActivity> changeEmailActivityMembersInjector;

  private DaggerChangeEmailViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every factory stores the provider references passed to create(), so each field must be
   * assigned before it is handed on. Here the view and the five interactor dependencies come
   * first, then the interactor, then the presenter, then the injector. Nothing from the
   * ApplicationComponent is fetched until a get() runs.
   */
  private void initialize(final Builder builder) {

    // Set first because the presenter factory below needs this provider.
    this.provideSettingsViewProvider =
        DoubleCheck.provider(
            ChangeEmailViewModule_ProvideSettingsViewFactory.create(
                builder.changeEmailViewModule));

    // The anonymous factory keeps its own copy of the builder's ApplicationComponent and queries
    // it on every get(), throwing NullPointerException with the given message on a null result.
    // The following ApplicationComponent-backed factories repeat this pattern.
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

    // Assigned only after all five of its dependency providers, because create() would otherwise
    // store null references.
    this.provideChangeUserEmailProvider =
        UserModule_ProvideChangeUserEmailFactory.create(
            builder.userModule,
            this.getKeychainProvider,
            this.getUserProvider,
            this.getInteractorBusProvider,
            this.getModelBusProvider,
            this.getThreadManagerProvider);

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

    // Not cached in this class, unlike the view and presenter.
    this.provideRouterProvider =
        PresentationModule_ProvideRouterFactory.create(builder.presentationModule);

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

    // Takes the view, interactor, interactor bus, resource manager, router and chat reconnection
    // manager in the factory's parameter order. DoubleCheck makes the presenter and its interactor
    // a single pair per component.
    this.SettingsPresenterProvider =
        DoubleCheck.provider(
            ChangeEmailViewModule_SettingsPresenterFactory.create(
                builder.changeEmailViewModule,
                this.provideSettingsViewProvider,
                this.provideChangeUserEmailProvider,
                this.getInteractorBusProvider,
                this.getResourceManagerProvider,
                this.provideRouterProvider,
                this.getChatReconnectionManagerProvider));

    // Built last since it needs the presenter provider already assigned.
    this.changeEmailActivityMembersInjector =
        ChangeEmailActivity_MembersInjector.create(this.SettingsPresenterProvider);
  }

  /**
   * The first call creates the view, interactor and presenter; later activities injected through
   * this component receive the same presenter.
   */
  @Override
  public void inject(ChangeEmailActivity activity) {
    changeEmailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters throw NullPointerException on null right away, while a module that was never set is
   * caught only in build().
   */
  public static final class Builder {
    private UserModule userModule;

    private ChangeEmailViewModule changeEmailViewModule;

    private PresentationModule presentationModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The checks run in a different order from the account settings builder:
     * changeEmailViewModule, then presentationModule, then applicationComponent, with userModule
     * defaulting to a new no-arg instance in between. Example: a builder with only
     * applicationComponent set fails naming ChangeEmailViewModule.
     */
    public ChangeEmailViewComponent build() {
      if (changeEmailViewModule == null) {
        throw new IllegalStateException(
            ChangeEmailViewModule.class.getCanonicalName() + " must be set");
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangeEmailViewComponent(this);
    }

    /**
     * Returns the builder for chaining; a second call overwrites the first module.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder changeEmailViewModule(ChangeEmailViewModule changeEmailViewModule) {
      this.changeEmailViewModule = Preconditions.checkNotNull(changeEmailViewModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
