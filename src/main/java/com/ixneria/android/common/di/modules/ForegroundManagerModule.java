/*
 * Dagger module that binds ForegroundManager to an AndroidForegroundManager built from the
 * injected Context, one instance per application scope.
 */
package com.ixneria.android.common.di.modules;

import android.content.Context;

import com.ixneria.android.common.di.scopes.PerApplication;
import com.ixneria.android.managers.system.AndroidForegroundManager;
import com.ixneria.android.managers.system.ForegroundManager;

import dagger.Provides;

@dagger.Module
public class ForegroundManagerModule {

  @PerApplication
  @Provides
  public ForegroundManager provideForegroundManager(Context context) {
    return new AndroidForegroundManager(context);
  }

}
