/*
 * Declares the locking bindings: a LockerManager built as AndroidLockerManager from the context,
 * both authenticators, a KeychainProvider and a ForegroundManager, plus the two authenticators it
 * depends on. All three are marked @PerApplication. The fingerprint implementation is chosen by
 * the platform version at the time it is provided.
 */
package com.ixneria.android.common.di.modules;

import android.content.Context;
import android.os.Build;

import com.ixneria.android.common.di.scopes.PerApplication;
import com.ixneria.android.core.interactors.common.managers.locker.FingerprintAuthenticator;
import com.ixneria.android.core.interactors.common.managers.locker.LockerManager;
import com.ixneria.android.core.interactors.common.managers.locker.PasscodeAuthenticator;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.managers.locker.AndroidLockerManager;
import com.ixneria.android.managers.locker.authenticators.AndroidFingerprintAuthenticator;
import com.ixneria.android.managers.locker.authenticators.AndroidPasscodeAuthenticator;
import com.ixneria.android.managers.locker.authenticators.FakeFingerprintAuthenticator;
import com.ixneria.android.managers.system.ForegroundManager;

import dagger.Provides;

@dagger.Module
public class LockerModule {

  @PerApplication
  @Provides
  public LockerManager provideLockerManager(Context context, FingerprintAuthenticator fa,
      PasscodeAuthenticator pa, KeychainProvider keychainProvider, ForegroundManager fm) {
    return new AndroidLockerManager(context,
        fa, pa, keychainProvider, fm);
  }

  @PerApplication
  @Provides
  public FingerprintAuthenticator provideFingerPrintAuthenticator(Context context) {
    // Build.VERSION_CODES.M is API level 23; on a device running API 21, for example, this check
    // fails and FakeFingerprintAuthenticator is returned instead, so callers always receive a
    // non-null FingerprintAuthenticator.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      return new AndroidFingerprintAuthenticator(context);
    } else {
      return new FakeFingerprintAuthenticator();
    }
  }

  @PerApplication
  @Provides
  public PasscodeAuthenticator providePasscodeAuthenticator(Context context) {
    return new AndroidPasscodeAuthenticator(context);
  }
}
