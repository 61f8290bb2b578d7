/*
 * Wires the chat text composer fragment. Builder gathers ten module or parent inputs, initialize
 * turns them into Providers, and inject hands seven dependencies (six behaviours and the composer
 * presenter) to a ChatComposerFragment. The presenter is built from the composer behaviour plus
 * bus, resource, reconnection and call-signaling services from the parent; these arrive through
 * adapter factories that call the parent on every get and reject null. DoubleCheck caches the
 * presenter and most behaviours per component, so one component keeps injecting the same
 * instances. The soft-keyboard listener behaviour and the router are not cached.
 */
package com.ixneria.android.common.di.components.chat;

import com.ixneria.android.behaviours.chats.EmojiBehaviour;
import com.ixneria.android.behaviours.chats.GifsBehaviour;
import com.ixneria.android.behaviours.chats.MoreActionsBehaviour;
import com.ixneria.android.behaviours.chats.SoftKeyboardListenerBehaviour;
import com.ixneria.android.behaviours.chats.TooltipBehaviour;
import com.ixneria.android.behaviours.chats.VoicemessageBehaviour;
import com.ixneria.android.chat.behaviours.ChatTextComposerBehaviour;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.chat.ChatBehaviourModule;
import com.ixneria.android.common.di.modules.chat.ChatBehaviourModule_ProvideChatComposerBehaviourFactory;
import com.ixneria.android.common.di.modules.chat.ChatTextComposerModule;
import com.ixneria.android.common.di.modules.chat.ChatTextComposerModule_ProvideChatComposerPresenterFactory;
import com.ixneria.android.common.di.modules.chat.EmojiModule;
import com.ixneria.android.common.di.modules.chat.EmojiModule_ProvideEmojiBehaviourFactory;
import com.ixneria.android.common.di.modules.chat.GifsModule;
import com.ixneria.android.common.di.modules.chat.GifsModule_ProvideGifsBehaviourFactory;
import com.ixneria.android.common.di.modules.chat.MoreActionsModule;
import com.ixneria.android.common.di.modules.chat.MoreActionsModule_ProvideMoreActionsBehaviourFactory;
import com.ixneria.android.common.di.modules.chat.SoftKeyboardListenerModule;
import com.ixneria.android.common.di.modules.chat.SoftKeyboardListenerModule_ProvideSoftKeyboardListenerBehaviourFactory;
import com.ixneria.android.common.di.modules.chat.TooltipsModule;
import com.ixneria.android.common.di.modules.chat.TooltipsModule_ProvideTooltipBehaviourFactory;
import com.ixneria.android.common.di.modules.chat.VoicemessageModule;
import com.ixneria.android.common.di.modules.chat.VoicemessageModule_ProvideVoicemessageBehaviourFactory;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;
import com.ixneria.android.ui.chat.fragments.ChatComposerFragment;
import com.ixneria.android.ui.chat.fragments.ChatComposerFragment_MembersInjector;
import com.ixneria.android.ui.chat.presenters.chats.ChatComposerPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Its adapter classes are private to this component, separate from those in the main-view
 * component, and cover only the four parent getters this graph uses.
 */
public final class DaggerChatTextComposerComponent implements ChatTextComposerComponent {
  private Provider<MoreActionsBehaviour> provideMoreActionsBehaviourProvider;

  /**
   * Reaches the fragment only through the presenter, since it is not passed to the members
   * injector. DoubleCheck still keeps a single instance per component.
   */
  private Provider<ChatTextComposerBehaviour> provideChatComposerBehaviourProvider;

  private Provider<EventBus> getInteractorBusProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<VideoCallSignalingManager> getCallEventsManagerReceiverProvider;

  /**
   * Cached per component. It is first created when the members injector asks for it during inject.
   */
  private Provider<ChatComposerPresenter> provideChatComposerPresenterProvider;

  private Provider<EmojiBehaviour> provideEmojiBehaviourProvider;

  private Provider<GifsBehaviour> provideGifsBehaviourProvider;

  /**
   * The only behaviour provider not wrapped in DoubleCheck, so each get() calls the module's
   * provide method again.
   */
  private Provider<SoftKeyboardListenerBehaviour> provideSoftKeyboardListenerBehaviourProvider;

  private Provider<VoicemessageBehaviour> provideVoicemessageBehaviourProvider;

  private Provider<TooltipBehaviour> provideTooltipBehaviourProvider;

  private MembersInjector<ChatComposerFragment> chatComposerFragmentMembersInjector;

  private DaggerChatTextComposerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Any Provider passed into a create call must be assigned earlier in this method, because create
   * stores the field value current at that moment. That is why the behaviour and parent adapters
   * are set before the presenter, and everything is set before the members injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideMoreActionsBehaviourProvider =
        DoubleCheck.provider(
            MoreActionsModule_ProvideMoreActionsBehaviourFactory.create(
                builder.moreActionsModule));

    // Assigned before the presenter because the presenter factory takes this provider as its first
    // dependency.
    this.provideChatComposerBehaviourProvider =
        DoubleCheck.provider(
            ChatBehaviourModule_ProvideChatComposerBehaviourFactory.create(
                builder.chatBehaviourModule));

    this.getInteractorBusProvider =
        new com_ixneria_android_common_di_components_ApplicationComponent_getInteractorBus(
            builder.applicationComponent);

    // Unscoped: each get() goes back to PresentationModule, so caching depends entirely on that
    // module.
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

    // Uses only the four parent adapters above plus the router and composer behaviour. Argument
    // order must match the factory's create signature.
    this.provideChatComposerPresenterProvider =
        DoubleCheck.provider(
            ChatTextComposerModule_ProvideChatComposerPresenterFactory.create(
                builder.chatTextComposerModule,
                provideChatComposerBehaviourProvider,
                getInteractorBusProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                getChatReconnectionManagerProvider,
                getCallEventsManagerReceiverProvider));

    this.provideEmojiBehaviourProvider =
        DoubleCheck.provider(EmojiModule_ProvideEmojiBehaviourFactory.create(builder.emojiModule));

    this.provideGifsBehaviourProvider =
        DoubleCheck.provider(GifsModule_ProvideGifsBehaviourFactory.create(builder.gifsModule));

    // Unlike its neighbours this provider is not wrapped. Two inject calls through one component
    // may therefore receive different listener behaviours, depending on what the module returns.
    this.provideSoftKeyboardListenerBehaviourProvider =
        SoftKeyboardListenerModule_ProvideSoftKeyboardListenerBehaviourFactory.create(
            builder.softKeyboardListenerModule);

    this.provideVoicemessageBehaviourProvider =
        DoubleCheck.provider(
            VoicemessageModule_ProvideVoicemessageBehaviourFactory.create(
                builder.voicemessageModule));

    this.provideTooltipBehaviourProvider =
        DoubleCheck.provider(
            TooltipsModule_ProvideTooltipBehaviourFactory.create(builder.tooltipsModule));

    // Arguments follow the injector's create signature in this order: more-actions, presenter,
    // emoji, gifs, soft keyboard, voice message, tooltip. Reordering providers of different types
    // would not compile, but the order still has to match.
    this.chatComposerFragmentMembersInjector =
        ChatComposerFragment_MembersInjector.create(
            provideMoreActionsBehaviourProvider,
            provideChatComposerPresenterProvider,
            provideEmojiBehaviourProvider,
            provideGifsBehaviourProvider,
            provideSoftKeyboardListenerBehaviourProvider,
            provideVoicemessageBehaviourProvider,
            provideTooltipBehaviourProvider);
  }

  /**
   * Fills the fragment's injected fields from the seven providers. Repeated injection through one
   * component yields the same cached objects, except the soft-keyboard listener behaviour.
   */
  @Override
  public void inject(ChatComposerFragment fragment) {
    chatComposerFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Setters may be called in any order, and a later call replaces the earlier value.
   */
  public static final class Builder {
    private ChatTextComposerModule chatTextComposerModule;

    private ChatBehaviourModule chatBehaviourModule;

    private EmojiModule emojiModule;

    private SoftKeyboardListenerModule softKeyboardListenerModule;

    private GifsModule gifsModule;

    private MoreActionsModule moreActionsModule;

    private TooltipsModule tooltipsModule;

    private VoicemessageModule voicemessageModule;

    private PresentationModule presentationModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Seven modules default to no-arg instances when unset. PresentationModule,
     * ChatTextComposerModule and ApplicationComponent must be supplied, or an
     * IllegalStateException naming the type is thrown. With several missing, the first failing
     * check decides the message: presentation before text composer before parent. Defaults
     * assigned before a later check throws stay on the builder, so a retried build reuses them.
     */
    public ChatTextComposerComponent build() {
      if (moreActionsModule == null) {
        this.moreActionsModule = new MoreActionsModule();
      }
      if (chatBehaviourModule == null) {
        this.chatBehaviourModule = new ChatBehaviourModule();
      }
      if (presentationModule == null) {
        throw new IllegalStateException(PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (chatTextComposerModule == null) {
        throw new IllegalStateException(
            ChatTextComposerModule.class.getCanonicalName() + " must be set");
      }
      if (emojiModule == null) {
        this.emojiModule = new EmojiModule();
      }
      if (gifsModule == null) {
        this.gifsModule = new GifsModule();
      }
      if (softKeyboardListenerModule == null) {
        this.softKeyboardListenerModule = new SoftKeyboardListenerModule();
      }
      if (voicemessageModule == null) {
        this.voicemessageModule = new VoicemessageModule();
      }
      if (tooltipsModule == null) {
        this.tooltipsModule = new TooltipsModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChatTextComposerComponent(this);
    }

    /**
     * Required input. Passing null fails immediately with NullPointerException rather than later
     * in build().
     */
    public Builder chatTextComposerModule(ChatTextComposerModule chatTextComposerModule) {
      this.chatTextComposerModule = Preconditions.checkNotNull(chatTextComposerModule);
      return this;
    }

    /**
     * Optional, because build() falls back to a no-arg ChatBehaviourModule; null is still rejected
     * here.
     */
    public Builder chatBehaviourModule(ChatBehaviourModule chatBehaviourModule) {
      this.chatBehaviourModule = Preconditions.checkNotNull(chatBehaviourModule);
      return this;
    }

    public Builder emojiModule(EmojiModule emojiModule) {
      this.emojiModule = Preconditions.checkNotNull(emojiModule);
      return this;
    }

    public Builder softKeyboardListenerModule(SoftKeyboardListenerModule softKeyboardListenerModule) {
      this.softKeyboardListenerModule = Preconditions.checkNotNull(softKeyboardListenerModule);
      return this;
    }

    public Builder gifsModule(GifsModule gifsModule) {
      this.gifsModule = Preconditions.checkNotNull(gifsModule);
      return this;
    }

    public Builder moreActionsModule(MoreActionsModule moreActionsModule) {
      this.moreActionsModule = Preconditions.checkNotNull(moreActionsModule);
      return this;
    }

    public Builder tooltipsModule(TooltipsModule tooltipsModule) {
      this.tooltipsModule = Preconditions.checkNotNull(tooltipsModule);
      return this;
    }

    public Builder voicemessageModule(VoicemessageModule voicemessageModule) {
      this.voicemessageModule = Preconditions.checkNotNull(voicemessageModule);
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

  /**
   * Forwards to the parent getter on every get() without caching, and throws NullPointerException
   * with the message below if the parent returns null. The three adapters after it follow the same
   * pattern.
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

  /**
   * Its result feeds only the presenter factory; the fragment never receives it directly.
   */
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
   * Maps the parent's getCallEventsManagerReceiver onto the VideoCallSignalingManager dependency
   * of the composer presenter.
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
