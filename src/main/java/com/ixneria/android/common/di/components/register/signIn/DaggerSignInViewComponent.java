/*
 * Builds the object graph for the sign-in screen and injects it into a SignInActivity. The Builder
 * gathers the modules and the ApplicationComponent, build() validates them, and initialize() wires
 * providers. Shared services are read on demand from ApplicationComponent, the SignIn, GetUserMe
 * and UpdateNotifications interactors come from UserModule, and guest-user creation comes from
 * RegisterModule. The view, router and keyboard behaviour come from their own modules, and only
 * the view and the presenter are cached through DoubleCheck. inject() then uses the activity's
 * members injector, which draws on the presenter and keyboard-behaviour providers.
 */
package com.ixneria.android.common.di.components.register.signIn;

import com.ixneria.android.behaviours.chats.SoftKeyboardListenerBehaviour;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.chat.SoftKeyboardListenerModule;
import com.ixneria.android.common.di.modules.chat.SoftKeyboardListenerModule_ProvideSoftKeyboardListenerBehaviourFactory;
import com.ixneria.android.common.di.modules.interactors.RegisterModule;
import com.ixneria.android.common.di.modules.interactors.RegisterModule_ProvideCreateGuestUser$app_releaseFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserMeFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideSignInFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideUpdateNotificationsFactory;
import com.ixneria.android.common.di.modules.views.SignInViewModule;
import com.ixneria.android.common.di.modules.views.SignInViewModule_ProvideSignInViewFactory;
import com.ixneria.android.common.di.modules.views.SignInViewModule_ProvidesSignInPresenterFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.LocationProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.RegisterProvider;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.CreateGuestUser;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.user.SignIn;
import com.ixneria.android.core.interactors.user.UpdateNotifications;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.register.signin.presenter.SignInPresenter;
import com.ixneria.android.ui.register.signin.view.SignInActivity;
import com.ixneria.android.ui.register.signin.view.SignInActivity_MembersInjector;
import com.ixneria.android.ui.register.signin.view.SignInView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerSignInViewComponent implements SignInViewComponent {
  /**
   * Built last in initialize(). It is the only field inject() touches, so all other providers are
   * reached through the presenter and keyboard-behaviour providers it holds.
   */
  private MembersInjector<SignInActivity> signInActivityMembersInjector;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<UserProvider> getUserProvider;

  private Provider<EventBus> getInteractorBusProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatManager> getChatManagerProvider;

  private Provider<UpdateNotifications> provideUpdateNotificationsProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<RegisterProvider> getRegisterProvider;

  private Provider<LocationProvider> getLocationProvider;

  private Provider<CreateGuestUser> provideCreateGuestUser$app_releaseProvider;

  /**
   * Wrapped in DoubleCheck, so the view is built on the first get() and the same object is
   * returned afterwards, including to the presenter factory.
   */
  private Provider<SignInView> provideSignInViewProvider;

  private Provider<SignIn> provideSignInProvider;

  private Provider<GetUserMe> provideGetUserMeProvider;

  /**
   * Cached per component, so repeated inject() calls share one presenter. Its eleven dependency
   * providers are therefore asked for their values only when that single presenter is first built.
   */
  private Provider<SignInPresenter> providesSignInPresenterProvider;

  private Provider<SoftKeyboardListenerBehaviour> provideSoftKeyboardListenerBehaviourProvider;

  /**
   * Private, so instances come only from Builder.build() after the required modules have been
   * checked.
   */
  private DaggerSignInViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run in dependency order. Each create() call stores the Provider objects passed to
   * it, so a field must already be set when it is handed on; otherwise that factory would keep
   * null. For example, the sign-in, user-me and update-notification factories come after the
   * keychain, user, both bus and thread-manager providers.
   */
  private void initialize(final Builder builder) {

    this.provideSignInViewProvider =
        DoubleCheck.provider(
            SignInViewModule_ProvideSignInViewFactory.create(builder.signInViewModule));

    // Each ApplicationComponent-backed factory keeps the component read from the builder and
    // queries it on every get(). A null result is turned into a NullPointerException with the
    // message below.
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

    // One interactor-bus provider object is shared by the three user interactors, the guest-user
    // factory and the presenter.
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

    // SignIn, GetUserMe and UpdateNotifications are all built from the same UserModule and the
    // same five providers. None is cached, so each get() calls the module method again.
    this.provideSignInProvider =
        UserModule_ProvideSignInFactory.create(
            builder.userModule,
            getKeychainProvider,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    this.provideGetUserMeProvider =
        UserModule_ProvideGetUserMeFactory.create(
            builder.userModule,
            getKeychainProvider,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    this.provideRouterProvider =
        PresentationModule_ProvideRouterFactory.create(builder.presentationModule);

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

    this.getChatManagerProvider =
        new Factory<ChatManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ChatManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.getChatManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideUpdateNotificationsProvider =
        UserModule_ProvideUpdateNotificationsFactory.create(
            builder.userModule,
            getKeychainProvider,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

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

    this.getRegisterProvider =
        new Factory<RegisterProvider>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public RegisterProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRegisterProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getLocationProvider =
        new Factory<LocationProvider>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public LocationProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getLocationProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Guest-user creation uses the RegisterModule plus the register and location providers
    // assigned just above, and reuses both buses and the thread manager.
    this.provideCreateGuestUser$app_releaseProvider =
        RegisterModule_ProvideCreateGuestUser$app_releaseFactory.create(
            builder.registerModule,
            getRegisterProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getLocationProvider);

    // The presenter factory receives the view, the three user interactors, the guest-user provider
    // and six shared services. DoubleCheck keeps its single result for this component.
    this.providesSignInPresenterProvider =
        DoubleCheck.provider(
            SignInViewModule_ProvidesSignInPresenterFactory.create(
                builder.signInViewModule,
                provideSignInViewProvider,
                provideSignInProvider,
                provideGetUserMeProvider,
                getKeychainProvider,
                getInteractorBusProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                getChatManagerProvider,
                provideUpdateNotificationsProvider,
                getChatReconnectionManagerProvider,
                provideCreateGuestUser$app_releaseProvider));

    // Unscoped, so each injection asks the SoftKeyboardListenerModule again.
    this.provideSoftKeyboardListenerBehaviourProvider =
        SoftKeyboardListenerModule_ProvideSoftKeyboardListenerBehaviourFactory.create(
            builder.softKeyboardListenerModule);

    this.signInActivityMembersInjector =
        SignInActivity_MembersInjector.create(
            providesSignInPresenterProvider, provideSoftKeyboardListenerBehaviourProvider);
  }

  /**
   * Fills the activity's injected members. A second call on the same component gives the same
   * presenter but a new request for the keyboard behaviour.
   */
  @Override
  public void inject(SignInActivity activity) {
    signInActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the modules and the ApplicationComponent. Each setter throws NullPointerException for
   * null and returns the builder for chaining.
   */
  public static final class Builder {
    private UserModule userModule;

    private SignInViewModule signInViewModule;

    private PresentationModule presentationModule;

    private SoftKeyboardListenerModule softKeyboardListenerModule;

    private RegisterModule registerModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks run in the order written. A missing SignInViewModule, PresentationModule or
     * ApplicationComponent throws IllegalStateException naming that type, whereas UserModule,
     * RegisterModule and SoftKeyboardListenerModule get new default instances. With
     * SignInViewModule and ApplicationComponent both missing, the message names SignInViewModule.
     */
    public SignInViewComponent build() {
      if (signInViewModule == null) {
        throw new IllegalStateException(
            SignInViewModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are written into the builder before the later checks run, so they stay set even
      // when build() goes on to throw.
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (registerModule == null) {
        this.registerModule = new RegisterModule();
      }
      if (softKeyboardListenerModule == null) {
        this.softKeyboardListenerModule = new SoftKeyboardListenerModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignInViewComponent(this);
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder signInViewModule(SignInViewModule signInViewModule) {
      this.signInViewModule = Preconditions.checkNotNull(signInViewModule);
      return this;
    }

    public Builder softKeyboardListenerModule(SoftKeyboardListenerModule softKeyboardListenerModule) {
      this.softKeyboardListenerModule =
          Preconditions.checkNotNull(softKeyboardListenerModule);
      return this;
    }

    public Builder registerModule(RegisterModule registerModule) {
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
