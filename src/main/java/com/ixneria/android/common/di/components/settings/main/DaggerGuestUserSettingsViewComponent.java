/*
 * Assembles the guest user settings screen's dependencies and injects its presenter into
 * GuestUserSettingsFragment. build() requires the presentation module, the guest settings view
 * module and the ApplicationComponent, and supplies a default UserModule when none is given.
 * initialize() then chains the providers: services looked up from the ApplicationComponent feed
 * the SignOut and GetUserMe factories, and those feed the presenter. The view and presenter are
 * memoized per component, while every other provider is asked again on each get().
 */
package com.ixneria.android.common.di.components.settings.main;

import static dagger.internal.Preconditions.checkNotNull;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserMeFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideSignOutFactory;
import com.ixneria.android.common.di.modules.views.settings.main.GuestUserSettingsViewModule;
import com.ixneria.android.common.di.modules.views.settings.main.GuestUserSettingsViewModule_ProvideSettingsPresenterFactory;
import com.ixneria.android.common.di.modules.views.settings.main.GuestUserSettingsViewModule_ProvideSettingsViewFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.user.SignOut;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.main.presenter.GuestUserSettingsPresenter;
import com.ixneria.android.ui.settings.main.view.GuestUserSettingsFragment;
import com.ixneria.android.ui.settings.main.view.GuestUserSettingsFragment_MembersInjector;
import com.ixneria.android.ui.settings.main.view.GuestUserSettingsView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerGuestUserSettingsViewComponent implements GuestUserSettingsViewComponent {
    private Provider<EventBus> getInteractorBusProvider;

    private Provider<Router> provideRouterProvider;

    private Provider<ResourceManager> getResourceManagerProvider;

    private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

    private Provider<GuestUserSettingsView> provideSettingsViewProvider;

    /**
     * Used only by the SignOut and GetUserMe factories; the presenter never receives the keychain
     * directly.
     */
    private Provider<KeychainProvider> getKeychainProvider;

    private Provider<UserProvider> getUserProvider;

    private Provider<EventBus> getModelBusProvider;

    private Provider<ThreadManager> getThreadManagerProvider;

    private Provider<SignOut> provideSignOutProvider;

    private Provider<GetUserMe> provideGetUserMeProvider;

    /**
     * Reaches only the presenter; unlike the other lookups, it is not passed to either user
     * interactor.
     */
    private Provider<ChatManager> getChatManagerProvider;

    private Provider<GuestUserSettingsPresenter> provideSettingsPresenterProvider;

    private MembersInjector<GuestUserSettingsFragment> guestUserSettingsFragmentMembersInjector;

    /**
     * Only Builder.build() calls this, so initialize() always runs after the required inputs were
     * checked.
     */
    private DaggerGuestUserSettingsViewComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The SignOut and GetUserMe factories need the keychain, user, interactor bus, model bus and
     * thread manager providers already assigned. The presenter factory needs those two interactors
     * plus the view and ChatManager. Moving an assignment below its consumer would hand null to
     * create(). ChatManager is assigned after the two interactors, which works because neither of
     * them uses it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.getInteractorBusProvider = new Factory<EventBus>() {
            // Copies the component reference when this factory is created; getInteractorBus()
            // itself is called lazily on each get().
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public EventBus get() {
                // A null return from the ApplicationComponent becomes a NullPointerException
                // carrying this message.
                return checkNotNull(
                        applicationComponent.getInteractorBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.provideRouterProvider =
                PresentationModule_ProvideRouterFactory.create(builder.presentationModule);
        this.getResourceManagerProvider = new Factory<ResourceManager>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ResourceManager get() {
                return checkNotNull(
                        applicationComponent.getResourceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.getChatReconnectionManagerProvider = new Factory<ChatReconnectionManager>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ChatReconnectionManager get() {
                return checkNotNull(
                        applicationComponent.getChatReconnectionManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // DoubleCheck caches the first view built, so the presenter and any later request share
        // one instance per component.
        this.provideSettingsViewProvider =
                DoubleCheck.provider(
                        GuestUserSettingsViewModule_ProvideSettingsViewFactory.create(
                                builder.guestUserSettingsViewModule));
        this.getKeychainProvider = new Factory<KeychainProvider>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public KeychainProvider get() {
                return checkNotNull(
                        applicationComponent.getKeychainProvider(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.getUserProvider = new Factory<UserProvider>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public UserProvider get() {
                return checkNotNull(
                        applicationComponent.getUserProvider(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.getModelBusProvider = new Factory<EventBus>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public EventBus get() {
                return checkNotNull(
                        applicationComponent.getModelBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.getThreadManagerProvider = new Factory<ThreadManager>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ThreadManager get() {
                return checkNotNull(
                        applicationComponent.getThreadManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // SignOut and GetUserMe are built from the same UserModule and the same five providers.
        // Neither is memoized, but here they are consumed only by the memoized presenter, so each
        // module method effectively runs once, when the presenter is first requested.
        this.provideSignOutProvider =
                UserModule_ProvideSignOutFactory.create(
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
        this.getChatManagerProvider = new Factory<ChatManager>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ChatManager get() {
                return checkNotNull(
                        applicationComponent.getChatManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The first get() triggers the whole chain: the router, resource manager, reconnection
        // manager, view, both user interactors and ChatManager are resolved then, and later calls
        // return the cached presenter.
        this.provideSettingsPresenterProvider =
                DoubleCheck.provider(
                        GuestUserSettingsViewModule_ProvideSettingsPresenterFactory.create(
                                builder.guestUserSettingsViewModule,
                                getInteractorBusProvider,
                                provideRouterProvider,
                                getResourceManagerProvider,
                                getChatReconnectionManagerProvider,
                                provideSettingsViewProvider,
                                provideSignOutProvider,
                                provideGetUserMeProvider,
                                getChatManagerProvider));
        // The fragment injector needs only the presenter provider; the view reaches the presenter
        // through the module factory, not through injection.
        this.guestUserSettingsFragmentMembersInjector =
                GuestUserSettingsFragment_MembersInjector.create(provideSettingsPresenterProvider);
    }

    /**
     * Because the presenter provider is memoized, repeated inject calls through one component give
     * fragments the same presenter.
     */
    @Override
    public void inject(GuestUserSettingsFragment guestUserSettingsFragment) {
        guestUserSettingsFragmentMembersInjector.injectMembers(guestUserSettingsFragment);
    }

    /**
     * Holds the inputs for one component; each setter returns this, and a later call overwrites an
     * earlier one.
     */
    public static final class Builder {
        private UserModule userModule;

        private PresentationModule presentationModule;

        private GuestUserSettingsViewModule guestUserSettingsViewModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException for the first missing required input, checked in a fixed
         * order. For example, with every module set but no ApplicationComponent, the message is
         * ApplicationComponent's canonical name followed by " must be set".
         */
        public GuestUserSettingsViewComponent build() {
            if (presentationModule == null) {
                throw new IllegalStateException(PresentationModule.class.getCanonicalName() + " must be set");
            }
            if (guestUserSettingsViewModule == null) {
                throw new IllegalStateException(GuestUserSettingsViewModule.class.getCanonicalName() + " must be set");
            }
            // UserModule is the only optional input; a module passed through userModule() before
            // build() takes the place of this default.
            if (userModule == null) {
                this.userModule = new UserModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGuestUserSettingsViewComponent(this);
        }

        public Builder userModule(UserModule userModule) {
            // A null argument fails here with NullPointerException, not later in build(), so a
            // null stored value always means the setter was never called.
            this.userModule = checkNotNull(userModule);
            return this;
        }

        public Builder presentationModule(PresentationModule presentationModule) {
            this.presentationModule = checkNotNull(presentationModule);
            return this;
        }

        public Builder guestUserSettingsViewModule(
                GuestUserSettingsViewModule guestUserSettingsViewModule) {
            this.guestUserSettingsViewModule = checkNotNull(guestUserSettingsViewModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = checkNotNull(applicationComponent);
            return this;
        }
    }
}
