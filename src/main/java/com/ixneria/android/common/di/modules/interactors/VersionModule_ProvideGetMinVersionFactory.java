/*
 * Supplies GetMinVersion to Dagger by resolving a VersionProvider, the interactor and model
 * EventBus instances and a ThreadManager, then passing them to VersionModule.provideGetMinVersion.
 * That method builds a new GetMinVersion on every call, so each get() returns a separate instance
 * wired with whatever its providers yield at that moment.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.VersionProvider;
import com.ixneria.android.core.interactors.version.GetMinVersion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class VersionModule_ProvideGetMinVersionFactory implements Factory<GetMinVersion> {
  private final VersionModule module;

  private final Provider<VersionProvider> versionProvider;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  public VersionModule_ProvideGetMinVersionFactory(
      VersionModule module,
      Provider<VersionProvider> versionProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider) {
    this.module = module;
    this.versionProvider = versionProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
  }

  @Override
  public GetMinVersion get() {
    // The version provider comes first here, matching provideGetMinVersion's parameter order.
    // checkNotNull can never fire on the module shown, because that method returns the result of
    // new.
    return Preconditions.checkNotNull(
        module.provideGetMinVersion(
            versionProvider.get(),
            interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetMinVersion> create(
      VersionModule module,
      Provider<VersionProvider> versionProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider) {
    // Only forwards its arguments to the constructor, in the same order.
    return new VersionModule_ProvideGetMinVersionFactory(
        module,
        versionProvider,
        interactorBusProvider,
        modelBusProvider,
        threadManagerProvider);
  }
}
