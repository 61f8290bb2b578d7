/*
 * Builds the object graph for the change-user-name screen and injects it into
 * ChangeUserNameActivity. Builder collects the modules and the ApplicationComponent, and build
 * checks them. initialize then wires a chain of Provider fields in dependency order. App-wide
 * objects are fetched lazily from ApplicationComponent, the ChangeUserName interactor and Router
 * come from their module factories, and the view and presenter are cached once per component with
 * DoubleCheck. inject hands the cached presenter to an activity through a MembersInjector. All
 * state lives in the Provider fields, which are assigned once during construction and never
 * reassigned.
 */
package com.ixneria.android.common.di.components.settings.account;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideChangeUsernameFactory;
import com.ixneria.android.common.di.modules.views.settings.account.ChangeUserNamelViewModule;
import com.ixneria.android.common.di.modules.views.settings.account.ChangeUserNamelViewModule_ProvideSettingsViewFactory;
import com.ixneria.android.common.di.modules.views.settings.account.ChangeUserNamelViewModule_SettingsPresenterFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.ChangeUserName;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.account.presenter.ChangeUserNamePresenter;
import com.ixneria.android.ui.settings.account.view.ChangeUserNameActivity;
import com.ixneria.android.ui.settings.account.view.ChangeUserNameActivity_MembersInjector;
import com.ixneria.android.ui.settings.account.view.ChangeUserNameView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * DoubleCheck caching is per instance, so two components built from separate builders give their
 * activities separate views and presenters.
 */
public final class DaggerChangeUserNameViewComponent implements ChangeUserNameViewComponent {
  /**
   * Cached: the first get asks ChangeUserNamelViewModule for the view, and every later get returns
   * that same object, so everything in this component that needs the view shares one instance.
   */
  private Provider<ChangeUserNameView> provideSettingsViewProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<UserProvider> getUserProvider;

  private Provider<EventBus> getInteractorBusProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  /**
   * Not wrapped in DoubleCheck, so this component does not cache the interactor, and each get goes
   * back to UserModule. The presenter that needs it is cached, so in practice it is requested once
   * per component.
   */
  private Provider<ChangeUserName> provideChangeUsernameProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<ChangeUserNamePresenter> SettingsPresenterProvider;

  private MembersInjector<ChangeUserNameActivity> changeUserNameActivityMembersInjector;

  /**
   * Private, so components come only from Builder.build, which has already checked that the
   * required modules are set.
   */
  private DaggerChangeUserNameViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call and each DoubleCheck wrapper captures the Provider
   * field values passed to it at that moment. Every provider must therefore be assigned before it
   * is handed on. Moving the presenter assignment above the interactor, for example, would give
   * the presenter factory a null provider.
   */
  private void initialize(final Builder builder) {
    this.provideSettingsViewProvider =
        DoubleCheck.provider(
            ChangeUserNamelViewModule_ProvideSettingsViewFactory.create(
                builder.changeUserNamelViewModule));

    this.getKeychainProvider =
        new Factory<KeychainProvider>() {
          // Copied from the builder when this factory is constructed inside initialize, so it
          // keeps the component that was set before build even if the builder is changed
          // afterwards.
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public KeychainProvider get() {
            // Asks the application component on every call. A null result throws
            // NullPointerException with this message instead of being passed on to the interactor.
            return Preconditions.checkNotNull(
                applicationComponent.getKeychainProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getUserProvider =
        new Factory<UserProvider>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public UserProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getUserProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getInteractorBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.getInteractorBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getModelBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.getModelBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getThreadManagerProvider =
        new Factory<ThreadManager>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public ThreadManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.getThreadManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The interactor factory receives the five providers themselves, not instances, so nothing is
    // fetched from ApplicationComponent until its get is called.
    this.provideChangeUsernameProvider =
        UserModule_ProvideChangeUsernameFactory.create(
            builder.userModule,
            getKeychainProvider,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    // Router comes straight from PresentationModule and is not cached by this component.
    this.provideRouterProvider =
        PresentationModule_ProvideRouterFactory.create(builder.presentationModule);

    this.getResourceManagerProvider =
        new Factory<ResourceManager>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public ResourceManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.getResourceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getChatReconnectionManagerProvider =
        new Factory<ChatReconnectionManager>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public ChatReconnectionManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.getChatReconnectionManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Wrapped in DoubleCheck, so the presenter's whole dependency chain runs only on the first
    // get: the view, the ChangeUserName interactor and each ApplicationComponent lookup. Later
    // gets return the same presenter.
    this.SettingsPresenterProvider =
        DoubleCheck.provider(
            ChangeUserNamelViewModule_SettingsPresenterFactory.create(
                builder.changeUserNamelViewModule,
                provideSettingsViewProvider,
                provideChangeUsernameProvider,
                getInteractorBusProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                getChatReconnectionManagerProvider));

    // The injector holds only the presenter provider and takes the presenter from it each time
    // injectMembers runs.
    this.changeUserNameActivityMembersInjector =
        ChangeUserNameActivity_MembersInjector.create(SettingsPresenterProvider);
  }

  @Override
  public void inject(ChangeUserNameActivity activity) {
    // Injecting twice, or into two activities, gives both the same presenter instance, because the
    // provider behind the injector is cached.
    changeUserNameActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private UserModule userModule;

    private ChangeUserNamelViewModule changeUserNamelViewModule;

    private ApplicationComponent applicationComponent;

    private PresentationModule presentationModule;

    private Builder() {}

    /**
     * Checks run in this order: the view module, then the UserModule default, then the
     * presentation module and the application component. If several inputs are missing, only the
     * first failing check is reported. Example: setting everything except presentationModule
     * throws IllegalStateException with PresentationModule's canonical name followed by " must be
     * set".
     */
    public ChangeUserNameViewComponent build() {
      if (changeUserNamelViewModule == null) {
        throw new IllegalStateException(
            ChangeUserNamelViewModule.class.getCanonicalName() + " must be set");
      }
      // UserModule is the only optional input. When unset, a new one is made with its no-argument
      // constructor.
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
      return new DaggerChangeUserNameViewComponent(this);
    }

    /**
     * Each setter rejects null with checkNotNull, so a null argument throws NullPointerException
     * at once rather than in build. Each returns this so calls can be chained.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder changeUserNamelViewModule(
        ChangeUserNamelViewModule changeUserNamelViewModule) {
      this.changeUserNamelViewModule = Preconditions.checkNotNull(changeUserNamelViewModule);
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
