/*
 * Assembles the object graph for the main settings activity. The Builder collects the modules and
 * the application component, build() validates them and calls the private constructor, and
 * initialize wires one Provider per dependency before any injection. Application-level services
 * are read through Factory wrappers that call the application component on every get(). UserModule
 * factories turn those services into the GetCustomer and GetUserMe interactors. The settings view
 * and presenter are memoized with DoubleCheck, so one component instance yields one of each, and
 * inject passes that presenter to a SettingsActivity through the members injector.
 */
package com.ixneria.android.common.di.components.settings.main;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetCustomerFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserMeFactory;
import com.ixneria.android.common.di.modules.views.settings.main.MainSettingsViewModule;
import com.ixneria.android.common.di.modules.views.settings.main.MainSettingsViewModule_ProvideSettingsPresenterFactory;
import com.ixneria.android.common.di.modules.views.settings.main.MainSettingsViewModule_ProvideSettingsViewFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.CustomerProvider;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.main.presenter.SettingsPresenter;
import com.ixneria.android.ui.settings.main.view.SettingsActivity;
import com.ixneria.android.ui.settings.main.view.SettingsActivity_MembersInjector;
import com.ixneria.android.ui.settings.main.view.SettingsView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * All wiring is done in the constructor, so a component returned by build() can inject
 * immediately, and each of its injections shares the same presenter and view.
 */
public final class DaggerMainSettingsViewComponent implements MainSettingsViewComponent {
  private Provider<GetCustomer> provideGetCustomerProvider;

  /**
   * Shares its type with getModelBusProvider, and only the application component method each one
   * calls (getInteractorBus or getModelBus) tells them apart. Mixing them up would still compile.
   */
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<CustomerProvider> getCustomerProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<UserProvider> getUserProvider;

  private Provider<GetUserMe> provideGetUserMeProvider;

  /**
   * DoubleCheck-wrapped: the presenter factory runs on the first get(), and later calls return
   * that same instance.
   */
  private Provider<SettingsPresenter> provideSettingsPresenterProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<SettingsView> provideSettingsViewProvider;

  private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

  private DaggerMainSettingsViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before they are passed to any create(...) call, because each call
   * captures the field values at that moment. Moving the presenter above its seven dependencies,
   * or the members injector above the presenter, would hand null to a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getInteractorBusProvider =
        new Factory<EventBus>() {
          // Captured from the builder when initialize runs; later changes to the builder do not
          // affect this component.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EventBus get() {
            // The application component is asked again on each get(), and a null answer throws
            // NullPointerException with this message.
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

    // Memoized, so the presenter and anyone else using this provider see one view per component.
    this.provideSettingsViewProvider =
        DoubleCheck.provider(
            MainSettingsViewModule_ProvideSettingsViewFactory.create(
                builder.mainSettingsViewModule));

    this.getCustomerProvider =
        new Factory<CustomerProvider>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public CustomerProvider get() {
            return
                Preconditions.checkNotNull(
                    applicationComponent.getCustomerProvider(),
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

    // GetCustomer takes the customer provider plus the shared buses and thread manager but no
    // keychain, unlike GetUserMe below. Neither interactor provider is memoized here, so each
    // get() goes back to its UserModule factory.
    this.provideGetCustomerProvider =
        UserModule_ProvideGetCustomerFactory.create(
            builder.userModule,
            getCustomerProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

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

    this.provideGetUserMeProvider =
        UserModule_ProvideGetUserMeFactory.create(
            builder.userModule,
            getKeychainProvider,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    // Receives the memoized view together with both interactor providers, so the presenter created
    // on the first get() is tied to this component's single view.
    this.provideSettingsPresenterProvider =
        DoubleCheck.provider(
            MainSettingsViewModule_ProvideSettingsPresenterFactory.create(
                builder.mainSettingsViewModule,
                getInteractorBusProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                getChatReconnectionManagerProvider,
                provideSettingsViewProvider,
                provideGetCustomerProvider,
                provideGetUserMeProvider));

    // Created last, from the memoized presenter provider, so every SettingsActivity injected
    // through this component receives the same presenter.
    this.settingsActivityMembersInjector =
        SettingsActivity_MembersInjector.create(provideSettingsPresenterProvider);
  }

  /**
   * Injecting two activities through one component gives both the same presenter; build a new
   * component to get a new presenter and view.
   */
  @Override
  public void inject(SettingsActivity settingsActivity) {
    settingsActivityMembersInjector.injectMembers(settingsActivity);
  }

  public static final class Builder {
    private UserModule userModule;

    private PresentationModule presentationModule;

    private MainSettingsViewModule mainSettingsViewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Required pieces are checked in a fixed order, so if both presentationModule and
     * mainSettingsViewModule are missing, only PresentationModule is named. UserModule is optional
     * and becomes a new instance, stored on the builder even when the applicationComponent check
     * then throws.
     */
    public MainSettingsViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (mainSettingsViewModule == null) {
        throw new IllegalStateException(MainSettingsViewModule.class.getCanonicalName() + " must be set");
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Hands the builder to the constructor, where initialize reads its fields once; each build()
      // call gives an independent component.
      return new DaggerMainSettingsViewComponent(this);
    }

    public Builder userModule(UserModule userModule) {
      // A null argument throws NullPointerException before the assignment, so an earlier non-null
      // module stays in place.
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder mainSettingsViewModule(MainSettingsViewModule mainSettingsViewModule) {
      this.mainSettingsViewModule = Preconditions.checkNotNull(mainSettingsViewModule);
      return this;
    }

    /**
     * Mandatory: build() throws IllegalStateException while this is unset, since every Factory
     * wrapper in initialize reads its service from it.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
