/*
 * Sets the presenter field of a PendingProcessQuestionnairesBadge from a Provider held since
 * construction, following Dagger's MembersInjector contract. create is a static factory that
 * returns the same kind of injector.
 */
package com.ixneria.android.ui.userprofile.view;

import com.ixneria.android.ui.settings.main.presenter.PendingProcessQuestionnairesBadgePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendingProcessQuestionnairesBadge_MembersInjector implements MembersInjector<PendingProcessQuestionnairesBadge> {
  private final Provider<PendingProcessQuestionnairesBadgePresenter> presenterProvider;

  public PendingProcessQuestionnairesBadge_MembersInjector(
      Provider<PendingProcessQuestionnairesBadgePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PendingProcessQuestionnairesBadge> create(
      Provider<PendingProcessQuestionnairesBadgePresenter> presenterProvider) {
    return new PendingProcessQuestionnairesBadge_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PendingProcessQuestionnairesBadge instance) {
    // A null badge is rejected with an explicit message before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This static helper does the same assignment, but the provider is passed per call and there is
   * no null check. A null instance therefore fails on the field write, without the explicit
   * message.
   */
  public static void injectPresenter(PendingProcessQuestionnairesBadge instance,
      Provider<PendingProcessQuestionnairesBadgePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
