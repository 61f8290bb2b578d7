/*
 * Wires the incentive plan screen's object graph and injects it into IncentivePlanActivity. The
 * Builder collects the presentation, view and therapist-level modules plus the
 * ApplicationComponent, and build() checks them before the private constructor runs initialize(),
 * which links the providers in dependency order. Services such as the two buses, the thread
 * manager and the resource manager are fetched from the ApplicationComponent each time they are
 * requested. The view, presenter and adapter are memoized per component instance. inject() is the
 * single entry point and hands the presenter and adapter to the activity.
 */
package com.ixneria.android.common.di.components.settings.incentive;

import static dagger.internal.Preconditions.checkNotNull;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.TherapistLevelModule;
import com.ixneria.android.common.di.modules.interactors.TherapistLevelModule_ProvideGetTherapistLevelFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.settings.incentive.IncentivePlanViewModule;
import com.ixneria.android.common.di.modules.views.settings.incentive.IncentivePlanViewModule_ProvideAdapterFactory;
import com.ixneria.android.common.di.modules.views.settings.incentive.IncentivePlanViewModule_ProvidePresenterFactory;
import com.ixneria.android.common.di.modules.views.settings.incentive.IncentivePlanViewModule_ProvideViewFactory;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.TherapistLevelProvider;
import com.ixneria.android.core.interactors.therapistlevel.GetTherapistLevel;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.incentive.presenter.IncentivePlanPresenter;
import com.ixneria.android.ui.settings.incentive.view.IncentivePlanActivity;
import com.ixneria.android.ui.settings.incentive.view.IncentivePlanActivity_MembersInjector;
import com.ixneria.android.ui.settings.incentive.view.IncentivePlanView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerIncentivePlanViewComponent implements IncentivePlanViewComponent {
    /**
     * Assigned once in initialize() and never reassigned; both the presenter factory and the
     * GetTherapistLevel factory share this provider.
     */
    private Provider<EventBus> getInteractorBusProvider;

    private Provider<ResourceManager> getResourceManagerProvider;

    private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

    private Provider<EventBus> getModelBusProvider;

    private Provider<ThreadManager> getThreadManagerProvider;

    private Provider<TherapistLevelProvider> getTherapistLevelProvider;

    private Provider<GetTherapistLevel> provideGetTherapistLevelProvider;

    private Provider<Router> provideRouterProvider;

    private Provider<IncentivePlanView> provideViewProvider;

    private Provider<IncentivePlanPresenter> providePresenterProvider;

    private Provider<SectionedRecyclerViewAdapter> provideAdapterProvider;

    private MembersInjector<IncentivePlanActivity> incentivePlanActivityMembersInjector;

    /**
     * Private so that only Builder.build() can construct the component, which ensures the required
     * modules and ApplicationComponent were checked before initialize() reads them.
     */
    private DaggerIncentivePlanViewComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: a provider must be assigned before it is passed to a factory's create(),
     * or that factory would capture null. That is why the bus, thread manager and
     * TherapistLevelProvider lookups come before the GetTherapistLevel factory, and that factory
     * comes before the presenter factory. Creating these providers calls no ApplicationComponent
     * method yet; those calls happen only on get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.getInteractorBusProvider = new Factory<EventBus>() {
            // The component reference is copied when this factory is created, so later builder
            // changes do not reach it; the getter itself runs on every get().
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public EventBus get() {
                // If the ApplicationComponent returns null, checkNotNull throws
                // NullPointerException with this message rather than passing null on to a
                // consumer.
                return checkNotNull(
                        applicationComponent.getInteractorBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Not memoized: each get() calls through the PresentationModule again.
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
        // DoubleCheck caches the first result, so every later request from this component receives
        // that same view instance.
        this.provideViewProvider = DoubleCheck.provider(
                IncentivePlanViewModule_ProvideViewFactory.create(builder.incentivePlanViewModule));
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
        this.getTherapistLevelProvider = new Factory<TherapistLevelProvider>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public TherapistLevelProvider get() {
                return checkNotNull(
                        applicationComponent.getTherapistLevelProvider(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Not memoized, so each get() asks the module for a GetTherapistLevel again. Its only
        // consumer in this component is the memoized presenter, so in practice it is built when
        // the presenter is first created.
        this.provideGetTherapistLevelProvider =
                TherapistLevelModule_ProvideGetTherapistLevelFactory.create(
                        builder.therapistLevelModule,
                        getInteractorBusProvider,
                        getModelBusProvider,
                        getThreadManagerProvider,
                        getTherapistLevelProvider);
        // The first get() pulls the interactor bus, router, resource manager, reconnection
        // manager, view and GetTherapistLevel through their own providers; later calls return the
        // cached presenter.
        this.providePresenterProvider =
                DoubleCheck.provider(
                        IncentivePlanViewModule_ProvidePresenterFactory.create(
                                builder.incentivePlanViewModule,
                                getInteractorBusProvider,
                                provideRouterProvider,
                                getResourceManagerProvider,
                                getChatReconnectionManagerProvider,
                                provideViewProvider,
                                provideGetTherapistLevelProvider));
        this.provideAdapterProvider = DoubleCheck.provider(
                IncentivePlanViewModule_ProvideAdapterFactory.create(builder.incentivePlanViewModule));
        // The injector receives providers rather than instances, so nothing is built until
        // inject() runs.
        this.incentivePlanActivityMembersInjector =
                IncentivePlanActivity_MembersInjector.create(providePresenterProvider, provideAdapterProvider);
    }

    /**
     * Presenter and adapter come from memoized providers, so injecting again through the same
     * component yields the same presenter and adapter.
     */
    @Override
    public void inject(IncentivePlanActivity incentivePlanActivity) {
        incentivePlanActivityMembersInjector.injectMembers(incentivePlanActivity);
    }

    /**
     * Setters return this for chaining, and a repeated setter call replaces the earlier value.
     */
    public static final class Builder {
        private PresentationModule presentationModule;

        private IncentivePlanViewModule incentivePlanViewModule;

        private TherapistLevelModule therapistLevelModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Checks the inputs in a fixed order and throws IllegalStateException naming the first
         * missing one. For example, with only the presentation module and ApplicationComponent
         * set, the message is IncentivePlanViewModule's canonical name followed by " must be set".
         */
        public IncentivePlanViewComponent build() {
            if (presentationModule == null) {
                throw new IllegalStateException(PresentationModule.class.getCanonicalName() + " must be set");
            }
            if (incentivePlanViewModule == null) {
                throw new IllegalStateException(IncentivePlanViewModule.class.getCanonicalName() + " must be set");
            }
            // TherapistLevelModule is optional and gets a default instance. This happens before
            // the ApplicationComponent check, so a build that fails there still leaves the default
            // stored in the builder.
            if (therapistLevelModule == null) {
                this.therapistLevelModule = new TherapistLevelModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerIncentivePlanViewComponent(this);
        }

        @Deprecated
        public Builder userModule(UserModule module) {
            Preconditions.checkNotNull(module);
            return this;
        }

        public Builder presentationModule(PresentationModule presentationModule) {
            // checkNotNull rejects a null module at once with NullPointerException, so build()
            // sees null only for modules that were never set.
            this.presentationModule = checkNotNull(presentationModule);
            return this;
        }

        public Builder incentivePlanViewModule(IncentivePlanViewModule incentivePlanViewModule) {
            this.incentivePlanViewModule = checkNotNull(incentivePlanViewModule);
            return this;
        }

        public Builder therapistLevelModule(TherapistLevelModule therapistLevelModule) {
            this.therapistLevelModule = checkNotNull(therapistLevelModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = checkNotNull(applicationComponent);
            return this;
        }
    }
}
