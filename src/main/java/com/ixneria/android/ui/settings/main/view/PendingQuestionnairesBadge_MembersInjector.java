/*
 * Assigns the presenter field of a PendingQuestionnairesBadge from a Provider; injectMembers
 * serves Dagger's MembersInjector path, and the static injectPresenter lets a caller fill the same
 * field from any provider without building an injector.
 */
package com.ixneria.android.ui.settings.main.view;

import com.ixneria.android.ui.settings.main.presenter.PendingQuestionnairesBadgePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendingQuestionnairesBadge_MembersInjector implements MembersInjector<PendingQuestionnairesBadge> {
  private final Provider<PendingQuestionnairesBadgePresenter> presenterProvider;

  public PendingQuestionnairesBadge_MembersInjector(
      Provider<PendingQuestionnairesBadgePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PendingQuestionnairesBadge> create(
      Provider<PendingQuestionnairesBadgePresenter> presenterProvider) {
    return new PendingQuestionnairesBadge_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PendingQuestionnairesBadge instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this performs no null check, so a null instance fails with a plain
   * NullPointerException on the assignment.
   */
  public static void injectPresenter(PendingQuestionnairesBadge instance,
      Provider<PendingQuestionnairesBadgePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
