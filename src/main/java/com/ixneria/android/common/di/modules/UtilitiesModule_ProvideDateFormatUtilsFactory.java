/*
 * Hands Dagger the DateFormatUtils built by UtilitiesModule.provideDateFormatUtils, keeping only
 * the module, because that method takes no inputs.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.common.utils.DateFormatUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilitiesModule_ProvideDateFormatUtilsFactory implements Factory<DateFormatUtils> {
  private final UtilitiesModule module;

  public UtilitiesModule_ProvideDateFormatUtilsFactory(UtilitiesModule module) {
    this.module = module;
  }

  @Override
  public DateFormatUtils get() {
    // Each get call reaches the module method. A null result throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideDateFormatUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DateFormatUtils> create(UtilitiesModule module) {
    return new UtilitiesModule_ProvideDateFormatUtilsFactory(module);
  }
}
