/*
 * Supplies FingerprintAuthenticator by passing a Context from contextProvider to
 * LockerModule.provideFingerPrintAuthenticator on each get() call, and keeps no instance between
 * calls.
 */
package com.ixneria.android.common.di.modules;

import android.content.Context;

import com.ixneria.android.core.interactors.common.managers.locker.FingerprintAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LockerModule_ProvideFingerPrintAuthenticatorFactory implements Factory<FingerprintAuthenticator> {
  private final LockerModule module;

  private final Provider<Context> contextProvider;

  public LockerModule_ProvideFingerPrintAuthenticatorFactory(LockerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FingerprintAuthenticator get() {
    // The module picks the implementation by SDK level, so the concrete type returned here depends
    // on the device; a null result would raise NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideFingerPrintAuthenticator(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FingerprintAuthenticator> create(LockerModule module,
      Provider<Context> contextProvider) {
    return new LockerModule_ProvideFingerPrintAuthenticatorFactory(module, contextProvider);
  }
}
