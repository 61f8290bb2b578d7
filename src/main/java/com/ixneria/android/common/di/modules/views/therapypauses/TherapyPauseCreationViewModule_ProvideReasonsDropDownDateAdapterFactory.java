/*
 * Supplies the DropDownReasonsAdapter. get() resolves a ResourceManager and passes it to the
 * module's provideReasonsDropDownDateAdapter. That method pairs it with the stored activity to
 * build a new adapter on each call. A null result makes checkNotNull throw NullPointerException.
 */
package com.ixneria.android.common.di.modules.views.therapypauses;

import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.therapypauses.adapter.DropDownReasonsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TherapyPauseCreationViewModule_ProvideReasonsDropDownDateAdapterFactory implements Factory<DropDownReasonsAdapter> {
  private final TherapyPauseCreationViewModule module;

  /**
   * Resolved on every get() call, so each new adapter receives whatever ResourceManager this
   * provider returns at that moment.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  public TherapyPauseCreationViewModule_ProvideReasonsDropDownDateAdapterFactory(
      TherapyPauseCreationViewModule module,
      Provider<ResourceManager> resourceManagerProvider) {
    this.module = module;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public DropDownReasonsAdapter get() {
    return Preconditions.checkNotNull(module.provideReasonsDropDownDateAdapter(resourceManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DropDownReasonsAdapter> create(TherapyPauseCreationViewModule module,
      Provider<ResourceManager> resourceManagerProvider) {
    return new TherapyPauseCreationViewModule_ProvideReasonsDropDownDateAdapterFactory(module, resourceManagerProvider);
  }
}
