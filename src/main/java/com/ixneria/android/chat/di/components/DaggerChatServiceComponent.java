/*
 * Builds the chat service object graph by wiring module factories into providers, then serves both
 * field injection and the three getters from those same providers. Construction goes through
 * Builder, which requires a ChatServiceModule and creates defaults for the other five modules;
 * initialize then links every provider once. Most providers are wrapped in DoubleCheck, so each
 * such object is created on the first get() and reused for the life of this component, while the
 * two connectivity providers are not wrapped and cache nothing here. Later factories read these
 * fields when they are created, so initialize must assign them in dependency order.
 */
package com.ixneria.android.chat.di.components;

import android.content.Context;

import com.ixneria.android.chat.di.modules.ChatConnectionModule;
import com.ixneria.android.chat.di.modules.ChatConnectionModule_ProvideChatConnectionFactory;
import com.ixneria.android.chat.di.modules.ChatConnectionModule_ProvideChatErrorCommunicatorFactory;
import com.ixneria.android.chat.di.modules.ChatConnectionModule_ProvideChatReceiverFactory;
import com.ixneria.android.chat.di.modules.ChatConnectionModule_ProvideChatSenderFactory;
import com.ixneria.android.chat.di.modules.ChatConnectionModule_ProvideSentRequestStanzasFactory;
import com.ixneria.android.chat.di.modules.ChatRepositoryModule;
import com.ixneria.android.chat.di.modules.ChatRepositoryModule_ProvideChatRepositoryFactory;
import com.ixneria.android.chat.di.modules.ChatRepositoryModule_ProvideDatabaseDataSourceFactory;
import com.ixneria.android.chat.di.modules.ChatRepositoryModule_ProvideMemoryFactory;
import com.ixneria.android.chat.di.modules.ChatRepositoryModule_ProvidePreferencesFactory;
import com.ixneria.android.chat.di.modules.ChatServiceModule;
import com.ixneria.android.chat.di.modules.ChatServiceModule_ProvideContextFactory;
import com.ixneria.android.chat.di.modules.ChatSessionModule;
import com.ixneria.android.chat.di.modules.ChatSessionModule_ProvideChatSessionFactory;
import com.ixneria.android.chat.di.modules.ChatSubscriberModule;
import com.ixneria.android.chat.di.modules.ChatSubscriberModule_ProvideChatSubscriberFactory;
import com.ixneria.android.chat.di.modules.ConnectivityModule;
import com.ixneria.android.chat.di.modules.ConnectivityModule_ProvideConnectivityFactory;
import com.ixneria.android.chat.di.modules.ConnectivityModule_ProvideConnectivityReceiverFactory;
import com.ixneria.android.chat.domain.Connectivity;
import com.ixneria.android.chat.domain.connection.ChatConnection;
import com.ixneria.android.chat.domain.connection.ChatReceiver;
import com.ixneria.android.chat.domain.connection.ChatSender;
import com.ixneria.android.chat.domain.datasources.Memory;
import com.ixneria.android.chat.domain.datasources.Preferences;
import com.ixneria.android.chat.domain.datasources.database.DatabaseDataSource;
import com.ixneria.android.chat.domain.models.stanzas.requests.SentRequestStanzasList;
import com.ixneria.android.chat.domain.repositories.ChatRepository;
import com.ixneria.android.chat.receivers.ConnectivityReceiver;
import com.ixneria.android.chat.service.ChatInterceptor;
import com.ixneria.android.chat.service.ChatService;
import com.ixneria.android.chat.service.ChatService_MembersInjector;
import com.ixneria.android.chat.session.ChatErrorCommunicator;
import com.ixneria.android.chat.session.ChatSession;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChatServiceComponent implements ChatServiceComponent {
    /**
     * Cached Context from ChatServiceModule; it feeds Preferences, ChatSession and Connectivity.
     */
    private Provider<Context> provideContextProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<Memory> provideMemoryProvider;

    private Provider<DatabaseDataSource> provideDatabaseDataSourceProvider;

    private Provider<ChatRepository> provideChatRepositoryProvider;

    private Provider<ChatSession> provideChatSessionProvider;

    /**
     * Not wrapped in DoubleCheck, so every get() goes through the connectivity factory again
     * instead of returning a stored instance.
     */
    private Provider<Connectivity> provideConnectivityProvider;

    /**
     * Also unwrapped, so ChatConnection resolves its receiver through the factory rather than from
     * a cache.
     */
    private Provider<ConnectivityReceiver> provideConnectivityReceiverProvider;

    /**
     * Handed to both the ChatReceiver and ChatSender factories, so both work with the one cached
     * list.
     */
    private Provider<SentRequestStanzasList> provideSentRequestStanzasProvider;

    private Provider<ChatErrorCommunicator> provideChatErrorCommunicatorProvider;

    private Provider<ChatReceiver> provideChatReceiverProvider;

    private Provider<ChatSender> provideChatSenderProvider;

    private Provider<ChatConnection> provideChatConnectionProvider;

    /**
     * Yields the ChatInterceptor built by ChatSubscriberModule; it serves both getChatIncerteptor
     * and ChatService injection.
     */
    private Provider<ChatInterceptor> provideChatSubscriberProvider;

    /**
     * Sets ChatService members from the cached session, connection and interceptor providers, so
     * an injected service shares its instances with the getters.
     */
    private MembersInjector<ChatService> chatServiceMembersInjector;

    /**
     * Only reached from Builder.build, after every module field has been set or defaulted, so
     * initialize reads all six modules without null checks.
     */
    private DaggerChatServiceComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates each factory with the providers it depends on, so order matters: a factory keeps the
     * field value it is given at create time, and a field used before its assignment would be
     * passed as null. For example ChatRepository needs Preferences, Memory and DatabaseDataSource,
     * so those three are assigned first, and ChatConnection, which needs five providers, comes
     * near the end.
     */
    private void initialize(final Builder builder) {
        // DoubleCheck makes the first get() call the module and every later get() return that
        // stored object.
        this.provideContextProvider =
                DoubleCheck.provider(ChatServiceModule_ProvideContextFactory.create(builder.chatServiceModule));
        this.providePreferencesProvider =
                DoubleCheck.provider(
                        ChatRepositoryModule_ProvidePreferencesFactory.create(
                                builder.chatRepositoryModule, provideContextProvider));
        this.provideMemoryProvider =
                DoubleCheck.provider(
                        ChatRepositoryModule_ProvideMemoryFactory.create(builder.chatRepositoryModule));
        this.provideDatabaseDataSourceProvider =
                DoubleCheck.provider(
                        ChatRepositoryModule_ProvideDatabaseDataSourceFactory.create(
                                builder.chatRepositoryModule));
        this.provideChatRepositoryProvider =
                DoubleCheck.provider(
                        ChatRepositoryModule_ProvideChatRepositoryFactory.create(
                                builder.chatRepositoryModule,
                                providePreferencesProvider,
                                provideMemoryProvider,
                                provideDatabaseDataSourceProvider));
        this.provideChatSessionProvider =
                DoubleCheck.provider(
                        ChatSessionModule_ProvideChatSessionFactory.create(
                                builder.chatSessionModule, provideContextProvider, provideChatRepositoryProvider));
        // Nothing is cached at this level, so ChatConnection and ChatSender each reach the
        // connectivity factory through their own get() calls.
        this.provideConnectivityProvider =
                ConnectivityModule_ProvideConnectivityFactory.create(
                        builder.connectivityModule, provideContextProvider);
        this.provideConnectivityReceiverProvider =
                ConnectivityModule_ProvideConnectivityReceiverFactory.create(
                        builder.connectivityModule, provideConnectivityProvider, provideChatSessionProvider);
        // Built only after the repository provider exists, because the list is created from
        // ChatRepository.
        this.provideSentRequestStanzasProvider =
                DoubleCheck.provider(
                        ChatConnectionModule_ProvideSentRequestStanzasFactory.create(
                                builder.chatConnectionModule, provideChatRepositoryProvider));
        this.provideChatErrorCommunicatorProvider =
                DoubleCheck.provider(
                        ChatConnectionModule_ProvideChatErrorCommunicatorFactory.create(
                                builder.chatConnectionModule));
        this.provideChatReceiverProvider =
                DoubleCheck.provider(
                        ChatConnectionModule_ProvideChatReceiverFactory.create(
                                builder.chatConnectionModule,
                                provideChatRepositoryProvider,
                                provideSentRequestStanzasProvider,
                                provideChatErrorCommunicatorProvider));
        this.provideChatSenderProvider =
                DoubleCheck.provider(
                        ChatConnectionModule_ProvideChatSenderFactory.create(
                                builder.chatConnectionModule,
                                provideChatSessionProvider,
                                provideConnectivityProvider,
                                provideSentRequestStanzasProvider));
        // Takes both connectivity providers plus the cached session, receiver and sender; the
        // first get() builds the whole connection subgraph.
        this.provideChatConnectionProvider =
                DoubleCheck.provider(
                        ChatConnectionModule_ProvideChatConnectionFactory.create(
                                builder.chatConnectionModule,
                                provideConnectivityProvider,
                                provideConnectivityReceiverProvider,
                                provideChatSessionProvider,
                                provideChatReceiverProvider,
                                provideChatSenderProvider));
        this.provideChatSubscriberProvider =
                DoubleCheck.provider(
                        ChatSubscriberModule_ProvideChatSubscriberFactory.create(
                                builder.chatSubscriberModule, provideChatRepositoryProvider));
        // Uses the same provider fields as the getters below, so field injection and
        // getChatSession or getChatConnection see identical scoped instances.
        this.chatServiceMembersInjector =
                ChatService_MembersInjector.create(
                        provideChatSessionProvider, provideChatConnectionProvider, provideChatSubscriberProvider);
    }

    @Override
    public void inject(ChatService chatService) {
        // May be called on several ChatService objects; each receives the same cached session,
        // connection and interceptor.
        chatServiceMembersInjector.injectMembers(chatService);
    }

    @Override
    public ChatInterceptor getChatIncerteptor() {
        // The first call builds the interceptor from the cached ChatRepository; later calls return
        // that same object.
        return provideChatSubscriberProvider.get();
    }

    @Override
    public ChatSession getChatSession() {
        return provideChatSessionProvider.get();
    }

    @Override
    public ChatConnection getChatConnection() {
        return provideChatConnectionProvider.get();
    }

    /**
     * Collects module instances; each setter rejects null at once and returns this for chaining,
     * and build may follow any subset of setters.
     */
    public static final class Builder {
        private ChatServiceModule chatServiceModule;

        private ConnectivityModule connectivityModule;

        private ChatSessionModule chatSessionModule;

        private ChatRepositoryModule chatRepositoryModule;

        private ChatConnectionModule chatConnectionModule;

        private ChatSubscriberModule chatSubscriberModule;

        private Builder() {
        }

        /**
         * ChatServiceModule has no fallback, so leaving it unset throws IllegalStateException. The
         * other five modules are created with no-argument constructors when absent, and these
         * defaults are written back into this builder, so a second build reuses the same module
         * objects for a new component.
         */
        public ChatServiceComponent build() {
            if (chatServiceModule == null) {
                throw new IllegalStateException(ChatServiceModule.class.getCanonicalName() + " must be set");
            }
            if (chatRepositoryModule == null) {
                this.chatRepositoryModule = new ChatRepositoryModule();
            }
            if (chatSessionModule == null) {
                this.chatSessionModule = new ChatSessionModule();
            }
            if (connectivityModule == null) {
                this.connectivityModule = new ConnectivityModule();
            }
            if (chatConnectionModule == null) {
                this.chatConnectionModule = new ChatConnectionModule();
            }
            if (chatSubscriberModule == null) {
                this.chatSubscriberModule = new ChatSubscriberModule();
            }
            return new DaggerChatServiceComponent(this);
        }

        public Builder chatServiceModule(ChatServiceModule chatServiceModule) {
            // checkNotNull throws NullPointerException on null, so the module can only be missing
            // at build time if this setter was never called.
            this.chatServiceModule = Preconditions.checkNotNull(chatServiceModule);
            return this;
        }

        public Builder connectivityModule(ConnectivityModule connectivityModule) {
            this.connectivityModule = Preconditions.checkNotNull(connectivityModule);
            return this;
        }

        public Builder chatSessionModule(ChatSessionModule chatSessionModule) {
            this.chatSessionModule = Preconditions.checkNotNull(chatSessionModule);
            return this;
        }

        public Builder chatRepositoryModule(ChatRepositoryModule chatRepositoryModule) {
            this.chatRepositoryModule = Preconditions.checkNotNull(chatRepositoryModule);
            return this;
        }

        public Builder chatConnectionModule(ChatConnectionModule chatConnectionModule) {
            this.chatConnectionModule = Preconditions.checkNotNull(chatConnectionModule);
            return this;
        }

        public Builder chatSubscriberModule(ChatSubscriberModule chatSubscriberModule) {
            this.chatSubscriberModule = Preconditions.checkNotNull(chatSubscriberModule);
            return this;
        }
    }
}
