/*
 * Builds the object graph for the lock setup screen and injects it into
 * SetupLockPasswordPasscodeActivity. Builder collects a SetupLockerViewModule, PresentationModule
 * and ApplicationComponent, and build() stops unless all three are set. initialize() wires
 * providers in dependency order: the view and parent-backed services first, then the presenter
 * that consumes them, then the members injector that hands the presenter to the activity. View and
 * presenter are cached, so one component instance yields one of each, created on the first get()
 * that inject() triggers.
 */
package com.ixneria.android.common.di.components.settings;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.views.settings.SetupLockerViewModule;
import com.ixneria.android.common.di.modules.views.settings.SetupLockerViewModule_ProvideLockViewFactory;
import com.ixneria.android.common.di.modules.views.settings.SetupLockerViewModule_ProvideSetupLockPresenterFactory;
import com.ixneria.android.core.interactors.common.managers.locker.LockerManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.locker.presenter.SetupLockPresenter;
import com.ixneria.android.ui.locker.view.SetupLockPasswordPasscodeActivity;
import com.ixneria.android.ui.locker.view.SetupLockPasswordPasscodeActivity_MembersInjector;
import com.ixneria.android.ui.locker.view.SetupLockPasswordView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("all")
public final class DaggerSetupLockerViewComponent implements SetupLockerViewComponent {
    /**
     * Cached by DoubleCheck, so the presenter receives one view instance per component.
     */
    private Provider<SetupLockPasswordView> provideLockViewProvider;

    private Provider<EventBus> getInteractorBusProvider;

    private Provider<Router> provideRouterProvider;

    private Provider<ResourceManager> getResourceManagerProvider;

    private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

    private Provider<LockerManager> getLockerManagerProvider;

    private Provider<SetupLockPresenter> provideSetupLockPresenterProvider;

    /**
     * Captures the presenter provider when created, so it must be assigned after
     * provideSetupLockPresenterProvider.
     */
    private MembersInjector<SetupLockPasswordPasscodeActivity>
            setupLockPasswordPasscodeActivityMembersInjector;

    /**
     * Reachable only through Builder.build(), which has already rejected missing inputs, so
     * initialize() reads builder fields without null checks.
     */
    private DaggerSetupLockerViewComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Keep this order: each factory receives provider fields as they stand when it is created, so
     * using a field before its assignment would pass a null provider.
     */
    private void initialize(final Builder builder) {

        // DoubleCheck memoizes the module's view: the first get() creates it, later calls return
        // the same object, with locking for concurrent first calls.
        this.provideLockViewProvider =
                DoubleCheck.provider(
                        SetupLockerViewModule_ProvideLockViewFactory.create(
                                builder.setupLockerViewModule));

        // Adapts the parent's getInteractorBus() into a Provider, asking again on each get(); a
        // null result throws NullPointerException with the message below instead of reaching the
        // presenter. The three factories after the router follow the same pattern.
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

        // No DoubleCheck here, so this component caches no router; each get() goes back to the
        // PresentationModule.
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

        this.getLockerManagerProvider =
                new Factory<LockerManager>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public LockerManager get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getLockerManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Created after all six dependency providers; the DoubleCheck wrapper builds the presenter
        // once, on first request, and reuses it for every later injection through this component.
        this.provideSetupLockPresenterProvider =
                DoubleCheck.provider(
                        SetupLockerViewModule_ProvideSetupLockPresenterFactory.create(
                                builder.setupLockerViewModule,
                                provideLockViewProvider,
                                getInteractorBusProvider,
                                provideRouterProvider,
                                getResourceManagerProvider,
                                getChatReconnectionManagerProvider,
                                getLockerManagerProvider));

        this.setupLockPasswordPasscodeActivityMembersInjector =
                SetupLockPasswordPasscodeActivity_MembersInjector.create(
                        provideSetupLockPresenterProvider);
    }

    /**
     * Two activities injected through one component instance receive the same presenter.
     */
    @Override
    public void inject(SetupLockPasswordPasscodeActivity activity) {
        setupLockPasswordPasscodeActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Setters reject null at once with NullPointerException; build() reports an input that was
     * never set with IllegalStateException.
     */
    public static final class Builder {
        private SetupLockerViewModule setupLockerViewModule;

        private PresentationModule presentationModule;

        private ApplicationComponent applicationComponent;

        private Builder() {}

        /**
         * Checks run in a fixed order and only the first missing input is reported: a builder with
         * just applicationComponent set fails naming SetupLockerViewModule, though
         * PresentationModule is also absent.
         */
        public SetupLockerViewComponent build() {
            if (setupLockerViewModule == null) {
                throw new IllegalStateException(
                        SetupLockerViewModule.class.getCanonicalName() + " must be set");
            }
            if (presentationModule == null) {
                throw new IllegalStateException(
                        PresentationModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            // The component reads the builder's fields once, during initialize(), so later setter
            // calls on this builder do not affect it.
            return new DaggerSetupLockerViewComponent(this);
        }

        /**
         * Returns this for chaining; setters may be called in any order and a repeat call replaces
         * the earlier value.
         */
        public Builder setupLockerViewModule(SetupLockerViewModule setupLockerViewModule) {
            this.setupLockerViewModule = Preconditions.checkNotNull(setupLockerViewModule);
            return this;
        }

        public Builder presentationModule(PresentationModule presentationModule) {
            this.presentationModule = Preconditions.checkNotNull(presentationModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
