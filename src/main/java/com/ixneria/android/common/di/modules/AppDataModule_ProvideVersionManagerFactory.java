/*
 * Dagger factory that builds a VersionManager by pulling a GetMinVersion and the interactor event
 * bus from their providers and passing them to AppDataModule.provideVersionManager.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.version.GetMinVersion;
import com.ixneria.android.managers.system.VersionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AppDataModule_ProvideVersionManagerFactory implements Factory<VersionManager> {
  private final AppDataModule module;

  private final Provider<GetMinVersion> getMinVersionProvider;

  private final Provider<EventBus> interactorBusProvider;

  public AppDataModule_ProvideVersionManagerFactory(
      AppDataModule module,
      Provider<GetMinVersion> getMinVersionProvider,
      Provider<EventBus> interactorBusProvider) {
    this.module = module;
    this.getMinVersionProvider = getMinVersionProvider;
    this.interactorBusProvider = interactorBusProvider;
  }

  @Override
  public VersionManager get() {
    // Resolves both providers on every call and caches nothing, so each get yields whatever the
    // module returns for fresh inputs; a null result throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideVersionManager(getMinVersionProvider.get(), interactorBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used in place of the constructor; it only stores its arguments.
   */
  public static Factory<VersionManager> create(
      AppDataModule module,
      Provider<GetMinVersion> getMinVersionProvider,
      Provider<EventBus> interactorBusProvider) {
    return new AppDataModule_ProvideVersionManagerFactory(
        module, getMinVersionProvider, interactorBusProvider);
  }
}
