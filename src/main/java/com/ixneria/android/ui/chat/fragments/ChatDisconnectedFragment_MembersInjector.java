/*
 * Injects the presenter field of a ChatDisconnectedFragment from a Provider held by the injector.
 * injectMembers rejects a null fragment with a NullPointerException and calls get once per
 * fragment. The static injectPresenter does the same assignment from a provider passed as an
 * argument, without the null check.
 */
package com.ixneria.android.ui.chat.fragments;

import com.ixneria.android.ui.chat.presenters.ChatDisconnectedPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ChatDisconnectedFragment_MembersInjector implements MembersInjector<ChatDisconnectedFragment> {
  private final Provider<ChatDisconnectedPresenter> presenterProvider;

  public ChatDisconnectedFragment_MembersInjector(
      Provider<ChatDisconnectedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatDisconnectedFragment> create(
      Provider<ChatDisconnectedPresenter> presenterProvider) {
    return new ChatDisconnectedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatDisconnectedFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ChatDisconnectedFragment instance,
      Provider<ChatDisconnectedPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
