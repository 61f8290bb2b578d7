/*
 * Sets ChatToolbarLayout's two injected fields, the presenter and the image loader, from providers
 * given at creation. injectMembers fills both in one call, and each static helper fills one field.
 * Every assignment calls get on its provider, so whether repeated injections share an instance
 * depends on that provider.
 */
package com.ixneria.android.ui.chat.views;

import android.widget.ImageView;

import com.ixneria.android.managers.image.ImageLoader;
import com.ixneria.android.ui.chat.presenters.chats.ChatToolbarLayoutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatToolbarLayout_MembersInjector implements MembersInjector<ChatToolbarLayout> {
  private final Provider<ChatToolbarLayoutPresenter> presenterProvider;

  private final Provider<ImageLoader<ImageView>> imageLoaderProvider;

  public ChatToolbarLayout_MembersInjector(Provider<ChatToolbarLayoutPresenter> presenterProvider,
      Provider<ImageLoader<ImageView>> imageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ChatToolbarLayout> create(
      Provider<ChatToolbarLayoutPresenter> presenterProvider,
      Provider<ImageLoader<ImageView>> imageLoaderProvider) {
    return new ChatToolbarLayout_MembersInjector(presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(ChatToolbarLayout instance) {
    // A null instance fails before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The target fields have protected or package access, which this class reaches by sharing the
    // package.
    instance.presenter = presenterProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static void injectPresenter(ChatToolbarLayout instance,
      Provider<ChatToolbarLayoutPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectImageLoader(ChatToolbarLayout instance,
      Provider<ImageLoader<ImageView>> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
