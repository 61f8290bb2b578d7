/*
 * Presents SettingsMenuItemBadgeViewModule.provideBadgeView as a Factory: each get() returns the
 * module's stored badge, throwing NullPointerException with the message below when it is null.
 */
package com.ixneria.android.common.di.modules.views.badges;

import com.ixneria.android.ui.components.badges.NotificationBadgeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsMenuItemBadgeViewModule_ProvideBadgeViewFactory implements Factory<NotificationBadgeView> {
  private final SettingsMenuItemBadgeViewModule module;

  public SettingsMenuItemBadgeViewModule_ProvideBadgeViewFactory(
      SettingsMenuItemBadgeViewModule module) {
    this.module = module;
  }

  @Override
  public NotificationBadgeView get() {
    return Preconditions.checkNotNull(module.provideBadgeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the given module in a new factory, with no caching.
   */
  public static Factory<NotificationBadgeView> create(SettingsMenuItemBadgeViewModule module) {
    return new SettingsMenuItemBadgeViewModule_ProvideBadgeViewFactory(module);
  }
}
