/*
 * Builds the object graph for the forgot-password screen and injects it into a
 * ForgotPasswordActivity. The Builder collects the modules and the ApplicationComponent, build()
 * checks them, and the constructor runs initialize(), which wires one Provider per dependency.
 * Shared services are fetched on demand from the ApplicationComponent, while the view, the
 * ForgotPassword interactor, the router and the keyboard behaviour come from the modules. The view
 * and the presenter are wrapped in DoubleCheck, so one instance of each is kept per component
 * object. inject() then uses the activity's members injector, which draws on the presenter and
 * keyboard-behaviour providers.
 */
package com.ixneria.android.common.di.components.register.forgotpassword;

import com.ixneria.android.behaviours.chats.SoftKeyboardListenerBehaviour;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.chat.SoftKeyboardListenerModule;
import com.ixneria.android.common.di.modules.chat.SoftKeyboardListenerModule_ProvideSoftKeyboardListenerBehaviourFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideForgotPasswordFactory;
import com.ixneria.android.common.di.modules.views.ForgotPasswordViewModule;
import com.ixneria.android.common.di.modules.views.ForgotPasswordViewModule_ProvideForgotPasswordViewFactory;
import com.ixneria.android.common.di.modules.views.ForgotPasswordViewModule_ProvidesForgotPasswordPresenterPresenterFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.ForgotPassword;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.register.forgotpassword.presenter.ForgotPasswordPresenter;
import com.ixneria.android.ui.register.forgotpassword.view.ForgotPasswordActivity;
import com.ixneria.android.ui.register.forgotpassword.view.ForgotPasswordActivity_MembersInjector;
import com.ixneria.android.ui.register.forgotpassword.view.ForgotPasswordView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerForgotPasswordViewComponent implements ForgotPasswordViewComponent {
  /**
   * Built last in initialize() from the presenter and keyboard-behaviour providers. inject() uses
   * only this field, so every other provider is reached through it.
   */
  private MembersInjector<ForgotPasswordActivity> forgotPasswordActivityMembersInjector;

  private Provider<UserProvider> getUserProvider;

  private Provider<EventBus> getInteractorBusProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the view. Later calls, including the one
   * made while building the presenter, return that same object.
   */
  private Provider<ForgotPasswordView> provideForgotPasswordViewProvider;

  private Provider<ForgotPassword> provideForgotPasswordProvider;

  /**
   * Cached like the view provider, so every inject() on the same component receives the same
   * presenter. Because only the presenter factory reads the ForgotPassword provider, the
   * interactor is also requested at most once per component.
   */
  private Provider<ForgotPasswordPresenter> providesForgotPasswordPresenterPresenterProvider;

  private Provider<SoftKeyboardListenerBehaviour> provideSoftKeyboardListenerBehaviourProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked the required
   * modules before initialize() reads them.
   */
  private DaggerForgotPasswordViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order. Each factory's create() stores the Provider references it is
   * given, so a provider field has to be assigned before it is passed on; otherwise the later
   * factory would hold null. For example, provideForgotPasswordProvider is created only after the
   * user, both bus and thread-manager providers exist.
   */
  private void initialize(final Builder builder) {

    this.provideForgotPasswordViewProvider =
        DoubleCheck.provider(
            ForgotPasswordViewModule_ProvideForgotPasswordViewFactory.create(builder.forgotPasswordViewModule));

    // Each ApplicationComponent-backed factory keeps the component it read from the builder and
    // asks it again on every get(). A null answer becomes a NullPointerException carrying the
    // message below instead of reaching the consumer.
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

    // This same interactor-bus provider is passed both to the ForgotPassword factory and to the
    // presenter factory.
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

    // Not cached, so each get() runs the UserModule method again with fresh lookups from the four
    // application providers.
    this.provideForgotPasswordProvider =
        UserModule_ProvideForgotPasswordFactory.create(
            builder.userModule,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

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

    // The router comes from the PresentationModule the caller supplied, which build() requires.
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

    this.providesForgotPasswordPresenterPresenterProvider =
        DoubleCheck.provider(
            ForgotPasswordViewModule_ProvidesForgotPasswordPresenterPresenterFactory.create(
                builder.forgotPasswordViewModule,
                provideForgotPasswordViewProvider,
                provideForgotPasswordProvider,
                getKeychainProvider,
                getInteractorBusProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                getChatReconnectionManagerProvider));

    // Unscoped, so every injection asks the SoftKeyboardListenerModule again.
    this.provideSoftKeyboardListenerBehaviourProvider =
        SoftKeyboardListenerModule_ProvideSoftKeyboardListenerBehaviourFactory.create(
            builder.softKeyboardListenerModule);

    this.forgotPasswordActivityMembersInjector =
        ForgotPasswordActivity_MembersInjector.create(
            providesForgotPasswordPresenterPresenterProvider,
            provideSoftKeyboardListenerBehaviourProvider);
  }

  /**
   * Fills the activity's injected members from the stored providers. Calling it twice on the same
   * component gives the same presenter but a new request for the keyboard behaviour.
   */
  @Override
  public void inject(ForgotPasswordActivity activity) {
    forgotPasswordActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the modules. Each setter rejects null at once with a NullPointerException and returns
   * the builder for chaining.
   */
  public static final class Builder {
    private ForgotPasswordViewModule forgotPasswordViewModule;

    private UserModule userModule;

    private PresentationModule presentationModule;

    private SoftKeyboardListenerModule softKeyboardListenerModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks run in the order written. A missing ForgotPasswordViewModule, PresentationModule or
     * ApplicationComponent throws IllegalStateException naming that type, while UserModule and
     * SoftKeyboardListenerModule fall back to new default instances. If several required values
     * are missing, the message names the first one in this order.
     */
    public ForgotPasswordViewComponent build() {
      if (forgotPasswordViewModule == null) {
        throw new IllegalStateException(
            ForgotPasswordViewModule.class.getCanonicalName() + " must be set");
      }
      // This default is stored in the builder before the later checks, so it stays set even if
      // build() then throws.
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (softKeyboardListenerModule == null) {
        this.softKeyboardListenerModule = new SoftKeyboardListenerModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgotPasswordViewComponent(this);
    }

    public Builder forgotPasswordViewModule(ForgotPasswordViewModule forgotPasswordViewModule) {
      this.forgotPasswordViewModule =
          Preconditions.checkNotNull(forgotPasswordViewModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder softKeyboardListenerModule(SoftKeyboardListenerModule softKeyboardListenerModule) {
      this.softKeyboardListenerModule =
          Preconditions.checkNotNull(softKeyboardListenerModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
