/*
 * Returns the AppRatingView by calling ChatModule.provideAppRatingView, which hands back the
 * module's stored fragment. If ChatModule was given a null fragment, the first get() here fails
 * with a NullPointerException.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.ui.chat.views.chats.AppRatingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideAppRatingViewFactory implements Factory<AppRatingView> {
  private final ChatModule module;

  public ChatModule_ProvideAppRatingViewFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public AppRatingView get() {
    return Preconditions.checkNotNull(
        module.provideAppRatingView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, typed as Factory.
   */
  public static Factory<AppRatingView> create(ChatModule module) {
    return new ChatModule_ProvideAppRatingViewFactory(module);
  }
}
