/*
 * Wires the objects that give a PlansActivity its PlansPresenter and PlansAdapter. Builder.build()
 * requires the plans view module, the presentation module and the ApplicationComponent, and
 * creates default subscription and payment modules. It then passes itself to the constructor,
 * whose initialize step turns every dependency into a Provider field. Services from the parent
 * ApplicationComponent are fetched again through Factory wrappers on each get(). The view, Stripe
 * manager, presenter, activity and adapter are memoized per component. inject finally hands the
 * presenter and adapter to the activity's members injector.
 */
package com.ixneria.android.common.di.components.susbcriptions;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.PaymentModule;
import com.ixneria.android.common.di.modules.interactors.PaymentModule_ProvideGetPaymentMethodsFactory;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule_ProvideGetPlansFactory;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule_ProvideGetSubscriptionFactory;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule_ProvideSubscribeToPlanFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.PlansViewModule;
import com.ixneria.android.common.di.modules.views.PlansViewModule_ProvidePlansActivityFactory;
import com.ixneria.android.common.di.modules.views.PlansViewModule_ProvidePlansAdapterFactory;
import com.ixneria.android.common.di.modules.views.PlansViewModule_ProvidePlansPresenterFactory;
import com.ixneria.android.common.di.modules.views.PlansViewModule_ProvidePlansViewFactory;
import com.ixneria.android.common.di.modules.views.PlansViewModule_ProvideStripeManagerFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.PaymentMethodProvider;
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionPlanProvider;
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionProvider;
import com.ixneria.android.core.interactors.payments.GetPaymentMethods;
import com.ixneria.android.core.interactors.subcriptions.GetPlans;
import com.ixneria.android.core.interactors.subcriptions.GetSubscription;
import com.ixneria.android.core.interactors.subcriptions.SubscribeToPlan;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.payments.StripeManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.subscriptions.plans.adapter.PlansAdapter;
import com.ixneria.android.ui.subscriptions.plans.presenter.PlansPresenter;
import com.ixneria.android.ui.subscriptions.plans.view.PlansActivity;
import com.ixneria.android.ui.subscriptions.plans.view.PlansActivity_MembersInjector;
import com.ixneria.android.ui.subscriptions.plans.view.PlansView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerPlansViewComponent implements PlansViewComponent {
    /**
     * Providers backed by the parent ApplicationComponent: each get() asks that component again
     * and fails with a NullPointerException on a null result.
     */
    private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

    private Provider<EventBus> getInteractorBusProvider;

    private Provider<KeychainProvider> getKeychainProvider;

    private Provider<EventBus> getModelBusProvider;

    private Provider<PaymentMethodProvider> getPaymentMethodProvider;

    private Provider<ResourceManager> getResourceManagerProvider;

    private Provider<SubscriptionPlanProvider> getSubscriptionPlanProvider;

    private Provider<SubscriptionProvider> getSubscriptionProvider;

    private Provider<ThreadManager> getThreadManagerProvider;

    /**
     * Interactor providers from the subscription and payment modules. They are not memoized, so
     * each get() calls the module method again.
     */
    private Provider<GetPaymentMethods> provideGetPaymentMethodsProvider;

    private Provider<GetPlans> provideGetPlansProvider;

    private Provider<GetSubscription> provideGetSubscriptionProvider;

    /**
     * Memoized per component; the presenter receives it, so the presenter and any later consumer
     * share one view.
     */
    private Provider<PlansView> providePlansViewProvider;

    private Provider<PlansAdapter> providePlansAdapterProvider;
    /**
     * Memoized activity from the plans view module. Only the adapter provider below consumes it.
     */
    private Provider<PlansActivity> providePlansActivityProvider;

    private Provider<PlansPresenter> providePlansPresenterProvider;

    private Provider<Router> provideRouterProvider;

    /**
     * Memoized, so the presenter's Stripe manager is created once per component.
     */
    private Provider<StripeManager> provideStripeManagerProvider;

    private Provider<SubscribeToPlan> provideSubscribeToPlanProvider;

    /**
     * Receives both the presenter and adapter providers and copies their values into the
     * activity's injected members.
     */
    private MembersInjector<PlansActivity> plansActivityMembersInjector;


    /**
     * Private, so instances only come from Builder.build() after its checks have passed.
     */
    private DaggerPlansViewComponent(Builder builder) {
        initialize(builder);
    }


    public static Builder builder() {
        return new Builder();
    }


    /**
     * Each create call receives the current value of the fields it is given, so every provider
     * must be assigned before it is passed on. For example, provideGetPaymentMethodsProvider uses
     * getKeychainProvider, which is set further up. The view provider is assigned first because
     * only the presenter, near the end, needs it.
     */
    private void initialize(final Builder builder) {

        // DoubleCheck makes the first get() build the view and every later get() return it.
        this.providePlansViewProvider =
                DoubleCheck.provider(PlansViewModule_ProvidePlansViewFactory.create(builder.plansViewModule));

        this.getInteractorBusProvider =
                new Factory<EventBus>() {
                    // Copies the component reference from the builder when the Factory is created,
                    // so later builder changes do not affect it.
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public EventBus get() {
                        // Nothing is cached here: every get() calls getInteractorBus() again, and
                        // a null result throws with the message below instead of reaching a
                        // consumer.
                        return Preconditions.checkNotNull(
                                applicationComponent.getInteractorBus(), "Cannot return null from a non-@Nullable component method");
                    }
                };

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

        // GetPlans uses the subscription module, which build() defaults when unset, plus four
        // application-level providers, all assigned above.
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

        // Needs the subscription and keychain providers as well as the buses and thread manager,
        // so it has to follow their assignments.
        this.provideSubscribeToPlanProvider =
                SubscriptionModule_ProvideSubscribeToPlanFactory.create(
                        builder.subscriptionModule,
                        getInteractorBusProvider,
                        getModelBusProvider,
                        getThreadManagerProvider,
                        getSubscriptionProvider,
                        getKeychainProvider);

        // Receives exactly the same six arguments as SubscribeToPlan, in the same order, but
        // through the GetSubscription factory method.
        this.provideGetSubscriptionProvider =
                SubscriptionModule_ProvideGetSubscriptionFactory.create(
                        builder.subscriptionModule,
                        getInteractorBusProvider,
                        getModelBusProvider,
                        getThreadManagerProvider,
                        getSubscriptionProvider,
                        getKeychainProvider);

        this.getPaymentMethodProvider =
                new Factory<PaymentMethodProvider>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public PaymentMethodProvider get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getPaymentMethodProvider(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The payment module is defaulted in build(). Its argument order puts the keychain and
        // payment method providers before the buses and thread manager.
        this.provideGetPaymentMethodsProvider =
                PaymentModule_ProvideGetPaymentMethodsFactory.create(
                        builder.paymentModule,
                        getKeychainProvider,
                        getPaymentMethodProvider,
                        getInteractorBusProvider,
                        getModelBusProvider,
                        getThreadManagerProvider);

        // Router from the required PresentationModule. It is not memoized, so each get() calls the
        // module method again.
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

        // The Stripe manager comes only from the plans view module and is kept as one instance per
        // component.
        this.provideStripeManagerProvider =
                DoubleCheck.provider(PlansViewModule_ProvideStripeManagerFactory.create(builder.plansViewModule));

        // The presenter takes ten providers: view, GetPlans, SubscribeToPlan, GetSubscription,
        // GetPaymentMethods, router, interactor bus, resources, chat reconnection and Stripe
        // manager. All ten are assigned above, and DoubleCheck builds the presenter once per
        // component.
        this.providePlansPresenterProvider = DoubleCheck.provider(PlansViewModule_ProvidePlansPresenterFactory.create(builder.plansViewModule,
                providePlansViewProvider,
                provideGetPlansProvider,
                provideSubscribeToPlanProvider,
                provideGetSubscriptionProvider,
                provideGetPaymentMethodsProvider,
                provideRouterProvider,
                getInteractorBusProvider,
                getResourceManagerProvider,
                getChatReconnectionManagerProvider,
                provideStripeManagerProvider));

        // Must be assigned before the adapter line, which captures this field's value as an
        // argument.
        this.providePlansActivityProvider = DoubleCheck.provider(PlansViewModule_ProvidePlansActivityFactory.create(builder.plansViewModule));

        // The adapter is memoized and built from the activity and resource manager providers.
        // Repeated inject calls on one component give the same adapter.
        this.providePlansAdapterProvider = DoubleCheck.provider(PlansViewModule_ProvidePlansAdapterFactory.create(builder.plansViewModule, providePlansActivityProvider, getResourceManagerProvider));
        // Assigned last, once the presenter and adapter providers both exist.
        this.plansActivityMembersInjector =
                PlansActivity_MembersInjector.create(providePlansPresenterProvider, providePlansAdapterProvider);
    }


    /**
     * Sets the activity's injected members from the memoized presenter and adapter providers;
     * injecting twice through one component gives the same objects.
     */
    @Override
    public void inject(PlansActivity activity) {
        plansActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Collects inputs before build(); each setter rejects null at once and returns the builder for
     * chaining.
     */
    public static final class Builder {
        private PaymentModule paymentModule;

        private SubscriptionModule subscriptionModule;

        private PlansViewModule plansViewModule;

        private PresentationModule presentationModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * The plans view module is checked before the presentation module and the
         * ApplicationComponent. So a builder holding only an ApplicationComponent fails with a
         * message naming PlansViewModule. The subscription and payment modules get no-argument
         * defaults instead of failing.
         */
        public PlansViewComponent build() {
            if (plansViewModule == null) {
                throw new IllegalStateException(PlansViewModule.class.getCanonicalName() + " must be set");
            }
            if (subscriptionModule == null) {
                this.subscriptionModule = new SubscriptionModule();
            }
            // Runs before the later required checks, so a build that then fails still leaves these
            // defaults stored on the builder.
            if (paymentModule == null) {
                this.paymentModule = new PaymentModule();
            }
            if (presentationModule == null) {
                throw new IllegalStateException(PresentationModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPlansViewComponent(this);
        }

        /**
         * Required; build() throws IllegalStateException if this is never called.
         */
        public Builder presentationModule(PresentationModule presentationModule) {
            this.presentationModule = Preconditions.checkNotNull(presentationModule);
            return this;
        }

        public Builder subscriptionModule(SubscriptionModule subscriptionModule) {
            this.subscriptionModule = Preconditions.checkNotNull(subscriptionModule);
            return this;
        }

        public Builder paymentModule(PaymentModule paymentModule) {
            this.paymentModule = Preconditions.checkNotNull(paymentModule);
            return this;
        }

        /**
         * Required, and the first input build() checks; it supplies the view, activity, adapter,
         * presenter and Stripe manager.
         */
        public Builder plansViewModule(PlansViewModule plansViewModule) {
            this.plansViewModule = Preconditions.checkNotNull(plansViewModule);
            return this;
        }

        @Deprecated
        public Builder userModule(UserModule userModule) {
            Preconditions.checkNotNull(userModule);
            return this;
        }

        /**
         * Required parent that backs every application-level Factory in initialize.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
