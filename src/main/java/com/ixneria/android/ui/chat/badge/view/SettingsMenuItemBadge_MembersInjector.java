/*
 * Assigns the presenter field of a SettingsMenuItemBadge. injectMembers rejects a null target,
 * then injectPresenter takes one presenter from the provider and writes it straight into the
 * field.
 */
package com.ixneria.android.ui.chat.badge.view;

import com.ixneria.android.ui.chat.badge.presenter.SettingsMenuItemBadgePresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsMenuItemBadge_MembersInjector implements MembersInjector<SettingsMenuItemBadge> {
  private final Provider<SettingsMenuItemBadgePresenter> presenterProvider;

  public SettingsMenuItemBadge_MembersInjector(
      Provider<SettingsMenuItemBadgePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsMenuItemBadge> create(
      Provider<SettingsMenuItemBadgePresenter> presenterProvider) {
    return new SettingsMenuItemBadge_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsMenuItemBadge instance) {
    // Fails with a NullPointerException and this message before the provider is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectPresenter(instance, presenterProvider);
  }

  public static void injectPresenter(SettingsMenuItemBadge instance,
      Provider<SettingsMenuItemBadgePresenter> presenterProvider) {
    // The provider is asked once per injection, so injecting the same badge twice replaces its
    // presenter with whatever the provider returns next.
    instance.presenter = presenterProvider.get();
  }
}
