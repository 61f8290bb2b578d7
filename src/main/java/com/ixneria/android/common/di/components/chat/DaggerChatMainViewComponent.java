/*
 * Builds the dependency graph for the chat screen activity. Builder collects the modules and the
 * parent ApplicationComponent, and the private constructor wires every Provider once in
 * initialize. inject then hands the resulting presenter to a ChatActivity. Shared services such as
 * the event buses, keychain, thread manager and reconnection manager come from the parent
 * component through small adapter factories; each adapter asks the parent again on every get and
 * rejects null. The view and the presenter are cached per component instance, while the user,
 * subscription and router bindings go back to their modules on every request.
 */
package com.ixneria.android.common.di.components.chat;

import com.ixneria.android.chat.service.ChatInterceptor;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule_ProvideGetSubscriptionFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserMeFactory;
import com.ixneria.android.common.di.modules.views.ChatMainViewModule;
import com.ixneria.android.common.di.modules.views.ChatMainViewModule_ProvideChatMainPresenterFactory;
import com.ixneria.android.common.di.modules.views.ChatMainViewModule_ProvideChatMainViewFactory;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionProvider;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.subcriptions.GetSubscription;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;
import com.ixneria.android.ui.chat.activities.ChatActivity;
import com.ixneria.android.ui.chat.activities.ChatActivity_MembersInjector;
import com.ixneria.android.ui.chat.presenters.ChatMainPresenter;
import com.ixneria.android.ui.chat.views.ChatMainView;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Every field is assigned once inside initialize and never reassigned, so the wiring is fixed as
 * soon as the constructor returns.
 */
public final class DaggerChatMainViewComponent implements ChatMainViewComponent {
  /**
   * Wrapped in DoubleCheck, so the module's view is requested at most once per component. That
   * same instance is also the view handed to the presenter.
   */
  private Provider<ChatMainView> provideChatMainViewProvider;

  private Provider<Router> provideRouterProvider;

  /**
   * Not cached: each get() runs the UserModule provide method again, pulling its five dependencies
   * from the providers passed in below.
   */
  private Provider<GetUserMe> provideGetUserMeProvider;

  private Provider<GetSubscription> provideGetSubscriptionProvider;

  /**
   * Cached per component and created lazily. The only get() on it in this class comes from the
   * members injector during inject.
   */
  private Provider<ChatMainPresenter> provideChatMainPresenterProvider;

  /**
   * The presenter provider is the only dependency this injector receives, so the presenter is the
   * only thing set on the activity.
   */
  private MembersInjector<ChatActivity> chatActivityMembersInjector;

  /**
   * This and the other get-prefixed providers forward to ApplicationComponent getters. Apart from
   * the parent reference they hold no state.
   */
  private Provider<ChatInterceptor> getChatInterceptorProvider;

  private Provider<KeychainProvider> getKeychainProvider;

  private Provider<UserProvider> getUserProvider;

  /**
   * The interactor bus and the model bus below share the EventBus type. They are told apart only
   * by which parent getter their adapter calls, so swapping the two assignments would silently
   * swap the buses.
   */
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<SubscriptionProvider> getSubscriptionProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  /**
   * Named after the parent getter getCallEventsManagerReceiver, though the bound type is
   * VideoCallSignalingManager.
   */
  private Provider<VideoCallSignalingManager> getCallEventsManagerReceiverProvider;

  /**
   * Private, so a component can only come from Builder.build after its null checks have passed.
   */
  private DaggerChatMainViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call stores the Provider field values as they are at that
   * moment, so every provider used as an argument must already be assigned above it. Moving the
   * keychain assignment below provideGetUserMeProvider, for example, would hand that factory a
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideChatMainViewProvider =
        DoubleCheck.provider(
            ChatMainViewModule_ProvideChatMainViewFactory.create(builder.chatMainViewModule));

    this.getChatInterceptorProvider =
        new com_ixneria_android_common_di_components_ApplicationComponent_getChatInterceptor(
            builder.applicationComponent);

    this.getKeychainProvider =
        new com_ixneria_android_common_di_components_ApplicationComponent_getKeychainProvider(
            builder.applicationComponent);

    this.getUserProvider =
        new com_ixneria_android_common_di_components_ApplicationComponent_getUserProvider(
            builder.applicationComponent);

    this.getInteractorBusProvider =
        new com_ixneria_android_common_di_components_ApplicationComponent_getInteractorBus(
            builder.applicationComponent);

    this.getModelBusProvider =
        new com_ixneria_android_common_di_components_ApplicationComponent_getModelBus(
            builder.applicationComponent);

    this.getThreadManagerProvider =
        new com_ixneria_android_common_di_components_ApplicationComponent_getThreadManager(
            builder.applicationComponent);

    // All five dependency providers here (keychain, user, both buses, thread manager) are assigned
    // in the lines just above.
    this.provideGetUserMeProvider =
        UserModule_ProvideGetUserMeFactory.create(
            builder.userModule,
            getKeychainProvider,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);

    this.getSubscriptionProvider =
        new com_ixneria_android_common_di_components_ApplicationComponent_getSubscriptionProvider(
            builder.applicationComponent);

    // Reuses the adapter instances already created for GetUserMe instead of making new ones. Its
    // argument order must match this factory's create signature, which differs from the UserModule
    // one.
    this.provideGetSubscriptionProvider =
        SubscriptionModule_ProvideGetSubscriptionFactory.create(
            builder.subscriptionModule,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider,
            getSubscriptionProvider,
            getKeychainProvider);

    // Unscoped, so each get() calls the presentation module again. Whether that yields a new
    // Router depends on the module.
    this.provideRouterProvider =
        PresentationModule_ProvideRouterFactory.create(builder.presentationModule);

    this.getResourceManagerProvider =
        new com_ixneria_android_common_di_components_ApplicationComponent_getResourceManager(
            builder.applicationComponent);

    this.getChatReconnectionManagerProvider =
        new com_ixneria_android_common_di_components_ApplicationComponent_getChatReconnectionManager(
            builder.applicationComponent);

    this.getCallEventsManagerReceiverProvider =
        new com_ixneria_android_common_di_components_ApplicationComponent_getCallEventsManagerReceiver(
            builder.applicationComponent);

    // Takes the module plus ten providers. DoubleCheck ensures the presenter is constructed once
    // per component, even if get() is reached from several threads.
    this.provideChatMainPresenterProvider =
        DoubleCheck.provider(
            ChatMainViewModule_ProvideChatMainPresenterFactory.create(
                builder.chatMainViewModule,
                provideChatMainViewProvider,
                getChatInterceptorProvider,
                provideGetUserMeProvider,
                provideGetSubscriptionProvider,
                getKeychainProvider,
                provideRouterProvider,
                getInteractorBusProvider,
                getResourceManagerProvider,
                getChatReconnectionManagerProvider,
                getCallEventsManagerReceiverProvider));

    // Must remain the last assignment, because it captures provideChatMainPresenterProvider;
    // running it earlier would capture null.
    this.chatActivityMembersInjector = ChatActivity_MembersInjector.create(provideChatMainPresenterProvider);
  }

  /**
   * Injecting twice, into the same activity or into two activities through one component, supplies
   * the same cached presenter instance.
   */
  @Override
  public void inject(ChatActivity activity) {
    chatActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters may be called in any order, and calling one again overwrites its earlier value.
   */
  public static final class Builder {
    private ChatMainViewModule chatMainViewModule;

    private UserModule userModule;

    private SubscriptionModule subscriptionModule;

    private PresentationModule presentationModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * ChatMainViewModule, PresentationModule and ApplicationComponent are mandatory; a missing one
     * throws IllegalStateException naming its type. UserModule and SubscriptionModule fall back to
     * no-arg instances. The checks run top to bottom, so if both the view module and the parent
     * are missing, the message names ChatMainViewModule. Defaults assigned before a later check
     * throws stay on the builder and are reused if build is retried.
     */
    public ChatMainViewComponent build() {
      if (chatMainViewModule == null) {
        throw new IllegalStateException(ChatMainViewModule.class.getCanonicalName() + " must be set");
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (subscriptionModule == null) {
        this.subscriptionModule = new SubscriptionModule();
      }
      if (presentationModule == null) {
        throw new IllegalStateException(PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChatMainViewComponent(this);
    }

    /**
     * checkNotNull rejects null at once with a NullPointerException, so only a never-set field
     * reaches the IllegalStateException path in build().
     */
    public Builder chatMainViewModule(ChatMainViewModule chatMainViewModule) {
      this.chatMainViewModule = Preconditions.checkNotNull(chatMainViewModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder subscriptionModule(SubscriptionModule subscriptionModule) {
      this.subscriptionModule = Preconditions.checkNotNull(subscriptionModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Turns a parent getter into a Factory. get() calls applicationComponent.getChatInterceptor() on
   * every request without caching, and a null result throws NullPointerException with the message
   * below. The nested classes after this one follow the same pattern for their own getter.
   */
  private static final class com_ixneria_android_common_di_components_ApplicationComponent_getChatInterceptor
      implements Factory<ChatInterceptor> {
    private final ApplicationComponent applicationComponent;

    com_ixneria_android_common_di_components_ApplicationComponent_getChatInterceptor(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChatInterceptor get() {
      return Preconditions.checkNotNull(
          applicationComponent.getChatInterceptor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class com_ixneria_android_common_di_components_ApplicationComponent_getKeychainProvider
      implements Factory<KeychainProvider> {
    private final ApplicationComponent applicationComponent;

    com_ixneria_android_common_di_components_ApplicationComponent_getKeychainProvider(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public KeychainProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.getKeychainProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class com_ixneria_android_common_di_components_ApplicationComponent_getUserProvider
      implements Factory<UserProvider> {
    private final ApplicationComponent applicationComponent;

    com_ixneria_android_common_di_components_ApplicationComponent_getUserProvider(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.getUserProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same EventBus type as the model-bus adapter below; only the parent getter called differs.
   */
  private static final class com_ixneria_android_common_di_components_ApplicationComponent_getInteractorBus
      implements Factory<EventBus> {
    private final ApplicationComponent applicationComponent;

    com_ixneria_android_common_di_components_ApplicationComponent_getInteractorBus(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(
          applicationComponent.getInteractorBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls getModelBus, which keeps this binding distinct from the interactor bus even though both
   * return EventBus.
   */
  private static final class com_ixneria_android_common_di_components_ApplicationComponent_getModelBus
      implements Factory<EventBus> {
    private final ApplicationComponent applicationComponent;

    com_ixneria_android_common_di_components_ApplicationComponent_getModelBus(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(
          applicationComponent.getModelBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class com_ixneria_android_common_di_components_ApplicationComponent_getThreadManager
      implements Factory<ThreadManager> {
    private final ApplicationComponent applicationComponent;

    com_ixneria_android_common_di_components_ApplicationComponent_getThreadManager(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.getThreadManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class com_ixneria_android_common_di_components_ApplicationComponent_getSubscriptionProvider
      implements Factory<SubscriptionProvider> {
    private final ApplicationComponent applicationComponent;

    com_ixneria_android_common_di_components_ApplicationComponent_getSubscriptionProvider(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SubscriptionProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.getSubscriptionProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class com_ixneria_android_common_di_components_ApplicationComponent_getResourceManager
      implements Factory<ResourceManager> {
    private final ApplicationComponent applicationComponent;

    com_ixneria_android_common_di_components_ApplicationComponent_getResourceManager(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.getResourceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class com_ixneria_android_common_di_components_ApplicationComponent_getChatReconnectionManager
      implements Factory<ChatReconnectionManager> {
    private final ApplicationComponent applicationComponent;

    com_ixneria_android_common_di_components_ApplicationComponent_getChatReconnectionManager(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChatReconnectionManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.getChatReconnectionManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges the parent's getCallEventsManagerReceiver to the VideoCallSignalingManager argument of
   * the presenter factory.
   */
  private static final class com_ixneria_android_common_di_components_ApplicationComponent_getCallEventsManagerReceiver
      implements Factory<VideoCallSignalingManager> {
    private final ApplicationComponent applicationComponent;

    com_ixneria_android_common_di_components_ApplicationComponent_getCallEventsManagerReceiver(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public VideoCallSignalingManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.getCallEventsManagerReceiver(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
