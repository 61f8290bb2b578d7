/*
 * Shows one tab's list of a patient's questionnaires in a vertical RecyclerView, acting as the
 * passive view for PatientQuestionnaireListPresenter. setupComponent injects the adapter and
 * presenter, and initViews attaches that adapter. setDataToPresenter reads the questionnaire
 * status and patient id from the arguments the host activity set. The presenter then pushes data
 * back through the view methods, which delegate to the adapter or toggle the empty placeholder.
 * Item clicks reach the presenter only after it has called setupListClickListener.
 */
package com.ixneria.android.ui.questionnaires.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.questionnaires.DaggerPatientQuestionnaireListViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.common.di.modules.views.questionnaires.PatientQuestionnaireListViewModule;
import com.ixneria.android.ui.common.base.BaseFragment;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.questionnaires.adapter.QuestionnaireAdapter;
import com.ixneria.android.ui.questionnaires.presenter.PatientQuestionnaireListPresenter;
import com.ixneria.android.ui.questionnaires.viewmodel.QuestionnaireViewModel;

import java.util.List;

import javax.inject.Inject;

public class PatientQuestionnaireListFragment extends BaseFragment implements
    PatientQuestionnaireListView {

  @BindView(R.id.recyclerView)
  RecyclerView questionnairesList;
  @BindView(R.id.emptyListPlaceholderTitle) TextView emptyListPlaceholderTitle;
  @BindView(R.id.emptyListPlaceholder) View emptyListPlaceholder;

  @Inject
  QuestionnaireAdapter adapter;
  @Inject
  PatientQuestionnaireListPresenter presenter;

  @Override
  protected BasePresenter getPresenter() {
    return presenter;
  }

  @Override
  protected void setupComponent(ApplicationComponent applicationComponent) {
    // The component is built, used for this one injection and then discarded. getActivity() hands
    // the presentation module the host activity rather than the fragment.
    DaggerPatientQuestionnaireListViewComponent.builder()
        .applicationComponent(applicationComponent)
        .questionnaireModule(new QuestionnaireModule())
        .presentationModule(new PresentationModule(getActivity()))
        .patientQuestionnaireListViewModule(new PatientQuestionnaireListViewModule(this)).build()
        .inject(this);
  }

  @Override
  protected void initViews(View view) {
    setupRecycler();
  }

  private void setupRecycler() {
    // The layout is vertical and not reversed, so items appear top to bottom in the order the
    // adapter holds them.
    questionnairesList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    questionnairesList.setAdapter(adapter);
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.full_screen_recycler;
  }

  @Override protected void setDataToPresenter() {
    Bundle arguments = getArguments();
    // These literal keys must match the ones PatientQuestionnairesActivity writes into its tab
    // bundles. A key that is absent makes getString return null, which is then passed to the
    // presenter as is.
    String validationStatus = arguments.getString("bundle_const_clinical_test_status");
    String patientId = arguments.getString("bundle_const_customer_id");
    presenter.setQuestionnaireStatus(validationStatus);
    presenter.setCostumerId(patientId);
  }

  @Override protected void destroyViews() {

  }

  @Override protected void destroy() {

  }

  @Override
  public void setQuestionnairesList(List<QuestionnaireViewModel> questionnairesList) {
    adapter.setQuestionnaires(questionnairesList);
  }

  @Override public void addQuestionnaire(QuestionnaireViewModel questionnaire) {
    adapter.addQuestionnaire(questionnaire);
  }

  @Override public void clearList() {
    adapter.clear();
  }

  @Override
  public void setupListClickListener() {
    // Each item click goes straight to presenter.onTestClick, carrying the clicked questionnaire
    // view model.
    adapter.setOnClickListener(questionnaire -> presenter.onTestClick(questionnaire));
  }

  @Override public void showEmptyQuestionnairesList(String emptyListTitle) {
    // The title is set before the placeholder becomes visible. Hiding the placeholder later leaves
    // this text in place.
    emptyListPlaceholderTitle.setText(emptyListTitle);
    emptyListPlaceholder.setVisibility(View.VISIBLE);
  }

  @Override public void hideEmptyQuestionnairesList() {
    emptyListPlaceholder.setVisibility(View.GONE);
  }
}
