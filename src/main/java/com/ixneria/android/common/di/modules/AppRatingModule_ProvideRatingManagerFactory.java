/*
 * Dagger factory that supplies a RatingManager by taking a Context and a KeychainProvider from
 * their providers and passing them to AppRatingModule.provideRatingManager.
 */
package com.ixneria.android.common.di.modules;

import android.content.Context;

import com.ixneria.android.core.interactors.common.managers.apprating.RatingManager;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppRatingModule_ProvideRatingManagerFactory implements Factory<RatingManager> {
  private final AppRatingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<KeychainProvider> keychainProvider;

  public AppRatingModule_ProvideRatingManagerFactory(
      AppRatingModule module,
      Provider<Context> contextProvider,
      Provider<KeychainProvider> keychainProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.keychainProvider = keychainProvider;
  }

  @Override
  public RatingManager get() {
    // The context provider is read before the keychain provider, left to right; each get repeats
    // both lookups and the module call, and a null result ends in a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideRatingManager(contextProvider.get(), keychainProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the three arguments unchecked; a null provider only fails once get is called.
   */
  public static Factory<RatingManager> create(
      AppRatingModule module,
      Provider<Context> contextProvider,
      Provider<KeychainProvider> keychainProvider) {
    return new AppRatingModule_ProvideRatingManagerFactory(
        module, contextProvider, keychainProvider);
  }
}
