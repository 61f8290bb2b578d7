/*
 * Supplies a RingtonePlayer by passing a Context, taken from contextProvider, to
 * VideoCallModule.provideRingtonePlayer each time get runs. Construction and create only store the
 * module and the provider.
 */
package com.ixneria.android.common.di.modules;

import android.content.Context;

import com.ixneria.android.managers.videocall.RingtonePlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoCallModule_ProvideRingtonePlayerFactory implements Factory<RingtonePlayer> {
  private final VideoCallModule module;

  private final Provider<Context> contextProvider;

  /**
   * The Context is not read here, so wiring this factory causes no Context lookup.
   */
  public VideoCallModule_ProvideRingtonePlayerFactory(
      VideoCallModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RingtonePlayer get() {
    // A null returned by the module method throws a NullPointerException with this message.
    // Scoping of the player is applied by the component, not by this factory.
    return Preconditions.checkNotNull(
        module.provideRingtonePlayer(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RingtonePlayer> create(
      VideoCallModule module, Provider<Context> contextProvider) {
    return new VideoCallModule_ProvideRingtonePlayerFactory(module, contextProvider);
  }
}
