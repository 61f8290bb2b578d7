/*
 * Dagger member injector for the activity. injectMembers asks the provider for a presenter and
 * stores it in the activity's package-private presenter field, rejecting a null activity with a
 * NullPointerException. The static injectPresenter does the same assignment without the null
 * check. Both rely on sharing the activity's package to reach the field.
 */
package com.ixneria.android.ui.chat.activities;

import com.ixneria.android.ui.chat.presenters.chats.ChatUploadContentPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ChatUploadContentActivity_MembersInjector implements MembersInjector<ChatUploadContentActivity> {
  private final Provider<ChatUploadContentPresenter> presenterProvider;

  public ChatUploadContentActivity_MembersInjector(Provider<ChatUploadContentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatUploadContentActivity> create(
      Provider<ChatUploadContentPresenter> presenterProvider) {
    return new ChatUploadContentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatUploadContentActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ChatUploadContentActivity instance, Provider<ChatUploadContentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
