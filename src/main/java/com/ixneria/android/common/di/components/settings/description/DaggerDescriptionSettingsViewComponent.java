/*
 * Wires the description settings screen: it builds the providers that feed a
 * DescriptionSettingsPresenter and uses them to fill a DescriptionSettingsActivity's injected
 * member. The two event buses, the thread manager, the keychain and the user provider are fetched
 * from the parent ApplicationComponent on each request. The router comes from PresentationModule,
 * and UserModule supplies two interactors that take the same five inputs. The view and presenter
 * are cached per component instance, so inject reuses one presenter. Because inject is the only
 * entry point, nothing is fetched from the parent until the presenter is first needed.
 */
package com.ixneria.android.common.di.components.settings.description;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideChangeUserDescriptionFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserMeFactory;
import com.ixneria.android.common.di.modules.views.settings.description.DescriptionSettingsViewModule;
import com.ixneria.android.common.di.modules.views.settings.description.DescriptionSettingsViewModule_ProvideHelpPresenterFactory;
import com.ixneria.android.common.di.modules.views.settings.description.DescriptionSettingsViewModule_ProvideHelpViewFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.ChangeUserDescription;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.description.presenter.DescriptionSettingsPresenter;
import com.ixneria.android.ui.settings.description.view.DescriptionSettingsActivity;
import com.ixneria.android.ui.settings.description.view.DescriptionSettingsActivity_MembersInjector;
import com.ixneria.android.ui.settings.description.view.DescriptionSettingsView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerDescriptionSettingsViewComponent implements DescriptionSettingsViewComponent {
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  /**
   * Wrapped in DoubleCheck in initialize, so it yields one view for the life of the component.
   */
  private Provider<DescriptionSettingsView> provideHelpViewProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<UserProvider> getUserProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<GetUserMe> provideGetUserMeProvider;

  private Provider<ChangeUserDescription> provideChangeUserDescriptionProvider;

  private Provider<DescriptionSettingsPresenter> provideHelpPresenterProvider;

  /**
   * Assigned last in initialize, and null until the constructor has run it.
   */
  private MembersInjector<DescriptionSettingsActivity> descriptionSettingsActivityMembersInjector;

  /**
   * Private, so a component exists only after Builder.build has checked the required modules.
   */
  private DaggerDescriptionSettingsViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the Provider fields it is given at creation, so inputs must be assigned
   * first. Keychain, user, both buses and the thread manager all precede the two UserModule
   * factories, and those precede the presenter factory. Reordering would pass a null provider.
   */
  private void initialize(final Builder builder) {
    // Every parent-backed wrapper here works the same way: get() re-queries ApplicationComponent
    // each time, and a null result throws NullPointerException with this message.
    this.getInteractorBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            applicationComponent.getInteractorBus(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Unscoped, so the presenter factory gets the router from a fresh module call.
    this.provideRouterProvider = PresentationModule_ProvideRouterFactory.create(builder.presentationModule);
    this.getResourceManagerProvider = new Factory<ResourceManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ResourceManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.getResourceManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getChatReconnectionManagerProvider = new Factory<ChatReconnectionManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ChatReconnectionManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.getChatReconnectionManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // DoubleCheck returns the first view it obtains on all later get() calls.
    this.provideHelpViewProvider = DoubleCheck.provider(DescriptionSettingsViewModule_ProvideHelpViewFactory.create(builder.descriptionSettingsViewModule));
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
    // Both interactor factories take the same five providers in the same order: keychain, user
    // provider, interactor bus, model bus, thread manager. Neither is cached here, so each get()
    // calls the module again.
    this.provideGetUserMeProvider = UserModule_ProvideGetUserMeFactory.create(
        builder.userModule,
        getKeychainProvider,
        getUserProvider,
        getInteractorBusProvider,
        getModelBusProvider,
        getThreadManagerProvider);
    // builder.userModule is never null here, because build() substitutes a new UserModule when
    // none was set.
    this.provideChangeUserDescriptionProvider = UserModule_ProvideChangeUserDescriptionFactory.create(
        builder.userModule,
        getKeychainProvider,
        getUserProvider,
        getInteractorBusProvider,
        getModelBusProvider,
        getThreadManagerProvider);
    // The arguments follow the module method's order: bus, router, resources, chat reconnection,
    // view, then the read and change interactors. The DoubleCheck wrapper makes the presenter a
    // single instance per component.
    this.provideHelpPresenterProvider = DoubleCheck.provider(DescriptionSettingsViewModule_ProvideHelpPresenterFactory.create(
        builder.descriptionSettingsViewModule,
        getInteractorBusProvider,
        provideRouterProvider,
        getResourceManagerProvider,
        getChatReconnectionManagerProvider,
        provideHelpViewProvider,
        provideGetUserMeProvider,
        provideChangeUserDescriptionProvider));
    // The presenter provider is the only input, so the presenter is the one value injected into
    // the activity.
    this.descriptionSettingsActivityMembersInjector = DescriptionSettingsActivity_MembersInjector.create(provideHelpPresenterProvider);
  }

  /**
   * Every call on one component supplies the same cached presenter.
   */
  @Override
  public void inject(DescriptionSettingsActivity activity) {
    descriptionSettingsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The fields stay null until their setters run, and each setter rejects null right away.
   */
  public static final class Builder {
    private DescriptionSettingsViewModule descriptionSettingsViewModule;

    private UserModule userModule;

    private ApplicationComponent applicationComponent;

    private PresentationModule presentationModule;

    private Builder() {
    }

    /**
     * PresentationModule, DescriptionSettingsViewModule and ApplicationComponent are required and
     * are checked in that order, so the first missing one is named in the IllegalStateException.
     * UserModule is optional. Its default is stored in the builder, so repeated build() calls
     * share that one module object.
     */
    public DescriptionSettingsViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (descriptionSettingsViewModule == null) {
        throw new IllegalStateException(DescriptionSettingsViewModule.class.getCanonicalName() + " must be set");
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDescriptionSettingsViewComponent(this);
    }

    /**
     * Optional. Without it, build() creates a new UserModule. A null argument throws here rather
     * than at build().
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder descriptionSettingsViewModule(
        DescriptionSettingsViewModule descriptionSettingsViewModule) {
      this.descriptionSettingsViewModule = Preconditions.checkNotNull(descriptionSettingsViewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
