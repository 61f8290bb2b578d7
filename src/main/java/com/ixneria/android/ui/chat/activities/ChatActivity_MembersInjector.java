/*
 * Puts a ChatMainPresenter into ChatActivity.chatMainPresenter from a Provider. injectMembers
 * rejects a null activity before assigning, while the static injectChatMainPresenter assigns
 * without that check. The provider is called at each injection, so whether instances are shared
 * depends on its scoping.
 */
package com.ixneria.android.ui.chat.activities;

import com.ixneria.android.ui.chat.presenters.ChatMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<ChatMainPresenter> chatMainPresenterProvider;

  public ChatActivity_MembersInjector(Provider<ChatMainPresenter> chatMainPresenterProvider) {
    this.chatMainPresenterProvider = chatMainPresenterProvider;
  }

  public static MembersInjector<ChatActivity> create(
      Provider<ChatMainPresenter> chatMainPresenterProvider) {
    return new ChatActivity_MembersInjector(chatMainPresenterProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // A null target fails at once with an explicit NullPointerException message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.chatMainPresenter = chatMainPresenterProvider.get();
  }

  // Same assignment as injectMembers, with the provider passed per call and no null check.
  public static void injectChatMainPresenter(ChatActivity instance,
      Provider<ChatMainPresenter> chatMainPresenterProvider) {
    instance.chatMainPresenter = chatMainPresenterProvider.get();
  }
}
