/*
 * Builds the object graph for the video call screen and fills a VideoCallActivity with its
 * presenter, UI manager and image loader. A Builder collects four modules and the
 * ApplicationComponent, then the private constructor runs initialize, which turns every dependency
 * into a Provider field. Application-wide services are reached through small factories that call
 * the matching ApplicationComponent getter, while module factories combine those providers into
 * the user, token and presenter objects. The view, presenter and UI manager are cached per
 * component instance, so repeated inject calls on one component share them. Provider fields must
 * be assigned in dependency order, because each factory is handed the field values present when it
 * is created.
 */
package com.ixneria.android.common.di.components.videocall;

import android.widget.ImageView;

import com.ixneria.android.chat.service.ChatInterceptor;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideImageLoaderFactory;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserMeFactory;
import com.ixneria.android.common.di.modules.interactors.VideoCallModule;
import com.ixneria.android.common.di.modules.interactors.VideoCallModule_ProvideCreateVideoCallTokenFactory;
import com.ixneria.android.common.di.modules.views.VideoCallViewModule;
import com.ixneria.android.common.di.modules.views.VideoCallViewModule_ProvideVideoCallPresenterFactory;
import com.ixneria.android.common.di.modules.views.VideoCallViewModule_ProvideVideoCallUiManagerFactory;
import com.ixneria.android.common.di.modules.views.VideoCallViewModule_ProvideVideoCallViewFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.common.modelproviders.VideoCallTokenProvider;
import com.ixneria.android.core.interactors.user.GetUser;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.videocall.CreateVideoCallToken;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.image.ImageLoader;
import com.ixneria.android.managers.videocall.VideoCallConnectionManager;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;
import com.ixneria.android.managers.videocall.VideoCallUiManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.videocall.presenter.VideoCallPresenter;
import com.ixneria.android.ui.videocall.view.VideoCallActivity;
import com.ixneria.android.ui.videocall.view.VideoCallActivity_MembersInjector;
import com.ixneria.android.ui.videocall.view.VideoCallView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerVideoCallViewComponent implements VideoCallViewComponent {
    /**
     * Every Provider field is written once in initialize and then read by later factories or by
     * the members injector; none is reassigned afterwards.
     */
    private Provider<EventBus> getInteractorBusProvider;

    private Provider<Router> provideRouterProvider;

    private Provider<ResourceManager> getResourceManagerProvider;

    private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

    /**
     * Wrapped in DoubleCheck, so the module's view is created on the first get() and the same
     * instance is returned for the life of this component.
     */
    private Provider<VideoCallView> provideVideoCallViewProvider;

    private Provider<VideoCallConnectionManager> getVideoCallConnectionManagerProvider;

    private Provider<KeychainProvider> getKeychainProvider;

    private Provider<UserProvider> getUserProvider;

    private Provider<EventBus> getModelBusProvider;

    private Provider<ThreadManager> getThreadManagerProvider;

    private Provider<GetUserMe> provideGetUserMeProvider;

    private Provider<GetUser> provideGetUserProvider;

    private Provider<VideoCallTokenProvider> getVideoCallTokenProvider;

    private Provider<CreateVideoCallToken> provideCreateVideoCallTokenProvider;

    private Provider<VideoCallSignalingManager> getCallEventsManagerReceiverProvider;

    private Provider<ChatInterceptor> getChatInterceptorProvider;

    private Provider<VideoCallPresenter> provideVideoCallPresenterProvider;

    private Provider<VideoCallUiManager> provideVideoCallUiManagerProvider;

    private Provider<ImageLoader<ImageView>> provideImageLoaderProvider;

    /**
     * Holds the three providers the activity needs; inject delegates to it.
     */
    private MembersInjector<VideoCallActivity> videoCallActivityMembersInjector;

    /**
     * Only Builder.build calls this, after it has checked or defaulted every module, so initialize
     * can read the builder fields without null checks.
     */
    private DaggerVideoCallViewComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns an empty Builder; nothing is validated until build() runs.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: a factory created with create(...) keeps the provider references it is
     * given, so a field used as an argument must already be assigned, or the factory would hold
     * null and fail only when it is first asked for a value.
     */
    private void initialize(final Builder builder) {

        // Each anonymous Factory like this one adapts a getter of ApplicationComponent into a
        // Provider, so module factories can depend on application-wide objects without knowing the
        // component.
        this.getInteractorBusProvider =
                new Factory<EventBus>() {
                    // Copied from the builder when the factory is created; build() has already
                    // rejected a null applicationComponent, so this field is never null.
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public EventBus get() {
                        // The null check runs on every get(), not at build time, so a getter that
                        // returns null surfaces as a NullPointerException with this message only
                        // when the graph first needs that object.
                        return Preconditions.checkNotNull(
                                applicationComponent.getInteractorBus(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Not wrapped in DoubleCheck, so no caching happens at this level; whether callers share a
        // Router depends on the module method.
        this.provideRouterProvider = PresentationModule_ProvideRouterFactory.create(builder.presentationModule);

        this.getResourceManagerProvider =
                new Factory<ResourceManager>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public ResourceManager get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getResourceManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.getChatReconnectionManagerProvider =
                new Factory<ChatReconnectionManager>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public ChatReconnectionManager get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getChatReconnectionManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.provideVideoCallViewProvider =
                DoubleCheck.provider(
                        VideoCallViewModule_ProvideVideoCallViewFactory.create(builder.videoCallViewModule));

        this.getVideoCallConnectionManagerProvider =
                new Factory<VideoCallConnectionManager>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public VideoCallConnectionManager get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getVideoCallConnectionManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Keychain, user, model bus and thread manager providers must all exist before the
        // GetUserMe factory below is created.
        this.getKeychainProvider =
                new Factory<KeychainProvider>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public KeychainProvider get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getKeychainProvider(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.getUserProvider =
                new Factory<UserProvider>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public UserProvider get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getUserProvider(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.getModelBusProvider =
                new Factory<EventBus>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public EventBus get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getModelBus(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.getThreadManagerProvider =
                new Factory<ThreadManager>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public ThreadManager get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getThreadManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Consumes the five providers assigned above; moving this statement above any of them
        // would pass a null provider into the factory.
        this.provideGetUserMeProvider =
                UserModule_ProvideGetUserMeFactory.create(
                        builder.userModule,
                        getKeychainProvider,
                        getUserProvider,
                        getInteractorBusProvider,
                        getModelBusProvider,
                        getThreadManagerProvider);

        // Uses the same user, bus and thread providers as GetUserMe but no keychain; neither
        // interactor is cached here, so each get() goes back to the module.
        this.provideGetUserProvider =
                UserModule_ProvideGetUserFactory.create(
                        builder.userModule,
                        getUserProvider,
                        getInteractorBusProvider,
                        getModelBusProvider,
                        getThreadManagerProvider);

        // Assigned before the token interactor factory at the next step, which takes it as its
        // last argument.
        this.getVideoCallTokenProvider =
                new Factory<VideoCallTokenProvider>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public VideoCallTokenProvider get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getVideoCallTokenProvider(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Combines the two buses and the thread manager with the token provider into the
        // CreateVideoCallToken interactor.
        this.provideCreateVideoCallTokenProvider =
                VideoCallModule_ProvideCreateVideoCallTokenFactory.create(
                        builder.videoCallModule,
                        getInteractorBusProvider,
                        getModelBusProvider,
                        getThreadManagerProvider,
                        getVideoCallTokenProvider);

        // Supplies the VideoCallSignalingManager held by ApplicationComponent under this getter's
        // name.
        this.getCallEventsManagerReceiverProvider =
                new Factory<VideoCallSignalingManager>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public VideoCallSignalingManager get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getCallEventsManagerReceiver(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.getChatInterceptorProvider =
                new Factory<ChatInterceptor>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public ChatInterceptor get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getChatInterceptor(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The presenter takes eleven providers, all assigned above. DoubleCheck means the first
        // get() builds it, which also triggers the cached view, and later gets return that same
        // presenter, so two activities injected by one component would share it.
        this.provideVideoCallPresenterProvider =
                DoubleCheck.provider(
                        VideoCallViewModule_ProvideVideoCallPresenterFactory.create(
                                builder.videoCallViewModule,
                                getInteractorBusProvider,
                                provideRouterProvider,
                                getResourceManagerProvider,
                                getChatReconnectionManagerProvider,
                                provideVideoCallViewProvider,
                                getVideoCallConnectionManagerProvider,
                                provideGetUserMeProvider,
                                provideGetUserProvider,
                                provideCreateVideoCallTokenProvider,
                                getCallEventsManagerReceiverProvider,
                                getChatInterceptorProvider));

        // Depends only on the connection manager and is cached, so one UI manager exists per
        // component instance.
        this.provideVideoCallUiManagerProvider =
                DoubleCheck.provider(
                        VideoCallViewModule_ProvideVideoCallUiManagerFactory.create(
                                builder.videoCallViewModule, getVideoCallConnectionManagerProvider));

        // Left uncached like the router, so each request goes through the module factory.
        this.provideImageLoaderProvider =
                PresentationModule_ProvideImageLoaderFactory.create(builder.presentationModule);

        // Must come last, since it needs the presenter, UI manager and image loader providers
        // created above.
        this.videoCallActivityMembersInjector =
                VideoCallActivity_MembersInjector.create(
                        provideVideoCallPresenterProvider,
                        provideVideoCallUiManagerProvider,
                        provideImageLoaderProvider);
    }

    @Override
    public void inject(VideoCallActivity callActivity) {
        // Pulls from the three providers on each call; with one component, the presenter and UI
        // manager come back as the same instances every time, while the image loader is requested
        // anew.
        videoCallActivityMembersInjector.injectMembers(callActivity);
    }

    /**
     * Collects modules and the application component before building; setters may be called in any
     * order and a repeated call replaces the earlier value.
     */
    public static final class Builder {
        private VideoCallViewModule videoCallViewModule;

        private PresentationModule presentationModule;

        private VideoCallModule videoCallModule;

        private UserModule userModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Checks run in a fixed order, so with both presentationModule and applicationComponent
         * missing, the exception names PresentationModule. With only presentationModule,
         * videoCallViewModule and applicationComponent set, the build succeeds and the two
         * optional modules are created with their no-argument constructors.
         */
        public VideoCallViewComponent build() {
            if (presentationModule == null) {
                throw new IllegalStateException(
                        PresentationModule.class.getCanonicalName() + " must be set");
            }
            if (videoCallViewModule == null) {
                throw new IllegalStateException(VideoCallViewModule.class.getCanonicalName() + " must be set");
            }
            // UserModule and VideoCallModule are optional because they can be constructed here
            // without arguments, unlike the modules that throw.
            if (userModule == null) {
                this.userModule = new UserModule();
            }
            if (videoCallModule == null) {
                this.videoCallModule = new VideoCallModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerVideoCallViewComponent(this);
        }

        /**
         * A null argument throws a NullPointerException at once instead of reaching build();
         * returning this allows chained calls.
         */
        public Builder videoCallViewModule(VideoCallViewModule videoCallViewModule) {
            this.videoCallViewModule = Preconditions.checkNotNull(videoCallViewModule);
            return this;
        }

        public Builder presentationModule(PresentationModule presentationModule) {
            this.presentationModule = Preconditions.checkNotNull(presentationModule);
            return this;
        }

        public Builder videoCallModule(VideoCallModule videoCallModule) {
            this.videoCallModule = Preconditions.checkNotNull(videoCallModule);
            return this;
        }

        public Builder userModule(UserModule userModule) {
            this.userModule = Preconditions.checkNotNull(userModule);
            return this;
        }

        /**
         * Required: every anonymous factory in initialize reads its objects from this component.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
