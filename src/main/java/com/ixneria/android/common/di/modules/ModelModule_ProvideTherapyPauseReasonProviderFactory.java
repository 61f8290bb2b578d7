/*
 * Supplies a TherapyPauseReasonProvider by delegating to
 * ModelModule.provideTherapyPauseReasonProvider. The constructor or create stores the module and
 * three upstream providers. Each get() then pulls a fresh value from every upstream provider,
 * hands them to the module method and rejects a null result. This class caches nothing, so every
 * get() asks the module again.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.modelproviders.TherapyPauseReasonProvider;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.model.network.TherapyPausesReasonNetworkProvider;
import com.ixneria.android.core.model.storage.TherapyPauseReasonStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideTherapyPauseReasonProviderFactory implements Factory<TherapyPauseReasonProvider> {
  private final ModelModule module;

  /**
   * Read only inside get(), never at construction, so an upstream that cannot supply a value fails
   * on the first get() rather than when this factory is built.
   */
  private final Provider<RequestProcessor> requestProcessorProvider;

  private final Provider<TherapyPausesReasonNetworkProvider> networkProvider;

  private final Provider<TherapyPauseReasonStorageProvider> storageProvider;

  public ModelModule_ProvideTherapyPauseReasonProviderFactory(ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<TherapyPausesReasonNetworkProvider> networkProvider,
      Provider<TherapyPauseReasonStorageProvider> storageProvider) {
    this.module = module;
    this.requestProcessorProvider = requestProcessorProvider;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public TherapyPauseReasonProvider get() {
    // The arguments follow the module method's parameter order: request processor, network, then
    // storage. A null result throws NullPointerException with this message instead of handing null
    // to the class being injected.
    return Preconditions.checkNotNull(
        module.provideTherapyPauseReasonProvider(
            requestProcessorProvider.get(), networkProvider.get(), storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor but returns the Factory interface type, so callers need not
   * name this class.
   */
  public static Factory<TherapyPauseReasonProvider> create(ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<TherapyPausesReasonNetworkProvider> networkProvider,
      Provider<TherapyPauseReasonStorageProvider> storageProvider) {
    return new ModelModule_ProvideTherapyPauseReasonProviderFactory(
        module, requestProcessorProvider, networkProvider, storageProvider);
  }
}
