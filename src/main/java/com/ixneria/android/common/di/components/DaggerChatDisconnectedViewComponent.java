/*
 * Builds the presenter graph for a ChatDisconnectedFragment with Dagger providers. Builder must
 * receive a PresentationModule, a ChatDisconnectedViewModule and an ApplicationComponent before
 * build() passes them to initialize(). The bus, resource manager and reconnection manager are read
 * from the ApplicationComponent on each get() and null-checked. The Router provider is unscoped,
 * while the view and presenter providers are memoized with DoubleCheck. inject() hands the
 * fragment that presenter through the members injector.
 */
package com.ixneria.android.common.di.components;

import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.PresentationModule_ProvideRouterFactory;
import com.ixneria.android.common.di.modules.views.ChatDisconnectedViewModule;
import com.ixneria.android.common.di.modules.views.ChatDisconnectedViewModule_ProvideChatDisconnectedPresenterFactory;
import com.ixneria.android.common.di.modules.views.ChatDisconnectedViewModule_ProvideChatDisconnectedViewFactory;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.chat.fragments.ChatDisconnectedFragment;
import com.ixneria.android.ui.chat.fragments.ChatDisconnectedFragment_MembersInjector;
import com.ixneria.android.ui.chat.presenters.ChatDisconnectedPresenter;
import com.ixneria.android.ui.chat.views.ChatDisconnectedView;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerChatDisconnectedViewComponent implements ChatDisconnectedViewComponent {
  private Provider<EventBus> getInteractorBusProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<ResourceManager> getResourceManagerProvider;

  private Provider<ChatReconnectionManager> getChatReconnectionManagerProvider;

  private Provider<ChatDisconnectedView> provideChatDisconnectedViewProvider;

  private Provider<ChatDisconnectedPresenter> provideChatDisconnectedPresenterProvider;

  private MembersInjector<ChatDisconnectedFragment> chatDisconnectedFragmentMembersInjector;

  private DaggerChatDisconnectedViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order. The presenter factory receives the current values
   * of five providers plus the module, so a provider used before its assignment would be passed as
   * null.
   */
  private void initialize(final Builder builder) {

    // The anonymous Factory snapshots the builder's ApplicationComponent at construction. A null
    // return from getInteractorBus() becomes a NullPointerException carrying the message.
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

    // Unscoped: each get() returns whatever the PresentationModule provides, with no caching here.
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

    // Memoized so the view is created once, lazily, and the presenter is always bound to this same
    // view.
    this.provideChatDisconnectedViewProvider =
        DoubleCheck.provider(
            ChatDisconnectedViewModule_ProvideChatDisconnectedViewFactory.create(
                builder.chatDisconnectedViewModule));

    // Memoized presenter: the first get() builds it from the bus, router, resource manager,
    // reconnection manager and view providers, in that parameter order, and later calls reuse it.
    this.provideChatDisconnectedPresenterProvider =
        DoubleCheck.provider(
            ChatDisconnectedViewModule_ProvideChatDisconnectedPresenterFactory.create(
                builder.chatDisconnectedViewModule,
                getInteractorBusProvider,
                provideRouterProvider,
                getResourceManagerProvider,
                getChatReconnectionManagerProvider,
                provideChatDisconnectedViewProvider));

    this.chatDisconnectedFragmentMembersInjector =
        ChatDisconnectedFragment_MembersInjector.create(
            provideChatDisconnectedPresenterProvider);
  }

  @Override
  public void inject(ChatDisconnectedFragment fragment) {
    // The first call creates the presenter and view. Further fragments injected by this component
    // share that presenter.
    chatDisconnectedFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ChatDisconnectedViewModule chatDisconnectedViewModule;

    private PresentationModule presentationModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks, in order: PresentationModule, then ChatDisconnectedViewModule, then
     * ApplicationComponent. None is defaulted, so each must be set, or IllegalStateException names
     * the first one missing.
     */
    public ChatDisconnectedViewComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException(
            PresentationModule.class.getCanonicalName() + " must be set");
      }
      if (chatDisconnectedViewModule == null) {
        throw new IllegalStateException(
            ChatDisconnectedViewModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChatDisconnectedViewComponent(this);
    }

    /**
     * Null is rejected immediately with NullPointerException. Calling a setter again replaces the
     * stored module and returns the same builder.
     */
    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder chatDisconnectedViewModule(
        ChatDisconnectedViewModule chatDisconnectedViewModule) {
      this.chatDisconnectedViewModule = Preconditions.checkNotNull(chatDisconnectedViewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
