/*
 * Adapts GifsModule.provideGifsBehaviour to Dagger's Factory interface. Each get() call runs the
 * module method and throws a NullPointerException if it returns null. The static create() simply
 * wraps the constructor.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.behaviours.chats.GifsBehaviour;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GifsModule_ProvideGifsBehaviourFactory implements Factory<GifsBehaviour> {
  private final GifsModule module;

  public GifsModule_ProvideGifsBehaviourFactory(GifsModule module) {
    this.module = module;
  }

  @Override
  public GifsBehaviour get() {
    return Preconditions.checkNotNull(module.provideGifsBehaviour(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GifsBehaviour> create(GifsModule module) {
    return new GifsModule_ProvideGifsBehaviourFactory(module);
  }
}
