/*
 * Builds the object graph for the account settings list screen and injects its presenter into
 * AccountSettingsListFragment. Builder gathers an AccountSettingsListViewModule,
 * PresentationModule and ApplicationComponent, all required, and a UserModule that build()
 * supplies itself when absent. initialize() turns parent component services into providers, feeds
 * the shared keychain, user provider, buses and thread manager into two UserModule interactor
 * factories, and hands those interactors, the view, the router and the chat services to the
 * presenter factory. Only the view and presenter are cached per component instance; other
 * providers fetch or build on each request.
 */
package com.ixneria.android.common.di.components.settings.account;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideDeleteLoggedUserFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserMeFactory;
import com.ixneria.android.common.di.modules.views.settings.account.AccountSettingsListViewModule;
import com.ixneria.android.common.di.modules.views.settings.account.AccountSettingsListViewModule_ProvideAccountSettingsListViewFactory;
import com.ixneria.android.common.di.modules.views.settings.account.AccountSettingsListViewModule_SettingsAccountSettingsListPresenterFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.DeleteLoggedUser;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.account.presenter.AccountSettingsListPresenter;
import com.ixneria.android.ui.settings.account.view.AccountSettingsListFragment;
import com.ixneria.android.ui.settings.account.view.AccountSettingsListFragment_MembersInjector;
import com.ixneria.android.ui.settings.account.view.AccountSettingsListView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("all")
public final class DaggerAccountSettingsListViewComponent
        implements AccountSettingsListViewComponent {
    /**
     * Cached by DoubleCheck; its only consumer here is the presenter factory.
     */
    private Provider<AccountSettingsListView> provideAccountSettingsListViewProvider;

    private Provider<KeychainProvider> getKeychainProvider;

    private Provider<UserProvider> getUserProvider;

    /**
     * Two providers of the same EventBus type are kept apart because they read different parent
     * methods, getInteractorBus() and getModelBus(); both feed the interactors, but only the
     * interactor bus reaches the presenter.
     */
    private Provider<EventBus> getInteractorBusProvider;

    private Provider<EventBus> getModelBusProvider;

    private Provider<ThreadManager> getThreadManagerProvider;

    /**
     * The two interactor providers are not cached; each get() goes back to UserModule.
     */
    private Provider<DeleteLoggedUser> provideDeleteLoggedUserProvider;

    private Provider<GetUserMe> provideGetUserMeProvider;

    private Provider<Router> provideRouterProvider;

    private Provider<ResourceManager> getResourceManagerProvider;

    private Provider<ChatManager> getChatManagerProvider;

    private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

    /**
     * Cached, so every fragment injected through one component instance gets the same presenter.
     */
    private Provider<AccountSettingsListPresenter> accountSettingsListPresenterProvider;

    private MembersInjector<AccountSettingsListFragment> accountSettingsListFragmentMembersInjector;

    /**
     * Reachable only from Builder.build(), after its checks and the UserModule default, so every
     * builder field read in initialize() is non-null.
     */
    private DaggerAccountSettingsListViewComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters: factories receive provider fields as they stand at creation, so
     * the interactor, presenter and injector providers must come after everything they take.
     */
    private void initialize(final Builder builder) {

        // The first get() creates the view from the module; later calls return that same object.
        this.provideAccountSettingsListViewProvider =
                DoubleCheck.provider(
                        AccountSettingsListViewModule_ProvideAccountSettingsListViewFactory
                                .create(builder.accountSettingsListViewModule));

        // Each parent-backed provider below copies the ApplicationComponent from the builder,
        // calls its getter on every get() and turns a null result into a NullPointerException
        // carrying the message shown, so a missing service fails here rather than inside an
        // interactor.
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

        // Both interactor factories take the same five provider objects; a change to any
        // parent-backed provider above reaches delete-logged-user and get-me alike.
        this.provideDeleteLoggedUserProvider =
                UserModule_ProvideDeleteLoggedUserFactory.create(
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

        // Not wrapped in DoubleCheck, so this component holds no router of its own; each get()
        // defers to PresentationModule.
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

        // Chat services come straight from the parent component and are not built here.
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

        // Arguments are positional and must match the factory's create order: module, view, the
        // two interactors, router, interactor bus, resources, chat manager and reconnection
        // manager. DoubleCheck makes the presenter a single instance per component.
        this.accountSettingsListPresenterProvider =
                DoubleCheck.provider(
                        AccountSettingsListViewModule_SettingsAccountSettingsListPresenterFactory
                                .create(
                                        builder.accountSettingsListViewModule,
                                        provideAccountSettingsListViewProvider,
                                        provideDeleteLoggedUserProvider,
                                        provideGetUserMeProvider,
                                        provideRouterProvider,
                                        getInteractorBusProvider,
                                        getResourceManagerProvider,
                                        getChatManagerProvider,
                                        getChatReconnectionManagerProvider));

        // Created last because it captures the presenter provider, which is its only dependency.
        this.accountSettingsListFragmentMembersInjector =
                AccountSettingsListFragment_MembersInjector.create(
                        accountSettingsListPresenterProvider);
    }

    /**
     * Injects into an existing fragment; repeated calls with different fragments share one
     * presenter.
     */
    @Override
    public void intject(AccountSettingsListFragment fragment) {
        accountSettingsListFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Collects three required inputs and one optional UserModule; setters throw
     * NullPointerException on a null argument.
     */
    public static final class Builder {
        private AccountSettingsListViewModule accountSettingsListViewModule;

        private UserModule userModule;

        private PresentationModule presentationModule;

        private ApplicationComponent applicationComponent;

        private Builder() {}

        /**
         * Checks run in a fixed order and only the first problem is reported. Example: with only
         * applicationComponent set, the list view module check fails first and names
         * AccountSettingsListViewModule, although PresentationModule is missing too.
         */
        public AccountSettingsListViewComponent build() {
            if (accountSettingsListViewModule == null) {
                throw new IllegalStateException(
                        AccountSettingsListViewModule.class.getCanonicalName() + " must be set");
            }
            // UserModule is the one optional input: when never set, build() creates one with its
            // no-argument constructor and stores it on the builder, so a second build() reuses
            // that instance.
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
            // The new component reads the builder once, in initialize(); later setter calls do not
            // change it.
            return new DaggerAccountSettingsListViewComponent(this);
        }

        /**
         * Returns this for chaining; a repeat call replaces the earlier module.
         */
        public Builder userModule(UserModule userModule) {
            this.userModule = Preconditions.checkNotNull(userModule);
            return this;
        }

        public Builder presentationModule(PresentationModule presentationModule) {
            this.presentationModule = Preconditions.checkNotNull(presentationModule);
            return this;
        }

        public Builder accountSettingsListViewModule(
                AccountSettingsListViewModule accountSettingsListViewModule) {
            this.accountSettingsListViewModule =
                    Preconditions.checkNotNull(accountSettingsListViewModule);
            return this;
        }

        /**
         * Required: every service provider in initialize() reads from this parent component.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
