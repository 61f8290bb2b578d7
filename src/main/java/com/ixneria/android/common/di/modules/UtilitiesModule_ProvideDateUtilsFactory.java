/*
 * Hands Dagger the DateUtils built by UtilitiesModule.provideDateUtils. That method takes no
 * arguments, so only the module is stored.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.common.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilitiesModule_ProvideDateUtilsFactory implements Factory<DateUtils> {
  private final UtilitiesModule module;

  public UtilitiesModule_ProvideDateUtilsFactory(UtilitiesModule module) {
    this.module = module;
  }

  @Override
  public DateUtils get() {
    // The module method is called on every get. A null return throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideDateUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DateUtils> create(UtilitiesModule module) {
    return new UtilitiesModule_ProvideDateUtilsFactory(module);
  }
}
