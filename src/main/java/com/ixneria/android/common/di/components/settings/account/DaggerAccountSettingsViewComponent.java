/*
 * Builds the object graph for the account settings screen and injects it into an
 * AccountSettingsActivity. A Builder collects the modules and the parent ApplicationComponent,
 * build() checks them, and the constructor wires a chain of Provider objects in initialize().
 * App-wide objects such as both event buses, the thread manager and the model providers are
 * fetched from the ApplicationComponent on each get(). The view, presenter and sectioned adapter
 * are created once per component instance and then reused. inject() hands the presenter, adapter
 * and image loader to the activity.
 */
package com.ixneria.android.common.di.components.settings.account;

import android.widget.ImageView;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideImageLoaderFactory;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.TherapistLevelModule;
import com.ixneria.android.common.di.modules.interactors.TherapistLevelModule_ProvideGetTherapistLevelFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetCustomerFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserMeFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideSignOutFactory;
import com.ixneria.android.common.di.modules.views.settings.account.AccountSettingsViewModule;
import com.ixneria.android.common.di.modules.views.settings.account.AccountSettingsViewModule_ProvideAccountSettingsPresenterFactory;
import com.ixneria.android.common.di.modules.views.settings.account.AccountSettingsViewModule_ProvideAccountSettingsViewFactory;
import com.ixneria.android.common.di.modules.views.settings.account.AccountSettingsViewModule_ProvideTargetsAdapterFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.CustomerProvider;
import com.ixneria.android.core.interactors.common.modelproviders.TherapistLevelProvider;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.therapistlevel.GetTherapistLevel;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.user.SignOut;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.image.ImageLoader;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.account.presenter.AccountSettingsPresenter;
import com.ixneria.android.ui.settings.account.view.AccountSettingsActivity;
import com.ixneria.android.ui.settings.account.view.AccountSettingsActivity_MembersInjector;
import com.ixneria.android.ui.settings.account.view.AccountSettingsView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Every build() call creates a new instance, and each instance keeps its own cached view,
 * presenter and adapter, so two components never share them.
 */
public final class DaggerAccountSettingsViewComponent implements AccountSettingsViewComponent {
  private Provider<GetUserMe> provideGetUserMeProvider;

  private Provider<GetTherapistLevel> provideGetTherapistLevelProvider;

  private Provider<GetCustomer> provideGetCustomerProvider;

  /**
   * Cached through DoubleCheck, and the presenter factory receives this same provider, so the
   * presenter talks to the single view this component hands out.
   */
  private Provider<AccountSettingsView> provideAccountSettingsViewProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<SignOut> provideSignOutProvider;

  private Provider<ChatManager> getChatManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  /**
   * Distinguished from getModelBusProvider only by the ApplicationComponent method it calls; both
   * are Provider<EventBus>, so swapping them in a factory argument would still compile but route
   * events to the wrong bus.
   */
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<UserProvider> getUserProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<TherapistLevelProvider> getTherapistLevelProvider;

  private Provider<CustomerProvider> getCustomerProvider;

  private Provider<Router> provideRouterProvider;

  /**
   * Holds the one presenter per component; later get() calls return the instance built on the
   * first call.
   */
  private Provider<AccountSettingsPresenter> provideAccountSettingsPresenterProvider;

  private Provider<SectionedRecyclerViewAdapter> provideTargetsAdapterProvider;

  /**
   * Not wrapped in DoubleCheck, so this class does no caching of the image loader.
   */
  private Provider<ImageLoader<ImageView>> provideImageLoaderProvider;

  private MembersInjector<AccountSettingsActivity> accountSettingsActivityMembersInjector;

  /**
   * Private, so the only way in is Builder.build(), which has already rejected missing required
   * modules.
   */
  private DaggerAccountSettingsViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create() call stores the provider fields as they are at that moment, so
   * every dependency field must be assigned before the factory that takes it. For example, the
   * keychain, user, both bus and thread manager providers are set before provideGetUserMeProvider
   * and provideSignOutProvider. Nothing is instantiated here; objects come into being only when
   * get() is first called, normally during inject().
   */
  private void initialize(final Builder builder) {

    // The anonymous factory copies builder.applicationComponent into its own field when built, so
    // later setter calls on the builder do not reach it. Each get() asks the ApplicationComponent
    // again and throws NullPointerException with the given message if it returns null. The other
    // ApplicationComponent-backed factories below follow the same pattern.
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

    // Not cached here; the presenter receives whatever this factory yields when the presenter is
    // first built.
    this.provideRouterProvider =
        PresentationModule_ProvideRouterFactory.create(builder.presentationModule);

    // DoubleCheck makes the first get() build the view and return that same object on every later
    // call, including from several threads.
    this.provideAccountSettingsViewProvider =
        DoubleCheck.provider(
            AccountSettingsViewModule_ProvideAccountSettingsViewFactory.create(
                builder.accountSettingsViewModule));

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

    // GetUserMe and SignOut are built from the same five providers and are not cached at this
    // level. They reach the activity only through the presenter.
    this.provideGetUserMeProvider =
        UserModule_ProvideGetUserMeFactory.create(
            builder.userModule,
            this.getKeychainProvider,
            this.getUserProvider,
            this.getInteractorBusProvider,
            this.getModelBusProvider,
            this.getThreadManagerProvider);

    this.provideSignOutProvider =
        UserModule_ProvideSignOutFactory.create(
            builder.userModule,
            this.getKeychainProvider,
            this.getUserProvider,
            this.getInteractorBusProvider,
            this.getModelBusProvider,
            this.getThreadManagerProvider);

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

    this.getTherapistLevelProvider =
        new Factory<TherapistLevelProvider>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public TherapistLevelProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getTherapistLevelProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Arguments follow the factory's parameter order: the buses and thread manager first, then the
    // therapist level provider last.
    this.provideGetTherapistLevelProvider =
        TherapistLevelModule_ProvideGetTherapistLevelFactory.create(
            builder.therapistLevelModule,
            this.getInteractorBusProvider,
            this.getModelBusProvider,
            this.getThreadManagerProvider,
            this.getTherapistLevelProvider);

    this.getCustomerProvider =
        new Factory<CustomerProvider>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public CustomerProvider get() {
            return Preconditions.checkNotNull(
                applicationComponent.getCustomerProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Unlike GetUserMe and SignOut, this interactor takes no keychain or user provider, only the
    // customer provider plus the shared buses and thread manager.
    this.provideGetCustomerProvider =
        UserModule_ProvideGetCustomerFactory.create(
            builder.userModule,
            this.getCustomerProvider,
            this.getInteractorBusProvider,
            this.getModelBusProvider,
            this.getThreadManagerProvider);

    // The presenter takes ten providers, all assigned above. Because it is wrapped in DoubleCheck,
    // the presenter and the interactors it pulls are created once, on its first get(), and reused
    // by later injections through this component.
    this.provideAccountSettingsPresenterProvider =
        DoubleCheck.provider(
            AccountSettingsViewModule_ProvideAccountSettingsPresenterFactory.create(
                builder.accountSettingsViewModule,
                this.getInteractorBusProvider,
                this.provideRouterProvider,
                this.provideAccountSettingsViewProvider,
                this.getResourceManagerProvider,
                this.getChatReconnectionManagerProvider,
                this.provideGetUserMeProvider,
                this.provideSignOutProvider,
                this.getChatManagerProvider,
                this.provideGetTherapistLevelProvider,
                this.provideGetCustomerProvider));

    // Cached, so the adapter handed to the activity is one object per component.
    this.provideTargetsAdapterProvider =
        DoubleCheck.provider(
            AccountSettingsViewModule_ProvideTargetsAdapterFactory.create(
                builder.accountSettingsViewModule));

    this.provideImageLoaderProvider =
        PresentationModule_ProvideImageLoaderFactory.create(builder.presentationModule);

    // Assigned last because it needs the presenter, adapter and image loader providers, and those
    // fields must already be non-null when passed in.
    this.accountSettingsActivityMembersInjector =
        AccountSettingsActivity_MembersInjector.create(
            this.provideAccountSettingsPresenterProvider,
            this.provideTargetsAdapterProvider,
            this.provideImageLoaderProvider);
  }

  /**
   * The first call triggers construction of the presenter chain. A second activity injected
   * through the same component gets the same presenter, view and adapter, but the image loader
   * comes fresh from its uncached provider.
   */
  @Override
  public void inject(AccountSettingsActivity activity) {
    accountSettingsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters reject null at once with NullPointerException, while a module that was never set is
   * reported only when build() runs.
   */
  public static final class Builder {
    private UserModule userModule;

    private AccountSettingsViewModule accountSettingsViewModule;

    private PresentationModule presentationModule;

    private TherapistLevelModule therapistLevelModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * presentationModule, accountSettingsViewModule and applicationComponent are required, and the
     * first missing one, checked in that order, raises IllegalStateException with its class name.
     * userModule and therapistLevelModule fall back to new no-arg instances. Example:
     * builder().applicationComponent(app).build() fails naming PresentationModule, although
     * accountSettingsViewModule is missing too.
     */
    public AccountSettingsViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (accountSettingsViewModule == null) {
        throw new IllegalStateException(
            AccountSettingsViewModule.class.getCanonicalName() + " must be set");
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (therapistLevelModule == null) {
        this.therapistLevelModule = new TherapistLevelModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountSettingsViewComponent(this);
    }

    /**
     * Returns the builder for chaining. Calling a setter again replaces the earlier module, so the
     * last call wins.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder accountSettingsViewModule(
        AccountSettingsViewModule accountSettingsViewModule) {
      this.accountSettingsViewModule = Preconditions.checkNotNull(accountSettingsViewModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder therapistLevelModule(TherapistLevelModule therapistLevelModule) {
      this.therapistLevelModule = Preconditions.checkNotNull(therapistLevelModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
