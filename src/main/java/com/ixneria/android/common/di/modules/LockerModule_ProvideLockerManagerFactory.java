/*
 * Supplies LockerManager by resolving five providers and passing their values to
 * LockerModule.provideLockerManager, then checking the result for null. Two of those inputs,
 * FingerprintAuthenticator and PasscodeAuthenticator, are themselves bindings declared in
 * LockerModule, so resolving this binding asks the graph for them as well. The module and
 * providers are fixed when the object is built, either directly or through create.
 */
package com.ixneria.android.common.di.modules;

import android.content.Context;

import com.ixneria.android.core.interactors.common.managers.locker.FingerprintAuthenticator;
import com.ixneria.android.core.interactors.common.managers.locker.LockerManager;
import com.ixneria.android.core.interactors.common.managers.locker.PasscodeAuthenticator;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.managers.system.ForegroundManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LockerModule_ProvideLockerManagerFactory implements Factory<LockerManager> {
  private final LockerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FingerprintAuthenticator> fingerprintAuthenticatorProvider;

  private final Provider<PasscodeAuthenticator> passcodeAuthenticatorProvider;

  private final Provider<KeychainProvider> keychainProvider;

  private final Provider<ForegroundManager> foregroundManagerProvider;

  public LockerModule_ProvideLockerManagerFactory(LockerModule module,
      Provider<Context> contextProvider,
      Provider<FingerprintAuthenticator> fingerprintAuthenticatorProvider,
      Provider<PasscodeAuthenticator> passcodeAuthenticatorProvider,
      Provider<KeychainProvider> keychainProvider,
      Provider<ForegroundManager> foregroundManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fingerprintAuthenticatorProvider = fingerprintAuthenticatorProvider;
    this.passcodeAuthenticatorProvider = passcodeAuthenticatorProvider;
    this.keychainProvider = keychainProvider;
    this.foregroundManagerProvider = foregroundManagerProvider;
  }

  @Override
  public LockerManager get() {
    // Java evaluates these five get() calls left to right, in the order of the module method's
    // parameters: context, fingerprint authenticator, passcode authenticator, keychain, foreground
    // manager; an exception from one stops the rest. The factory holds no instance, so unless its
    // caller adds scoping, each get() creates a new AndroidLockerManager.
    return Preconditions.checkNotNull(module.provideLockerManager(contextProvider.get(), fingerprintAuthenticatorProvider.get(), passcodeAuthenticatorProvider.get(), keychainProvider.get(), foregroundManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static Factory<LockerManager> create(LockerModule module,
      Provider<Context> contextProvider,
      Provider<FingerprintAuthenticator> fingerprintAuthenticatorProvider,
      Provider<PasscodeAuthenticator> passcodeAuthenticatorProvider,
      Provider<KeychainProvider> keychainProvider,
      Provider<ForegroundManager> foregroundManagerProvider) {
    return new LockerModule_ProvideLockerManagerFactory(module, contextProvider, fingerprintAuthenticatorProvider, passcodeAuthenticatorProvider, keychainProvider, foregroundManagerProvider);
  }
}
