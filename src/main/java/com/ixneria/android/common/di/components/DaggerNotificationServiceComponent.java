/*
 * Builds the dependencies of a MyFirebaseInstanceIdService and injects them into it. The Builder
 * collects a required ApplicationComponent and an optional UserModule, and build() checks them
 * before calling the private constructor, which runs initialize() once. Five providers forward to
 * ApplicationComponent getters. They feed the GetUserMe and UpdateNotifications factories from
 * UserModule, and both of those feed the members injector that inject() uses. Fields are assigned
 * only in initialize(), so every later inject() call reuses the same provider graph.
 */
package com.ixneria.android.common.di.components;

import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserMeFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideUpdateNotificationsFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.user.UpdateNotifications;
import com.ixneria.android.managers.notifications.MyFirebaseInstanceIdService;
import com.ixneria.android.managers.notifications.MyFirebaseInstanceIdService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerNotificationServiceComponent implements NotificationServiceComponent {
  /**
   * None of the five parent-backed providers is wrapped in DoubleCheck, so each get() asks the
   * ApplicationComponent again and this component keeps no instance of its own.
   */
  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<UserProvider> getUserProvider;

  private Provider<EventBus> getInteractorBusProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<GetUserMe> provideGetUserMeProvider;

  private Provider<UpdateNotifications> provideUpdateNotificationsProvider;

  private MembersInjector<MyFirebaseInstanceIdService> myFirebaseInstanceIdServiceMembersInjector;

  private DaggerNotificationServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The anonymous Factory copies builder.applicationComponent into its own field when it is
    // created, so later changes to the builder do not reach it. get() forwards to
    // getKeychainProvider() and turns a null result into a NullPointerException with the given
    // message instead of passing null on.
    this.getKeychainProvider = new Factory<KeychainProvider>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public KeychainProvider get() {
        return Preconditions.checkNotNull(
            applicationComponent.getKeychainProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getUserProvider = new Factory<UserProvider>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UserProvider get() {
        return Preconditions.checkNotNull(
            applicationComponent.getUserProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getInteractorBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            applicationComponent.getInteractorBus(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getModelBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            applicationComponent.getModelBus(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getThreadManagerProvider = new Factory<ThreadManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ThreadManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.getThreadManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // This must run after the five parent-backed providers are assigned, because create() receives
    // the current field values and would get null providers if this line moved above them.
    // builder.userModule is never null here because build() supplies a default.
    this.provideGetUserMeProvider = UserModule_ProvideGetUserMeFactory.create(builder.userModule,
        getKeychainProvider,
        getUserProvider,
        getInteractorBusProvider,
        getModelBusProvider,
        getThreadManagerProvider);

    // This takes the same five providers as GetUserMe. Both EventBus arguments share one type, so
    // only their position separates the interactor bus from the model bus, and swapping them would
    // still compile.
    this.provideUpdateNotificationsProvider =
        UserModule_ProvideUpdateNotificationsFactory.create(builder.userModule,
            getKeychainProvider,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    // This is built last because it needs both interactor providers assigned above.
    this.myFirebaseInstanceIdServiceMembersInjector =
        MyFirebaseInstanceIdService_MembersInjector.create(
            provideGetUserMeProvider, provideUpdateNotificationsProvider);
  }

  @Override
  public void inject(MyFirebaseInstanceIdService service) {
    // Each call fills the service's injected members from the providers set up in initialize().
    // One component can inject several service instances.
    myFirebaseInstanceIdServiceMembersInjector.injectMembers(service);
  }

  public static final class Builder {
    private UserModule userModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * An unset UserModule is replaced with new UserModule(), but a missing ApplicationComponent
     * throws IllegalStateException naming the class. The component is therefore never constructed
     * without its parent.
     */
    public NotificationServiceComponent build() {
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationServiceComponent(this);
    }

    public Builder userModule(UserModule userModule) {
      // checkNotNull throws NullPointerException on null, so a null argument cannot clear a module
      // set earlier.
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
