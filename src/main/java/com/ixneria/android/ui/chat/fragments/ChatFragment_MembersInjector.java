/*
 * Sets ChatFragment's presenter and adapter fields from two Providers, presenter first and then
 * adapter. Each injectMembers call takes one value from each provider. A null target is rejected
 * before anything is assigned.
 */
package com.ixneria.android.ui.chat.fragments;

import com.ixneria.android.ui.chat.adapters.ChatAdapter;
import com.ixneria.android.ui.chat.presenters.chats.ChatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<ChatPresenter> presenterProvider;

  private final Provider<ChatAdapter> adapterProvider;

  public ChatFragment_MembersInjector(Provider<ChatPresenter> presenterProvider,
      Provider<ChatAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static factory that does the same as the constructor, for callers that hold only the two
   * providers.
   */
  public static MembersInjector<ChatFragment> create(Provider<ChatPresenter> presenterProvider,
      Provider<ChatAdapter> adapterProvider) {
    return new ChatFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectPresenter(instance, presenterProvider);
    injectAdapter(instance, adapterProvider);
  }

  /**
   * Writes the protected field directly, which works because this class is in the fragment's
   * package.
   */
  public static void injectPresenter(ChatFragment instance,
      Provider<ChatPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(ChatFragment instance, Provider<ChatAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
