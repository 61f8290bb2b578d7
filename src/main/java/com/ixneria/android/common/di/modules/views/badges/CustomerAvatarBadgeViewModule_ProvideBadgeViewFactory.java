/*
 * Supplies the NotificationBadgeView by calling CustomerAvatarBadgeViewModule.provideBadgeView on
 * each get, which returns the module's CustomerAvatarBadge. If that badge is null, get throws a
 * NullPointerException with the given message.
 */
package com.ixneria.android.common.di.modules.views.badges;

import com.ixneria.android.ui.components.badges.NotificationBadgeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomerAvatarBadgeViewModule_ProvideBadgeViewFactory implements Factory<NotificationBadgeView> {
  private final CustomerAvatarBadgeViewModule module;

  public CustomerAvatarBadgeViewModule_ProvideBadgeViewFactory(CustomerAvatarBadgeViewModule module) {
    this.module = module;
  }

  @Override
  public NotificationBadgeView get() {
    return Preconditions.checkNotNull(
        module.provideBadgeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationBadgeView> create(CustomerAvatarBadgeViewModule module) {
    return new CustomerAvatarBadgeViewModule_ProvideBadgeViewFactory(module);
  }
}
