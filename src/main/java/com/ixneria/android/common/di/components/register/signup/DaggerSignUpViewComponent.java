/*
 * Assembles the objects behind the sign-up screen and fills a sign-up activity's injected fields.
 * The Builder collects the modules and the application component; build checks the required ones
 * and fills in defaults for the rest. The constructor then wires every provider once, in an order
 * where each provider exists before the ones that consume it. inject hands the activity to a
 * members injector that pulls the presenter and the soft-keyboard behaviour. The view and
 * presenter are memoized through DoubleCheck, so they are one instance per component; other
 * providers build anew or ask the application component on each request.
 */
package com.ixneria.android.common.di.components.register.signup;

import com.ixneria.android.behaviours.chats.SoftKeyboardListenerBehaviour;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.chat.SoftKeyboardListenerModule;
import com.ixneria.android.common.di.modules.chat.SoftKeyboardListenerModule_ProvideSoftKeyboardListenerBehaviourFactory;
import com.ixneria.android.common.di.modules.interactors.RegisterModule;
import com.ixneria.android.common.di.modules.interactors.RegisterModule_ProvideCreateUserWithEmailFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserMeFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideSignInFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideUpdateNotificationsFactory;
import com.ixneria.android.common.di.modules.views.SignUpViewModule;
import com.ixneria.android.common.di.modules.views.SignUpViewModule_ProvideSignUpViewFactory;
import com.ixneria.android.common.di.modules.views.SignUpViewModule_ProvidesSignUpPresenterFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.RegisterProvider;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.register.CreateUserWithEmail;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.user.SignIn;
import com.ixneria.android.core.interactors.user.UpdateNotifications;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.register.signup.presenter.SignUpPresenter;
import com.ixneria.android.ui.register.signup.view.SignUpActivity;
import com.ixneria.android.ui.register.signup.view.SignUpActivity_MembersInjector;
import com.ixneria.android.ui.register.signup.view.SignUpView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Each instance owns its own provider graph and holds no state beyond these provider fields, all
 * set once in initialize and never reassigned.
 */
public final class DaggerSignUpViewComponent implements SignUpViewComponent {
  private Provider<ChatManager> getChatManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<EventBus> getInteractorBusProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<RegisterProvider> getRegisterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<UserProvider> getUserProvider;

  private MembersInjector<SignUpActivity> signUpActivityMembersInjector;

  private Provider<CreateUserWithEmail> provideCreateUserWithEmailProvider;

  private Provider<GetUserMe> provideGetUserMeProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<SignIn> provideSignInProvider;

  private Provider<SignUpView> provideSignUpViewProvider;

  private Provider<SoftKeyboardListenerBehaviour> provideSoftKeyboardListenerBehaviourProvider;

  private Provider<UpdateNotifications> provideUpdateNotificationsProvider;

  private Provider<SignUpPresenter> providesSignUpPresenterProvider;

  /**
   * Only reachable through Builder.build, so the builder's modules and application component are
   * already checked or defaulted here.
   */
  private DaggerSignUpViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory receives provider references when it is created, so a
   * provider must be assigned before it is passed on, or the consumer would hold null and fail on
   * its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Every anonymous Factory here copies builder.applicationComponent into a final field when
    // created. It calls the matching getter on each get() with no caching, and a null result
    // throws NullPointerException with the given message.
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
    // Not wrapped in DoubleCheck, so each get() goes back to the presentation module for a router.
    this.provideRouterProvider =
        PresentationModule_ProvideRouterFactory.create(builder.presentationModule);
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
    // DoubleCheck memoizes the view: the first get() calls the module, and every later get() on
    // this component returns that same instance.
    this.provideSignUpViewProvider =
        DoubleCheck.provider(
            SignUpViewModule_ProvideSignUpViewFactory.create(builder.signUpViewModule));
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
    this.getRegisterProvider =
        new Factory<RegisterProvider>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public RegisterProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRegisterProvider(),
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
    // Takes the register module plus five providers. It is not memoized, and its only consumer in
    // this component is the presenter factory.
    this.provideCreateUserWithEmailProvider =
        RegisterModule_ProvideCreateUserWithEmailFactory.create(
            builder.registerModule,
            getKeychainProvider,
            getRegisterProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);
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
    // SignIn, GetUserMe and UpdateNotifications share the same user module and the same five
    // providers; they differ only in which module method the factory calls.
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
    this.getChatManagerProvider =
        new Factory<ChatManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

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
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ChatReconnectionManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.getChatReconnectionManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Memoized like the view, so repeated injections through one component hand out the same
    // presenter. The presenter factory receives the sign-up module and eleven providers, including
    // the memoized view, so the presenter and its view stay paired.
    this.providesSignUpPresenterProvider =
        DoubleCheck.provider(
            SignUpViewModule_ProvidesSignUpPresenterFactory.create(
                builder.signUpViewModule,
                getInteractorBusProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                provideSignUpViewProvider,
                provideCreateUserWithEmailProvider,
                provideSignInProvider,
                provideGetUserMeProvider,
                getChatManagerProvider,
                provideUpdateNotificationsProvider,
                getChatReconnectionManagerProvider,
                getKeychainProvider));
    // Unmemoized, so each injection receives a fresh soft-keyboard behaviour from the module.
    this.provideSoftKeyboardListenerBehaviourProvider =
        SoftKeyboardListenerModule_ProvideSoftKeyboardListenerBehaviourFactory.create(
            builder.softKeyboardListenerModule);
    // Created last because it needs both the presenter provider and the keyboard provider to
    // already be assigned.
    this.signUpActivityMembersInjector =
        SignUpActivity_MembersInjector.create(
            providesSignUpPresenterProvider, provideSoftKeyboardListenerBehaviourProvider);
  }

  /**
   * Sets the activity's injected fields through the members injector. Injecting twice via the same
   * component yields the same presenter but a new keyboard behaviour each time.
   */
  @Override
  public void inject(SignUpActivity activity) {
    signUpActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Module fields stay null until a setter or build fills them. Because build writes its defaults
   * back into these fields, later builds from the same builder reuse those module instances.
   */
  public static final class Builder {
    private SignUpViewModule signUpViewModule;

    private RegisterModule registerModule;

    private PresentationModule presentationModule;

    private UserModule userModule;

    private SoftKeyboardListenerModule softKeyboardListenerModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The presentation module, the sign-up view module and the application component are required,
     * and each one missing throws IllegalStateException naming its class. The register, user and
     * soft-keyboard modules default to new no-argument instances. For example,
     * builder().applicationComponent(app).signUpViewModule(m).build() throws, because the
     * presentation module was never set.
     */
    public SignUpViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (signUpViewModule == null) {
        throw new IllegalStateException(
            SignUpViewModule.class.getCanonicalName() + " must be set");
      }
      if (registerModule == null) {
        this.registerModule = new RegisterModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (softKeyboardListenerModule == null) {
        this.softKeyboardListenerModule = new SoftKeyboardListenerModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignUpViewComponent(this);
    }

    /**
     * Like every setter here, it rejects null at once with a NullPointerException and returns the
     * builder for chaining. A second call replaces the earlier value.
     */
    public Builder signUpViewModule(SignUpViewModule signUpViewModule) {
      this.signUpViewModule = Preconditions.checkNotNull(signUpViewModule);
      return this;
    }

    public Builder registerModule(RegisterModule registerModule) {
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    /**
     * Setting this replaces the default SoftKeyboardListenerModule that build would otherwise
     * create.
     */
    public Builder softKeyboardListenerModule(
        SoftKeyboardListenerModule softKeyboardListenerModule) {
      this.softKeyboardListenerModule = Preconditions.checkNotNull(softKeyboardListenerModule);
      return this;
    }

    /**
     * This component is copied into each delegating factory during initialize, so replacing it
     * after build does not affect built components.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
