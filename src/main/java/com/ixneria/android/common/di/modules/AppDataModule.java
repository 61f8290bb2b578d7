/*
 * Dagger module that builds one VersionManager per application scope from the GetMinVersion
 * interactor and the event bus bound under the name interactorBus.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.common.di.scopes.PerApplication;
import com.ixneria.android.core.interactors.version.GetMinVersion;
import com.ixneria.android.managers.system.VersionManager;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class AppDataModule {

  @PerApplication
  @Provides
  public VersionManager provideVersionManager(GetMinVersion getMinVersion, @Named("interactorBus") EventBus bus) {
    return new VersionManager(getMinVersion, bus);
  }

}
