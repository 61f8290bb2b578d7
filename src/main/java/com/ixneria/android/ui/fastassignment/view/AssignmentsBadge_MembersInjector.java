/*
 * Fills the presenter field of an AssignmentsBadge from a Provider, either through the
 * MembersInjector contract or through the static helper.
 */
package com.ixneria.android.ui.fastassignment.view;

import com.ixneria.android.ui.fastassignment.presenter.AssignmentsBadgePresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class AssignmentsBadge_MembersInjector implements MembersInjector<AssignmentsBadge> {
  private final Provider<AssignmentsBadgePresenter> presenterProvider;

  public AssignmentsBadge_MembersInjector(Provider<AssignmentsBadgePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AssignmentsBadge> create(
      Provider<AssignmentsBadgePresenter> presenterProvider) {
    return new AssignmentsBadge_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AssignmentsBadge instance) {
    // A null target fails at once with this message rather than with a NullPointerException on the
    // field write.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this does not null-check the instance. It calls get() on each use, so
   * the provider's scope decides whether the presenter is new.
   */
  public static void injectPresenter(AssignmentsBadge instance,
      Provider<AssignmentsBadgePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

}
