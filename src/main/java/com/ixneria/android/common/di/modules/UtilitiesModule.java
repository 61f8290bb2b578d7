/*
 * Dagger module declaring three utility objects: DateUtils, TimeUtils and DateFormatUtils. Each is
 * built with a no-argument constructor and marked @PerApplication, so a component with that scope
 * reuses one instance of each.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.common.di.scopes.PerApplication;
import com.ixneria.android.common.utils.DateFormatUtils;
import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.common.utils.TimeUtils;

import dagger.Provides;

@dagger.Module
public class UtilitiesModule {
  @Provides
  @PerApplication
  public DateUtils provideDateUtils() {
    return new DateUtils();
  }

  @Provides
  @PerApplication
  public TimeUtils provideTimeUtils() {
    return new TimeUtils();
  }

  @Provides
  @PerApplication
  public DateFormatUtils provideDateFormatUtils() {
    return new DateFormatUtils();
  }
}
