/*
 * Injects the pending and completed list fragments and the presenter into
 * PatientQuestionnairesActivity from three Dagger providers. The two fragment providers have the
 * same type and are told apart only by their parameter position, which must match the @Named
 * pending and completed fields. Swapping them would put each fragment in the other's tab.
 * injectMembers sets all three fields, while each static helper sets one field without a null
 * check.
 */
package com.ixneria.android.ui.questionnaires.view;

import com.ixneria.android.ui.questionnaires.presenter.PatientQuestionnairesPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PatientQuestionnairesActivity_MembersInjector
    implements MembersInjector<PatientQuestionnairesActivity> {
  private final Provider<PatientQuestionnaireListFragment> pendingPatientQuestionnaireListFragmentProvider;

  private final Provider<PatientQuestionnaireListFragment> completedPatientQuestionnaireListFragmentProvider;

  private final Provider<PatientQuestionnairesPresenter> presenterProvider;

  /**
   * Argument order matters here: both fragment providers share a type, so the compiler cannot
   * catch them being passed the wrong way round.
   */
  public PatientQuestionnairesActivity_MembersInjector(
      Provider<PatientQuestionnaireListFragment> pendingPatientQuestionnaireListFragmentProvider,
      Provider<PatientQuestionnaireListFragment> completedPatientQuestionnaireListFragmentProvider,
      Provider<PatientQuestionnairesPresenter> presenterProvider) {
    this.pendingPatientQuestionnaireListFragmentProvider = pendingPatientQuestionnaireListFragmentProvider;
    this.completedPatientQuestionnaireListFragmentProvider = completedPatientQuestionnaireListFragmentProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PatientQuestionnairesActivity> create(
      Provider<PatientQuestionnaireListFragment> pendingPatientQuestionnaireListFragmentProvider,
      Provider<PatientQuestionnaireListFragment> completedPatientQuestionnaireListFragmentProvider,
      Provider<PatientQuestionnairesPresenter> presenterProvider) {
    return new PatientQuestionnairesActivity_MembersInjector(
        pendingPatientQuestionnaireListFragmentProvider,
        completedPatientQuestionnaireListFragmentProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(PatientQuestionnairesActivity instance) {
    // A null activity fails here before any provider is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Fields are filled pending, completed, then presenter. Each get() may or may not build a new
    // instance, depending on the provider's scoping.
    instance.pendingPatientQuestionnaireListFragment = pendingPatientQuestionnaireListFragmentProvider.get();
    instance.completedPatientQuestionnaireListFragment = completedPatientQuestionnaireListFragmentProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * There is no null check here. A null instance throws a NullPointerException at the field write,
   * after the provider's get() has already run.
   */
  public static void injectPendingPatientQuestionnaireListFragment(
      PatientQuestionnairesActivity instance,
      Provider<PatientQuestionnaireListFragment> pendingPatientQuestionnaireListFragmentProvider) {
    instance.pendingPatientQuestionnaireListFragment = pendingPatientQuestionnaireListFragmentProvider.get();
  }

  /**
   * Sets only the completed fragment and has the same missing null check as the pending helper.
   */
  public static void injectCompletedPatientQuestionnaireListFragment(
      PatientQuestionnairesActivity instance,
      Provider<PatientQuestionnaireListFragment> completedPatientQuestionnaireListFragmentProvider) {
    instance.completedPatientQuestionnaireListFragment = completedPatientQuestionnaireListFragmentProvider.get();
  }

  /**
   * Sets only the presenter, without the null check that injectMembers performs.
   */
  public static void injectPresenter(
      PatientQuestionnairesActivity instance,
      Provider<PatientQuestionnairesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
