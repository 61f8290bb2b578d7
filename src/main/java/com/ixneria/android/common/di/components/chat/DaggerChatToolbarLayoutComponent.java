/*
 * Builds the objects that fill a ChatToolbarLayout's injected members, taking shared services from
 * an ApplicationComponent and other objects from the configured modules. The Builder collects the
 * modules and the parent component and validates them in build(). The constructor then wires every
 * provider once in initialize(). Calls to inject() hand the layout a presenter and an image loader
 * through the members injector. The presenter provider is memoized, so every layout injected by
 * one component instance receives the same presenter, while the other providers fetch or create
 * their value on each request.
 */
package com.ixneria.android.common.di.components.chat;

import android.widget.ImageView;

import com.ixneria.android.chat.service.ChatInterceptor;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideImageLoaderFactory;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.UtilitiesModule;
import com.ixneria.android.common.di.modules.chat.ChatToolbarLayoutModule;
import com.ixneria.android.common.di.modules.chat.ChatToolbarLayoutModule_ProvideChatParticipantLayoutPresenterFactory;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.UserModule_ProvideGetUserFactory;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.GetUser;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.image.ImageLoader;
import com.ixneria.android.ui.chat.presenters.chats.ChatToolbarLayoutPresenter;
import com.ixneria.android.ui.chat.views.ChatToolbarLayout;
import com.ixneria.android.ui.chat.views.ChatToolbarLayout_MembersInjector;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerChatToolbarLayoutComponent implements ChatToolbarLayoutComponent {
  private Provider<UserProvider> getUserProvider;

  private Provider<EventBus> getInteractorBusProvider;

  private Provider<EventBus> getModelBusProvider;

  private Provider<ThreadManager> getThreadManagerProvider;

  private Provider<GetUser> provideGetUserProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ChatInterceptor> getChatInterceptorProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  /**
   * Wrapped in DoubleCheck below, so the presenter is created on the first get() and reused for
   * every later inject() on this component instance; building a new component yields a new
   * presenter.
   */
  private Provider<ChatToolbarLayoutPresenter> provideChatParticipantLayoutPresenterProvider;

  private Provider<ImageLoader<ImageView>> provideImageLoaderProvider;

  /**
   * Assigned last in initialize() because it takes the presenter and image loader providers as
   * arguments and must receive them already set.
   */
  private MembersInjector<ChatToolbarLayout> chatToolbarLayoutMembersInjector;

  private DaggerChatToolbarLayoutComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create(...) call receives the current value of the provider fields. A
   * provider must therefore be assigned before any factory that depends on it. Moving the
   * getUserProvider assignment below provideGetUserProvider, for example, would pass null into the
   * GetUser factory.
   */
  private void initialize(final Builder builder) {
    this.getUserProvider =
        new Factory<UserProvider>() {
          // Captures the parent component when initialize() runs, so reusing the Builder with a
          // different ApplicationComponent and calling build() again does not change this
          // component's providers.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserProvider get() {
            // Asks the parent component again on every get(), with no caching in this class; a
            // null result throws NullPointerException with this message instead of injecting null.
            return Preconditions.checkNotNull(
                applicationComponent.getUserProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getInteractorBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.getInteractorBus(),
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
    // GetUser is built from the user model provider, both event buses and the thread manager, all
    // taken from the parent component. This provider itself does not cache the result.
    this.provideGetUserProvider =
        UserModule_ProvideGetUserFactory.create(
            builder.userModule,
            getUserProvider,
            getInteractorBusProvider,
            getModelBusProvider,
            getThreadManagerProvider);
    this.provideRouterProvider =
        PresentationModule_ProvideRouterFactory.create(builder.presentationModule);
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
    this.provideChatParticipantLayoutPresenterProvider =
        DoubleCheck.provider(
            ChatToolbarLayoutModule_ProvideChatParticipantLayoutPresenterFactory.create(
                builder.chatToolbarLayoutModule,
                provideGetUserProvider,
                getInteractorBusProvider,
                provideRouterProvider,
                getChatInterceptorProvider,
                getResourceManagerProvider,
                getChatReconnectionManagerProvider));
    // Not wrapped in DoubleCheck, so no loader instance is cached in this component between
    // inject() calls.
    this.provideImageLoaderProvider =
        PresentationModule_ProvideImageLoaderFactory.create(builder.presentationModule);
    this.chatToolbarLayoutMembersInjector =
        ChatToolbarLayout_MembersInjector.create(
            provideChatParticipantLayoutPresenterProvider, provideImageLoaderProvider);
  }

  /**
   * Sets the presenter and image loader fields on an existing layout; it does not create the
   * layout. Injecting two layouts from one component gives both the same memoized presenter.
   */
  @Override
  public void inject(ChatToolbarLayout chatToolbarLayout) {
    chatToolbarLayoutMembersInjector.injectMembers(chatToolbarLayout);
  }

  /**
   * Collects the three modules and the parent component. Each setter rejects null with
   * NullPointerException and returns the builder for chaining.
   */
  public static final class Builder {
    private ChatToolbarLayoutModule chatToolbarLayoutModule;

    private UserModule userModule;

    private PresentationModule presentationModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ChatToolbarLayoutComponent build() {
      // UserModule is optional and defaults to a new instance, while PresentationModule,
      // ChatToolbarLayoutModule and ApplicationComponent are required. For example,
      // builder().presentationModule(p).chatToolbarLayoutModule(m).build() passes the first two
      // checks and then throws IllegalStateException naming ApplicationComponent's canonical class
      // name.
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (chatToolbarLayoutModule == null) {
        throw new IllegalStateException(
            ChatToolbarLayoutModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChatToolbarLayoutComponent(this);
    }

    public Builder chatToolbarLayoutModule(ChatToolbarLayoutModule chatToolbarLayoutModule) {
      this.chatToolbarLayoutModule = Preconditions.checkNotNull(chatToolbarLayoutModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    @Deprecated
    public Builder utilitiesModule(UtilitiesModule utilitiesModule) {
      Preconditions.checkNotNull(utilitiesModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
