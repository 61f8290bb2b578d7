/*
 * Serves the ChatToolbarLayoutView stored in a ChatToolbarLayoutModule. Get returns whatever
 * provideChatParticipantview gives back and throws a NullPointerException with a message when that
 * is null, and create is a static shorthand for the constructor.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.ui.chat.views.chats.ChatToolbarLayoutView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatToolbarLayoutModule_ProvideChatParticipantviewFactory
    implements Factory<ChatToolbarLayoutView> {
  private final ChatToolbarLayoutModule module;

  public ChatToolbarLayoutModule_ProvideChatParticipantviewFactory(
      ChatToolbarLayoutModule module) {
    this.module = module;
  }

  @Override
  public ChatToolbarLayoutView get() {
    return Preconditions.checkNotNull(
        module.provideChatParticipantview(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatToolbarLayoutView> create(ChatToolbarLayoutModule module) {
    return new ChatToolbarLayoutModule_ProvideChatParticipantviewFactory(module);
  }
}
