/*
 * Supplies a VideoCallConnectionManager by calling
 * VideoCallModule.provideVideoCallConnectionManager with a Context and a ThreadManager, each
 * pulled from its provider when get runs. The constructor and create only store the module and
 * both providers. Every get call reaches the module method again.
 */
package com.ixneria.android.common.di.modules;

import android.content.Context;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.managers.videocall.VideoCallConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoCallModule_ProvideVideoCallConnectionManagerFactory implements Factory<VideoCallConnectionManager> {
  private final VideoCallModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  /**
   * Both providers are kept unread until get, so building the factory has no effect on the graph.
   */
  public VideoCallModule_ProvideVideoCallConnectionManagerFactory(
      VideoCallModule module,
      Provider<Context> contextProvider,
      Provider<ThreadManager> threadManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.threadManagerProvider = threadManagerProvider;
  }

  @Override
  public VideoCallConnectionManager get() {
    // The Context is fetched before the ThreadManager, matching the module method's parameter
    // order. A null result throws a NullPointerException with this message rather than reaching
    // the caller.
    return Preconditions.checkNotNull(
        module.provideVideoCallConnectionManager(
            contextProvider.get(), threadManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoCallConnectionManager> create(
      VideoCallModule module,
      Provider<Context> contextProvider,
      Provider<ThreadManager> threadManagerProvider) {
    return new VideoCallModule_ProvideVideoCallConnectionManagerFactory(module, contextProvider, threadManagerProvider);
  }
}
