/*
 * Wires the objects that a MaintenanceBottomSheetDialogFragment needs, ending in its
 * MaintenanceDialogPresenter. The Builder collects the modules and the parent
 * ApplicationComponent, creates default subscription and user modules if none were given, and
 * passes itself to the constructor. The constructor's initialize step then turns each dependency
 * into a Provider field. Services from the ApplicationComponent are fetched again through small
 * Factory wrappers on every get(), while the dialog view and the presenter are memoized, so one
 * component instance hands out one presenter. The component must be built before inject is called;
 * inject passes the presenter to the fragment's members injector.
 */
package com.ixneria.android.common.di.components.susbcriptions;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule_ProvideGetPlansFactory;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule_ProvideSubscribeToPlanFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserMeFactory;
import com.ixneria.android.common.di.modules.views.settings.subscription.MaintenanceSubscriptionDialogViewModule;
import com.ixneria.android.common.di.modules.views.settings.subscription.MaintenanceSubscriptionDialogViewModule_ProvideContractsViewFactory;
import com.ixneria.android.common.di.modules.views.settings.subscription.MaintenanceSubscriptionDialogViewModule_ProvideMaintenanceDialogPresenterFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionPlanProvider;
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionProvider;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.subcriptions.GetPlans;
import com.ixneria.android.core.interactors.subcriptions.SubscribeToPlan;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.subscriptions.cancelation.presenter.MaintenanceDialogPresenter;
import com.ixneria.android.ui.subscriptions.cancelation.view.MaintenanceBottomSheetDialogFragment;
import com.ixneria.android.ui.subscriptions.cancelation.view.MaintenanceBottomSheetDialogFragment_MembersInjector;
import com.ixneria.android.ui.subscriptions.cancelation.view.MaintenanceDialogView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerMaintenanceSubscriptionViewComponent implements MaintenanceSubscriptionViewComponent {
    /**
     * Providers backed by the parent ApplicationComponent: each get() asks that component again
     * and throws a NullPointerException if it returns null.
     */
    private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

    private Provider<EventBus> getInteractorBusProvider;

    private Provider<KeychainProvider> getKeychainProvider;

    private Provider<EventBus> getModelBusProvider;

    private Provider<ResourceManager> getResourceManagerProvider;

    private Provider<SubscriptionPlanProvider> getSubscriptionPlanProvider;

    private Provider<SubscriptionProvider> getSubscriptionProvider;

    private Provider<ThreadManager> getThreadManagerProvider;

    private Provider<UserProvider> getUserProvider;

    /**
     * Interactor providers come from SubscriptionModule and UserModule factories and are not
     * wrapped in DoubleCheck, so each get() calls the module method again.
     */
    private Provider<GetPlans> provideGetPlansProvider;

    private Provider<GetUserMe> provideGetUserMeProvider;

    /**
     * Wrapped in DoubleCheck in initialize, so the first get() creates the view and every later
     * get() on this component returns that same object.
     */
    private Provider<MaintenanceDialogView> provideContractsViewProvider;

    /**
     * Also memoized. The fragment injector draws from this provider, so repeated inject calls on
     * one component share one presenter.
     */
    private Provider<MaintenanceDialogPresenter> provideMaintenanceDialogPresenterProvider;

    private Provider<Router> provideRouterProvider;

    private Provider<SubscribeToPlan> provideSubscribeToPlanProvider;


    /**
     * Wraps the presenter provider and copies its value into the fragment's injected members; it
     * is assigned last in initialize.
     */
    private MembersInjector<MaintenanceBottomSheetDialogFragment> maintenanceBottomSheetDialogFragmentMembersInjector;


    /**
     * Private, so instances only come from Builder.build(), which has already checked the required
     * inputs before this runs.
     */
    private DaggerMaintenanceSubscriptionViewComponent(Builder builder) {
        initialize(builder);
    }


    public static Builder builder() {
        return new Builder();
    }


    /**
     * Assignment order matters here. Each create call receives whatever a provider field holds at
     * that moment, so a provider must be assigned before any line that passes it on. For example,
     * provideGetPlansProvider needs the interactor bus, model bus, thread manager and subscription
     * plan providers, and all four are set above it. Moving it higher would pass null in their
     * place.
     */
    private void initialize(final Builder builder) {
        this.getInteractorBusProvider =
                new Factory<EventBus>() {
                    // The component reference is copied from the builder when this Factory is
                    // created, so later changes to the builder do not reach it.
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public EventBus get() {
                        // Nothing is cached: every get() calls getInteractorBus() again, and a
                        // null result throws a NullPointerException with the message below instead
                        // of being passed on.
                        return Preconditions.checkNotNull(
                                applicationComponent.getInteractorBus(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Comes from the required PresentationModule and is not wrapped in DoubleCheck, so the
        // module's router method runs on each get() of this provider.
        this.provideRouterProvider =
                PresentationModule_ProvideRouterFactory.create(builder.presentationModule);

        this.getResourceManagerProvider =
                new Factory<ResourceManager>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public ResourceManager get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getResourceManager(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.getChatReconnectionManagerProvider =
                new Factory<ChatReconnectionManager>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public ChatReconnectionManager get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getChatReconnectionManager(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Uses the required dialog view module; DoubleCheck keeps the view to a single instance
        // per component.
        this.provideContractsViewProvider =
                DoubleCheck.provider(
                        MaintenanceSubscriptionDialogViewModule_ProvideContractsViewFactory.create(builder.maintenanceSubscriptionDialogViewModule));

        this.getModelBusProvider =
                new Factory<EventBus>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public EventBus get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getModelBus(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.getThreadManagerProvider =
                new Factory<ThreadManager>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public ThreadManager get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getThreadManager(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.getSubscriptionPlanProvider =
                new Factory<SubscriptionPlanProvider>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public SubscriptionPlanProvider get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getSubscriptionPlanProvider(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // GetPlans is built from the subscription module, which build() defaults if none was set,
        // plus four application-level providers.
        this.provideGetPlansProvider =
                SubscriptionModule_ProvideGetPlansFactory.create(
                        builder.subscriptionModule,
                        getInteractorBusProvider,
                        getModelBusProvider,
                        getThreadManagerProvider,
                        getSubscriptionPlanProvider);

        this.getSubscriptionProvider =
                new Factory<SubscriptionProvider>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public SubscriptionProvider get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getSubscriptionProvider(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.getKeychainProvider =
                new Factory<KeychainProvider>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public KeychainProvider get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getKeychainProvider(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // SubscribeToPlan takes the same bus and thread providers as GetPlans, plus the
        // subscription and keychain providers; both must already be assigned above this line.
        this.provideSubscribeToPlanProvider =
                SubscriptionModule_ProvideSubscribeToPlanFactory.create(
                        builder.subscriptionModule,
                        getInteractorBusProvider,
                        getModelBusProvider,
                        getThreadManagerProvider,
                        getSubscriptionProvider,
                        getKeychainProvider);

        this.getUserProvider =
                new Factory<UserProvider>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public UserProvider get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getUserProvider(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The argument order differs from the subscription factories: the keychain and user
        // providers come first, then the two buses and the thread manager.
        this.provideGetUserMeProvider =
                UserModule_ProvideGetUserMeFactory.create(
                        builder.userModule,
                        getKeychainProvider,
                        getUserProvider,
                        getInteractorBusProvider,
                        getModelBusProvider,
                        getThreadManagerProvider);

        // The presenter gathers eight providers: interactor bus, router, resources, chat
        // reconnection, view, GetPlans, SubscribeToPlan and GetUserMe. DoubleCheck builds it on
        // the first get() and reuses it afterwards, so this line must stay below all eight
        // assignments.
        this.provideMaintenanceDialogPresenterProvider = DoubleCheck.provider(
                        MaintenanceSubscriptionDialogViewModule_ProvideMaintenanceDialogPresenterFactory.create(
                                builder.maintenanceSubscriptionDialogViewModule,
                                getInteractorBusProvider,
                                provideRouterProvider,
                                getResourceManagerProvider,
                                getChatReconnectionManagerProvider,
                                provideContractsViewProvider,
                                provideGetPlansProvider,
                                provideSubscribeToPlanProvider,
                                provideGetUserMeProvider));

        // Built last because it takes the finished, memoized presenter provider.
        this.maintenanceBottomSheetDialogFragmentMembersInjector =
                MaintenanceBottomSheetDialogFragment_MembersInjector.create(provideMaintenanceDialogPresenterProvider);


    }

    /**
     * Sets the fragment's injected members from the presenter provider. Calling it twice on one
     * component gives the same presenter again.
     */
    @Override
    public void inject(MaintenanceBottomSheetDialogFragment view) {
        maintenanceBottomSheetDialogFragmentMembersInjector.injectMembers(view);
    }


    /**
     * Collects inputs before build(). Each setter rejects null at once with a NullPointerException
     * and returns the builder for chaining.
     */
    public static final class Builder {
        private UserModule userModule;

        private SubscriptionModule subscriptionModule;

        private PresentationModule presentationModule;

        private MaintenanceSubscriptionDialogViewModule maintenanceSubscriptionDialogViewModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }


        /**
         * Three inputs are required: the presentation module, the dialog view module and the
         * ApplicationComponent; the subscription and user modules get no-argument defaults. The
         * checks run in that order, so a builder with nothing set fails naming PresentationModule
         * first.
         */
        public MaintenanceSubscriptionViewComponent build() {
            if (presentationModule == null) {
                throw new IllegalStateException(PresentationModule.class.getCanonicalName() + " must be set");
            }
            if (maintenanceSubscriptionDialogViewModule == null) {
                throw new IllegalStateException(MaintenanceSubscriptionDialogViewModule.class.getCanonicalName() + " must be set");
            }
            // Defaults are filled in after the first two checks. A build that then fails on the
            // ApplicationComponent check leaves these defaults stored on the builder.
            if (subscriptionModule == null) {
                this.subscriptionModule = new SubscriptionModule();
            }

            if (userModule == null) {
                this.userModule = new UserModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMaintenanceSubscriptionViewComponent(this);
        }

        /**
         * Optional; replaces the default UserModule that build() would otherwise create.
         */
        public Builder userModule(UserModule userModule) {
            this.userModule = Preconditions.checkNotNull(userModule);
            return this;
        }

        public Builder subscriptionModule(SubscriptionModule subscriptionModule) {
            this.subscriptionModule = Preconditions.checkNotNull(subscriptionModule);
            return this;
        }

        public Builder presentationModule(PresentationModule presentationModule) {
            this.presentationModule = Preconditions.checkNotNull(presentationModule);
            return this;
        }

        public Builder maintenanceSubscriptionDialogViewModule(MaintenanceSubscriptionDialogViewModule maintenanceSubscriptionDialogViewModule) {
            this.maintenanceSubscriptionDialogViewModule = Preconditions.checkNotNull(maintenanceSubscriptionDialogViewModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
