/*
 * Builds the object graph for the change-password screen with Dagger and injects a
 * ChangePasswordPresenter into ChangePasswordActivity. The Builder collects the modules and the
 * ApplicationComponent, then initialize wires providers in dependency order. App-wide services are
 * pulled from the ApplicationComponent through small Factory adapters, UserModule builds the
 * ChangeUserPassword interactor from five of them, and the presenter combines the view, that
 * interactor, the interactor bus, resources, router and chat reconnection manager. The view and
 * presenter providers are memoized per component instance, so every inject call on one component
 * hands out the same presenter.
 */
package com.ixneria.android.common.di.components.settings.account;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideUserPasswordFactory;
import com.ixneria.android.common.di.modules.views.settings.account.ChangePasswordViewModule;
import com.ixneria.android.common.di.modules.views.settings.account.ChangePasswordViewModule_ProvideChangePasswordViewFactory;
import com.ixneria.android.common.di.modules.views.settings.account.ChangePasswordViewModule_SettingsPresenterFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.ChangeUserPassword;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.account.presenter.ChangePasswordPresenter;
import com.ixneria.android.ui.settings.account.view.ChangePasswordActivity;
import com.ixneria.android.ui.settings.account.view.ChangePasswordActivity_MembersInjector;
import com.ixneria.android.ui.settings.account.view.ChangePasswordView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerChangePasswordViewComponent implements ChangePasswordViewComponent {
  private Provider<ChangePasswordView> provideChangePasswordViewProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<UserProvider> getUserProvider;

  private Provider<EventBus> getInteractorBusProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<ChangeUserPassword> provideUserPasswordProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  /**
   * Wrapped in DoubleCheck, so one presenter is created lazily on the first get() and reused for
   * the life of this component.
   */
  private Provider<ChangePasswordPresenter> SettingsPresenterProvider;

  /**
   * Built last in initialize, because it needs the finished presenter provider; inject only
   * delegates to it.
   */
  private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;

  /**
   * Private so instances come only from Builder.build(), which has already checked that every
   * required module and the ApplicationComponent are present.
   */
  private DaggerChangePasswordViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck memoizes the module's view, so the presenter and any other consumer in this
    // component share one ChangePasswordView instance.
    this.provideChangePasswordViewProvider =
        DoubleCheck.provider(
            ChangePasswordViewModule_ProvideChangePasswordViewFactory.create(
                builder.changePasswordViewModule));

    // Each anonymous Factory below copies builder.applicationComponent into its own field and
    // calls the matching getter on every get(), with no caching; a null from the
    // ApplicationComponent becomes a NullPointerException with the message shown instead of
    // flowing on into an interactor or the presenter.
    this.getKeychainProvider =
        new Factory<KeychainProvider>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public KeychainProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getKeychainProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getUserProvider =
        new Factory<UserProvider>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getUserProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getInteractorBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.getInteractorBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getModelBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.getModelBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getThreadManagerProvider =
        new Factory<ThreadManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ThreadManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.getThreadManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Not wrapped in DoubleCheck, so each get() goes back to UserModule for the interactor. The
    // five providers it takes must already be assigned above; passing one of these fields before
    // its assignment would hand in null.
    this.provideUserPasswordProvider =
        UserModule_ProvideUserPasswordFactory.create(
            builder.userModule,
            getKeychainProvider,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    this.getResourceManagerProvider =
        new Factory<ResourceManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ResourceManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.getResourceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The router comes from PresentationModule, not the ApplicationComponent, which is why build()
    // insists that a PresentationModule is set.
    this.provideRouterProvider =
        PresentationModule_ProvideRouterFactory.create(builder.presentationModule);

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

    // Assigned after all six providers it consumes, for the same reason as the interactor above.
    // The interactor bus provider is shared here with the ChangeUserPassword interactor, so both
    // read the same ApplicationComponent getter.
    this.SettingsPresenterProvider =
        DoubleCheck.provider(
            ChangePasswordViewModule_SettingsPresenterFactory.create(
                builder.changePasswordViewModule,
                provideChangePasswordViewProvider,
                provideUserPasswordProvider,
                getInteractorBusProvider,
                getResourceManagerProvider,
                provideRouterProvider,
                getChatReconnectionManagerProvider));

    // Holds the memoized presenter provider, so injecting two activities through one component
    // gives both the same presenter.
    this.changePasswordActivityMembersInjector =
        ChangePasswordActivity_MembersInjector.create(SettingsPresenterProvider);
  }

  /**
   * Fills the activity's injected members from the presenter provider; the activity must be
   * created before it is passed here.
   */
  @Override
  public void inject(ChangePasswordActivity changePasswordActivity) {
    changePasswordActivityMembersInjector.injectMembers(changePasswordActivity);
  }

  /**
   * Collects the inputs for one component; each setter rejects null immediately through
   * Preconditions.checkNotNull and returns the builder for chaining.
   */
  public static final class Builder {
    private ChangePasswordViewModule changePasswordViewModule;

    private UserModule userModule;

    private PresentationModule presentationModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming the missing class when the view module,
     * PresentationModule or ApplicationComponent was not supplied; only UserModule has a fallback.
     */
    public ChangePasswordViewComponent build() {
      if (changePasswordViewModule == null) {
        throw new IllegalStateException(
            ChangePasswordViewModule.class.getCanonicalName() + " must be set");
      }
      // UserModule can be created with no arguments, so it is the one input the caller may omit.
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
      return new DaggerChangePasswordViewComponent(this);
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder changePasswordViewModule(ChangePasswordViewModule changePasswordViewModule) {
      this.changePasswordViewModule = Preconditions.checkNotNull(changePasswordViewModule);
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
