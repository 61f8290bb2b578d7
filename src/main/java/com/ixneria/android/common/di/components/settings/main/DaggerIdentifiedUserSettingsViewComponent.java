/*
 * Assembles the object graph for the identified-user settings fragment. The Builder collects the
 * modules and the application component, build() checks them and calls the private constructor,
 * and initialize wires one Provider per dependency before anything is injected. Services owned by
 * the application component are fetched through small Factory wrappers that ask it again on every
 * get(). The user interactors are built by UserModule factories from those same shared providers.
 * The settings view and presenter are wrapped in DoubleCheck, so each component instance holds one
 * of each, and inject hands that presenter to a fragment through the members injector.
 */
package com.ixneria.android.common.di.components.settings.main;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideDeleteLoggedUserFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideUpdateNotificationsFactory;
import com.ixneria.android.common.di.modules.views.settings.main.IdentifiedUserSettingsViewModule;
import com.ixneria.android.common.di.modules.views.settings.main.IdentifiedUserSettingsViewModule_ProvideSettingsPresenterFactory;
import com.ixneria.android.common.di.modules.views.settings.main.IdentifiedUserSettingsViewModule_ProvideSettingsViewFactory;
import com.ixneria.android.core.interactors.common.managers.locker.LockerManager;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.DeleteLoggedUser;
import com.ixneria.android.core.interactors.user.UpdateNotifications;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.main.presenter.IdentifiedUserSettingsPresenter;
import com.ixneria.android.ui.settings.main.view.IdentifiedUserSettingsFragment;
import com.ixneria.android.ui.settings.main.view.IdentifiedUserSettingsFragment_MembersInjector;
import com.ixneria.android.ui.settings.main.view.IdentifiedUserSettingsView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the component interface's single inject method; all wiring happens once in the
 * constructor, so an instance is ready to inject as soon as build() returns.
 */
public final class DaggerIdentifiedUserSettingsViewComponent implements IdentifiedUserSettingsViewComponent {
  private Provider<DeleteLoggedUser> provideDeleteLoggedUserProvider;

  /**
   * Two EventBus providers exist: this one reads getInteractorBus() and getModelBusProvider reads
   * getModelBus(). Swapping them would feed the wrong bus to every consumer and would still
   * compile.
   */
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<UserProvider> getUserProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<UpdateNotifications> provideUpdateNotificationsProvider;

  private Provider<ChatManager> getChatManagerProvider;

  private Provider<PackageManager> getPackageManagerProvider;

  private Provider<LockerManager> getLockerManagerProvider;

  /**
   * Memoized through DoubleCheck, so every get() on this component returns the same presenter, and
   * that is also the one passed to each injected fragment.
   */
  private Provider<IdentifiedUserSettingsPresenter> provideSettingsPresenterProvider;

  private Provider<IdentifiedUserSettingsView> provideSettingsViewProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private MembersInjector<IdentifiedUserSettingsFragment> identifiedUserSettingsFragmentMembersInjector;

  private DaggerIdentifiedUserSettingsViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each create(...) call receives the provider fields as they
   * are at that moment. A provider must be assigned before it appears as an argument, or the
   * consuming factory would capture null. The presenter is therefore built after all eleven of its
   * dependencies, and the members injector last.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getInteractorBusProvider =
        new Factory<EventBus>() {
          // The application component is copied from the builder when initialize runs, so later
          // changes to the builder do not reach this factory.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EventBus get() {
            // Nothing is cached here: every get() calls the application component again. A null
            // result throws NullPointerException with this message instead of passing null
            // downstream.
            return
                Preconditions.checkNotNull(
                    applicationComponent.getInteractorBus(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideRouterProvider = PresentationModule_ProvideRouterFactory.create(
        builder.presentationModule);

    this.getResourceManagerProvider =
        new Factory<ResourceManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ResourceManager get() {
            return
                Preconditions.checkNotNull(
                    applicationComponent.getResourceManager(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getChatReconnectionManagerProvider =
        new Factory<ChatReconnectionManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ChatReconnectionManager get() {
            return
                Preconditions.checkNotNull(
                    applicationComponent.getChatReconnectionManager(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck makes the module's view factory run at most once per component: the first get()
    // creates the view and later calls return it.
    this.provideSettingsViewProvider =
        DoubleCheck.provider(
            IdentifiedUserSettingsViewModule_ProvideSettingsViewFactory.create(
                builder.identifiedUserSettingsViewModule));

    this.getKeychainProvider =
        new Factory<KeychainProvider>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public KeychainProvider get() {
            return
                Preconditions.checkNotNull(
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
            return
                Preconditions.checkNotNull(
                    applicationComponent.getUserProvider(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getModelBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EventBus get() {
            return
                Preconditions.checkNotNull(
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
            return
                Preconditions.checkNotNull(
                    applicationComponent.getThreadManager(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    // Uses the same keychain, user, bus and thread providers as
    // provideUpdateNotificationsProvider. It is not wrapped in DoubleCheck, so this component
    // keeps no DeleteLoggedUser of its own and each get() goes back to the module factory.
    this.provideDeleteLoggedUserProvider =
        UserModule_ProvideDeleteLoggedUserFactory.create(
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
            return
                Preconditions.checkNotNull(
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

    this.getPackageManagerProvider =
        new Factory<PackageManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public PackageManager get() {
            return
                Preconditions.checkNotNull(
                    applicationComponent.getPackageManager(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getLockerManagerProvider =
        new Factory<LockerManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public LockerManager get() {
            return
                Preconditions.checkNotNull(
                    applicationComponent.getLockerManager(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    // Eleven providers feed the presenter, including two interactor providers and the memoized
    // view, so the presenter always talks to the same view instance this component hands out.
    this.provideSettingsPresenterProvider =
        DoubleCheck.provider(
            IdentifiedUserSettingsViewModule_ProvideSettingsPresenterFactory.create(
                builder.identifiedUserSettingsViewModule,
                getInteractorBusProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                getChatReconnectionManagerProvider,
                provideSettingsViewProvider,
                provideDeleteLoggedUserProvider,
                getChatManagerProvider,
                getKeychainProvider,
                provideUpdateNotificationsProvider,
                getPackageManagerProvider,
                getLockerManagerProvider));

    // Built from the memoized presenter provider, so the injector assigns this component's single
    // presenter to each fragment it processes.
    this.identifiedUserSettingsFragmentMembersInjector =
        IdentifiedUserSettingsFragment_MembersInjector.create(provideSettingsPresenterProvider);
  }

  /**
   * Calling inject on two fragments from one component gives both the same presenter; a fresh
   * presenter and view need a new component.
   */
  @Override
  public void inject(IdentifiedUserSettingsFragment identifiedUserSettingsFragment) {
    identifiedUserSettingsFragmentMembersInjector.injectMembers(identifiedUserSettingsFragment);
  }

  public static final class Builder {
    private UserModule userModule;

    private PresentationModule presentationModule;

    private IdentifiedUserSettingsViewModule identifiedUserSettingsViewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Checks run in a fixed order, so the first missing piece is the one reported: with neither
     * presentationModule nor applicationComponent set, the exception names PresentationModule.
     * UserModule alone is optional and defaults to a new instance, which is stored on the builder
     * even if a later check then throws.
     */
    public IdentifiedUserSettingsViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (identifiedUserSettingsViewModule == null) {
        throw new IllegalStateException(IdentifiedUserSettingsViewModule.class.getCanonicalName() + " must be set");
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // The builder itself is passed on and read field by field in initialize; calling build()
      // again yields a separate component with its own view and presenter.
      return new DaggerIdentifiedUserSettingsViewComponent(this);
    }

    public Builder userModule(UserModule userModule) {
      // Null is rejected here with NullPointerException before the assignment, so passing null
      // never clears a module that was set earlier.
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder identifiedUserSettingsViewModule(
        IdentifiedUserSettingsViewModule identifiedUserSettingsViewModule) {
      this.identifiedUserSettingsViewModule = Preconditions.checkNotNull(identifiedUserSettingsViewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
