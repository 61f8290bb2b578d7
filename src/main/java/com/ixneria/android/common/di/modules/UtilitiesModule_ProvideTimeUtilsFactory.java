/*
 * Hands Dagger the TimeUtils built by UtilitiesModule.provideTimeUtils. That method takes no
 * arguments, so only the module is stored.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.common.utils.TimeUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilitiesModule_ProvideTimeUtilsFactory implements Factory<TimeUtils> {
  private final UtilitiesModule module;

  public UtilitiesModule_ProvideTimeUtilsFactory(UtilitiesModule module) {
    this.module = module;
  }

  @Override
  public TimeUtils get() {
    // The module method is called on every get. A null return throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideTimeUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimeUtils> create(UtilitiesModule module) {
    return new UtilitiesModule_ProvideTimeUtilsFactory(module);
  }
}
