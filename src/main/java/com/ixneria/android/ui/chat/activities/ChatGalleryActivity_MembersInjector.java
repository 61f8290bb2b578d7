/*
 * Puts a ChatGalleryPresenter into ChatGalleryActivity.presenter from a Provider. injectMembers
 * checks for a null activity before assigning, while the static injectPresenter assigns without
 * that check. Each injection calls the provider, so instance sharing depends on the provider's
 * scoping.
 */
package com.ixneria.android.ui.chat.activities;

import com.ixneria.android.ui.chat.presenters.chats.ChatGalleryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatGalleryActivity_MembersInjector implements MembersInjector<ChatGalleryActivity> {
  private final Provider<ChatGalleryPresenter> presenterProvider;

  public ChatGalleryActivity_MembersInjector(Provider<ChatGalleryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatGalleryActivity> create(
      Provider<ChatGalleryPresenter> presenterProvider) {
    return new ChatGalleryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatGalleryActivity instance) {
    // A null target fails at once with an explicit NullPointerException message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  // Same assignment as injectMembers, with the provider passed per call and no null check.
  public static void injectPresenter(ChatGalleryActivity instance,
      Provider<ChatGalleryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
