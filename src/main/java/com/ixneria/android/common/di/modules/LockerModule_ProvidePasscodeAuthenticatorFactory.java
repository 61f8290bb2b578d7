/*
 * Supplies PasscodeAuthenticator by passing a Context from contextProvider to
 * LockerModule.providePasscodeAuthenticator on each get() call; this class keeps no instance
 * between calls.
 */
package com.ixneria.android.common.di.modules;

import android.content.Context;

import com.ixneria.android.core.interactors.common.managers.locker.PasscodeAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LockerModule_ProvidePasscodeAuthenticatorFactory implements Factory<PasscodeAuthenticator> {
  private final LockerModule module;

  private final Provider<Context> contextProvider;

  public LockerModule_ProvidePasscodeAuthenticatorFactory(LockerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PasscodeAuthenticator get() {
    // If the module method returned null, checkNotNull would throw NullPointerException with this
    // message instead of handing null to whoever injects the authenticator.
    return Preconditions.checkNotNull(module.providePasscodeAuthenticator(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PasscodeAuthenticator> create(LockerModule module,
      Provider<Context> contextProvider) {
    return new LockerModule_ProvidePasscodeAuthenticatorFactory(module, contextProvider);
  }
}
