/*
 * Wires the dependencies of the delete-account screen and injects the resulting presenter into
 * DeleteAccountActivity. Builder gathers the view module, the presentation module, the
 * ApplicationComponent and an optional UserModule. build rejects any missing required input, and
 * initialize turns the inputs into Provider fields. App-wide services such as the event buses,
 * chat managers and resources are looked up from ApplicationComponent on demand, and the
 * DeleteLoggedUser interactor and Router come from module factories. The view and presenter are
 * each created once per component, and inject passes the presenter to the activity through a
 * MembersInjector.
 */
package com.ixneria.android.common.di.components.settings.account;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideDeleteLoggedUserFactory;
import com.ixneria.android.common.di.modules.views.DeleteAccountViewModule;
import com.ixneria.android.common.di.modules.views.DeleteAccountViewModule_ProvideLockPresenterFactory;
import com.ixneria.android.common.di.modules.views.DeleteAccountViewModule_ProvideLockViewFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.DeleteLoggedUser;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.deleteaccount.presenter.DeleteAccountPresenter;
import com.ixneria.android.ui.deleteaccount.view.DeleteAccountActivity;
import com.ixneria.android.ui.deleteaccount.view.DeleteAccountActivity_MembersInjector;
import com.ixneria.android.ui.deleteaccount.view.DeleteAccountView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no state besides the Provider fields, so separate instances produce separate views and
 * presenters.
 */
public final class DaggerDeleteAccountViewComponent implements DeleteAccountViewComponent {
  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<UserProvider> getUserProvider;

  private Provider<EventBus> getInteractorBusProvider;

  private Provider<EventBus> getModelBusProvider;

  /**
   * Not cached in this component, so each get rebuilds the interactor through UserModule. Because
   * the presenter is cached, it is normally requested once.
   */
  private Provider<DeleteLoggedUser> provideDeleteLoggedUserProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<ChatManager> getChatManagerProvider;

  /**
   * Cached presenter. The members injector reads from this provider, so it must be assigned before
   * the injector is created.
   */
  private Provider<DeleteAccountPresenter> provideLockPresenterProvider;

  private Provider<DeleteAccountView> provideLockViewProvider;

  /**
   * Built last in initialize, from the cached presenter provider.
   */
  private MembersInjector<DeleteAccountActivity> deleteAccountActivityMembersInjector;

  private DaggerDeleteAccountViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order. First come the eight ApplicationComponent lookups
   * and the router, then the interactor that needs five of those lookups, then the view, and last
   * the presenter that needs all of them. Each create call stores the provider objects it
   * receives, so assigning a field after it has been passed along would leave a null inside the
   * consumer.
   */
  private void initialize(final Builder builder) {
    this.getInteractorBusProvider =
        new Factory<EventBus>() {
          // Read from the builder once, in this instance initializer, while initialize runs.
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public EventBus get() {
            // Fetched anew on each get. The interactor factory and the presenter factory both
            // receive this same provider. A null from the application component becomes a
            // NullPointerException here.
            return Preconditions.checkNotNull(
                applicationComponent.getInteractorBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    // ChatManager is passed only to the presenter factory. Like the other lookups, it is resolved
    // only when the presenter is first built.
    this.getChatManagerProvider =
        new Factory<ChatManager>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public ChatManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.getChatManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getKeychainProvider =
        new Factory<KeychainProvider>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public KeychainProvider get() {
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
            // Looked up on each call. A null user provider fails here with the message below
            // rather than inside DeleteLoggedUser.
            return Preconditions.checkNotNull(
                applicationComponent.getUserProvider(),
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

    // DeleteLoggedUser is assembled from UserModule plus keychain, user, interactor-bus, model-bus
    // and thread-manager providers. Every one of these is assigned above, so none is null when
    // captured.
    this.provideDeleteLoggedUserProvider =
        UserModule_ProvideDeleteLoggedUserFactory.create(
            builder.userModule,
            getKeychainProvider,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    // The view is created once by DeleteAccountViewModule. It is assigned before the presenter
    // provider so that the presenter factory receives a non-null provider.
    this.provideLockViewProvider =
        DoubleCheck.provider(
            DeleteAccountViewModule_ProvideLockViewFactory.create(
                builder.deleteAccountViewModule));

    // DoubleCheck makes the first get build the presenter, and with it the interactor and the
    // view. Later calls return that same presenter. The providers are passed positionally, so
    // their order here is tied to what the factory's create expects.
    this.provideLockPresenterProvider =
        DoubleCheck.provider(
            DeleteAccountViewModule_ProvideLockPresenterFactory.create(
                builder.deleteAccountViewModule,
                getInteractorBusProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                getChatReconnectionManagerProvider,
                getChatManagerProvider,
                provideDeleteLoggedUserProvider,
                provideLockViewProvider));

    // The injector receives the cached presenter provider, so every injection shares one
    // presenter.
    this.deleteAccountActivityMembersInjector =
        DeleteAccountActivity_MembersInjector.create(provideLockPresenterProvider);
  }

  @Override
  public void inject(DeleteAccountActivity activity) {
    // Every inject call on this component hands over the same presenter, built on the first call.
    deleteAccountActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private UserModule userModule;

    private DeleteAccountViewModule deleteAccountViewModule;

    private ApplicationComponent applicationComponent;

    private PresentationModule presentationModule;

    private Builder() {}

    /**
     * The presentation module is checked first here, so if it and others are missing, the message
     * names PresentationModule. A missing UserModule is replaced rather than rejected. Example:
     * builder().presentationModule(p).deleteAccountViewModule(v).applicationComponent(a).build()
     * succeeds with a default UserModule.
     */
    public DeleteAccountViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (deleteAccountViewModule == null) {
        throw new IllegalStateException(
            DeleteAccountViewModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeleteAccountViewComponent(this);
    }

    /**
     * Optional: when it is never called, build supplies a new UserModule. Passing null throws
     * NullPointerException immediately.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    /**
     * Required, since both the view factory and the presenter factory read this module. Without it
     * build throws IllegalStateException.
     */
    public Builder deleteAccountViewModule(
        DeleteAccountViewModule deleteAccountViewModule) {
      this.deleteAccountViewModule = Preconditions.checkNotNull(deleteAccountViewModule);
      return this;
    }

    /**
     * Required. Every app-wide lookup in initialize goes through this component, and a null
     * argument is rejected immediately with NullPointerException.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
