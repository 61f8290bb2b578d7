/*
 * Fills the presenter field of a CustomerAvatarBadge from a Provider. injectMembers checks the
 * target for null, then the static injectPresenter asks the provider for a presenter and assigns
 * it directly to the field.
 */
package com.ixneria.android.ui.chat.badge.view;

import com.ixneria.android.ui.chat.badge.presenter.CustomerAvatarBadgePresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class CustomerAvatarBadge_MembersInjector implements MembersInjector<CustomerAvatarBadge> {
  private final Provider<CustomerAvatarBadgePresenter> presenterProvider;

  public CustomerAvatarBadge_MembersInjector(
      Provider<CustomerAvatarBadgePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomerAvatarBadge> create(
      Provider<CustomerAvatarBadgePresenter> presenterProvider) {
    return new CustomerAvatarBadge_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomerAvatarBadge instance) {
    // A null instance fails here with a NullPointerException carrying this message, before the
    // provider is asked for anything.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectPresenter(instance, presenterProvider);
  }

  public static void injectPresenter(CustomerAvatarBadge instance,
      Provider<CustomerAvatarBadgePresenter> presenterProvider) {
    // Calls get() on every injection; whether each badge receives its own presenter depends on how
    // the provider was bound.
    instance.presenter = presenterProvider.get();
  }
}
