/*
 * Assembles the upload-content screen's dependencies for ChatUploadContentActivity. Builder
 * gathers three modules and ApplicationComponent, build() checks them, and the constructor runs
 * initialize once to chain providers. Application getters feed the two interceptor providers,
 * those feed the behaviour provider, and the behaviour joins the bus, router, resource manager and
 * reconnection manager in the presenter provider. inject hands the activity to a members injector
 * that draws the presenter from this chain. Providers wrapped in DoubleCheck build their value on
 * the first get and then return that same instance for the life of this component object.
 */
package com.ixneria.android.common.di.components.chat.uploadcontent;

import android.content.Context;

import com.ixneria.android.chat.behaviours.uploadcontent.ChatUploadContentBehaviour;
import com.ixneria.android.chat.domain.interceptors.uploadcontent.RequestUploadContentInterceptor;
import com.ixneria.android.chat.domain.interceptors.uploadcontent.UploadContentInterceptor;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.chat.uploadcontent.ChatUploadContentInterceptorsModule;
import com.ixneria.android.common.di.modules.chat.uploadcontent.ChatUploadContentInterceptorsModule_ProvideChatUploadContentBehaviourFactory;
import com.ixneria.android.common.di.modules.chat.uploadcontent.ChatUploadContentInterceptorsModule_ProvideRequestUploadContentInterceptorFactory;
import com.ixneria.android.common.di.modules.chat.uploadcontent.ChatUploadContentModule;
import com.ixneria.android.common.di.modules.chat.uploadcontent.ChatUploadContentModule_ProvideChatUploadContentBehaviourFactory;
import com.ixneria.android.common.di.modules.chat.uploadcontent.ChatUploadContentModule_ProvideChatUploadContentPresenterFactory;
import com.ixneria.android.domain.repositories.Repository;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.chat.activities.ChatUploadContentActivity;
import com.ixneria.android.ui.chat.activities.ChatUploadContentActivity_MembersInjector;
import com.ixneria.android.ui.chat.presenters.chats.ChatUploadContentPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerChatUploadContentComponent implements ChatUploadContentComponent {
  /**
   * Reads the context from ApplicationComponent on every get(); nothing here caches it.
   */
  private Provider<Context> getContextProvider;

  private Provider<Repository> getRepositoryProvider;

  private Provider<RequestUploadContentInterceptor>
      provideRequestUploadContentInterceptorProvider;

  /**
   * Supplies the UploadContentInterceptor, not the behaviour, built by the interceptors module
   * from the repository; the behaviour itself comes from
   * provideChatUploadContentBehaviourProvider2.
   */
  private Provider<UploadContentInterceptor> provideChatUploadContentBehaviourProvider;

  /**
   * Cached behaviour combining the context with both interceptor providers.
   */
  private Provider<ChatUploadContentBehaviour> provideChatUploadContentBehaviourProvider2;

  private Provider<EventBus> getInteractorBusProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  /**
   * Cached presenter and the only provider the members injector reads; the other providers here
   * are reached through it.
   */
  private Provider<ChatUploadContentPresenter> provideChatUploadContentPresenterProvider;

  private MembersInjector<ChatUploadContentActivity> chatUploadContentActivityMembersInjector;

  /**
   * Private so instances come only from Builder.build(), which has already rejected missing
   * modules.
   */
  private DaggerChatUploadContentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statements run top to bottom and each create call captures the current field value, so a
   * provider must be assigned before any later factory that takes it; moving the behaviour
   * assignment above the two interceptor assignments would hand its factory null references.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getContextProvider =
        new Factory<Context>() {
          // Copies the component reference when the factory is created, so changing the Builder
          // afterwards does not affect this provider.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // A null from ApplicationComponent throws NullPointerException with this message
            // instead of being passed on to a module.
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getRepositoryProvider =
        new Factory<Repository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Repository get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // One interceptor per component, created on the first get from the interceptors module and the
    // repository provider.
    this.provideRequestUploadContentInterceptorProvider =
        DoubleCheck.provider(
            ChatUploadContentInterceptorsModule_ProvideRequestUploadContentInterceptorFactory.create(
                builder.chatUploadContentInterceptorsModule, getRepositoryProvider));

    this.provideChatUploadContentBehaviourProvider =
        DoubleCheck.provider(
            ChatUploadContentInterceptorsModule_ProvideChatUploadContentBehaviourFactory.create(
                builder.chatUploadContentInterceptorsModule, getRepositoryProvider));

    // The behaviour is built once from the context and both cached interceptors, so every later
    // request returns that same object.
    this.provideChatUploadContentBehaviourProvider2 =
        DoubleCheck.provider(
            ChatUploadContentModule_ProvideChatUploadContentBehaviourFactory.create(
                builder.chatUploadContentModule,
                getContextProvider,
                provideRequestUploadContentInterceptorProvider,
                provideChatUploadContentBehaviourProvider));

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

    // Not wrapped in DoubleCheck, so every get calls the presentation module's provide method
    // again.
    this.provideRouterProvider =
        PresentationModule_ProvideRouterFactory.create(builder.presentationModule);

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

    // Cached so that repeated inject calls on one component receive the same presenter; a new
    // component builds a new one.
    this.provideChatUploadContentPresenterProvider =
        DoubleCheck.provider(
            ChatUploadContentModule_ProvideChatUploadContentPresenterFactory.create(
                builder.chatUploadContentModule,
                provideChatUploadContentBehaviourProvider2,
                getInteractorBusProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                getChatReconnectionManagerProvider));

    // The injector receives only the cached presenter provider, so every activity injected by this
    // component gets that presenter.
    this.chatUploadContentActivityMembersInjector =
        ChatUploadContentActivity_MembersInjector.create(
            provideChatUploadContentPresenterProvider);
  }

  @Override
  public void inject(ChatUploadContentActivity chatUploadContentActivity) {
    // Fills the activity's injected fields in place; call it before the activity uses the
    // presenter.
    chatUploadContentActivityMembersInjector.injectMembers(chatUploadContentActivity);
  }

  /**
   * Collects module instances and the parent component; every setter returns this for chaining.
   */
  public static final class Builder {
    private ChatUploadContentModule chatUploadContentModule;

    private ChatUploadContentInterceptorsModule chatUploadContentInterceptorsModule;

    private PresentationModule presentationModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Only the interceptors module gets a default from its no-argument constructor; the other
     * three must be set or build throws IllegalStateException naming the first missing type,
     * checked in the order ChatUploadContentModule, PresentationModule, ApplicationComponent. For
     * example, setting only applicationComponent fails on ChatUploadContentModule.
     */
    public ChatUploadContentComponent build() {
      if (chatUploadContentInterceptorsModule == null) {
        this.chatUploadContentInterceptorsModule = new ChatUploadContentInterceptorsModule();
      }
      if (chatUploadContentModule == null) {
        throw new IllegalStateException(
            ChatUploadContentModule.class.getCanonicalName() + " must be set");
      }
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChatUploadContentComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException instead of at build(); calling the
     * setter twice keeps the later module.
     */
    public Builder chatUploadContentModule(ChatUploadContentModule chatUploadContentModule) {
      this.chatUploadContentModule = Preconditions.checkNotNull(chatUploadContentModule);
      return this;
    }

    public Builder chatUploadContentInterceptorsModule(
        ChatUploadContentInterceptorsModule chatUploadContentInterceptorsModule) {
      this.chatUploadContentInterceptorsModule =
          Preconditions.checkNotNull(chatUploadContentInterceptorsModule);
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
