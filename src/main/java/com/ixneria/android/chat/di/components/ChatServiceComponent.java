/*
 * Declares the chat service object graph: the six listed modules supply its bindings, and the
 * component carries the PerChatService scope, so each scoped binding exists once per component
 * instance. The graph either fills an existing ChatService's injected members or hands out its
 * interceptor, session and connection directly.
 */
package com.ixneria.android.chat.di.components;

import com.ixneria.android.chat.di.modules.ChatConnectionModule;
import com.ixneria.android.chat.di.modules.ChatRepositoryModule;
import com.ixneria.android.chat.di.modules.ChatServiceModule;
import com.ixneria.android.chat.di.modules.ChatSessionModule;
import com.ixneria.android.chat.di.modules.ChatSubscriberModule;
import com.ixneria.android.chat.di.modules.ConnectivityModule;
import com.ixneria.android.chat.di.scopes.PerChatService;
import com.ixneria.android.chat.domain.connection.ChatConnection;
import com.ixneria.android.chat.service.ChatInterceptor;
import com.ixneria.android.chat.service.ChatService;
import com.ixneria.android.chat.session.ChatSession;

import dagger.Component;

@PerChatService
@Component(modules = {ChatServiceModule.class, ConnectivityModule.class, ChatSessionModule.class, ChatRepositoryModule.class, ChatConnectionModule.class, ChatSubscriberModule.class})
public interface ChatServiceComponent {
    // Fills the injected fields of a ChatService that already exists; it does not create the
    // service.
    void inject(ChatService chatService);

    ChatInterceptor getChatIncerteptor();

    ChatSession getChatSession();

    ChatConnection getChatConnection();
}
