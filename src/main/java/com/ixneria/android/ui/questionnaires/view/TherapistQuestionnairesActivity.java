/*
 * Shared base for screens listing a therapist's questionnaires. Subclasses such as the pending
 * variant supply the component and layout. The presenter drives the view by replacing, clearing or
 * appending list items and by toggling the empty placeholder. It also calls setupListClickListener
 * when clicks should reach it, and shows a snackbar confirmation when a questionnaire is
 * fulfilled.
 */
package com.ixneria.android.ui.questionnaires.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.ixneria.android.R;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.questionnaires.adapter.BaseQuestionnaireAdapter;
import com.ixneria.android.ui.questionnaires.presenter.TherapistQuestionnairesPresenter;
import com.ixneria.android.ui.questionnaires.viewmodel.QuestionnaireViewModel;

import java.util.List;

import javax.inject.Inject;

public abstract class TherapistQuestionnairesActivity extends BaseActivity implements TherapistQuestionnairesView {

    @BindView(R.id.recyclerView)
    RecyclerView questionnairesList;
    @BindView(R.id.emptyListPlaceholder)
    View emptyListPlaceholder;
    @BindView(R.id.emptyListPlaceholderTitle)
    TextView emptyListPlaceholderTitle;

    /**
     * Protected so subclasses can call the presenter directly. It is filled by whichever component
     * the subclass builds.
     */
    @Inject
    protected TherapistQuestionnairesPresenter presenter;
    @Inject
    protected BaseQuestionnaireAdapter adapter;


    @Override
    protected void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        questionnairesList.setLayoutManager(layoutManager);
        questionnairesList.setAdapter(adapter);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void setQuestionnairesList(List<QuestionnaireViewModel> questionnaireViewModelList) {
        adapter.setQuestionnaires(questionnaireViewModelList);
    }

    @Override
    public void clearQuestionnairesList() {
        // clear and addQuestionnaire let the presenter rebuild the list one item at a time,
        // instead of passing a whole list to setQuestionnairesList.
        adapter.clear();
    }

    @Override
    public void addQuestionnaire(QuestionnaireViewModel questionnaireViewModel) {
        adapter.addQuestionnaire(questionnaireViewModel);
    }

    @Override
    protected void setDataToPresenter(Intent intent) {
        // The extras come from getIntent(), the activity's current intent, not from the intent
        // argument. Only a missing id is skipped; an empty string is still passed to setAbout.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String customerId = bundle.getString("bundle_const_customer_id");
            if (customerId != null) {
                presenter.setAbout(customerId);
            }
        }
    }

    @Override
    public void setupListClickListener() {
        // Clicks are wired only when the presenter calls this method. Each click passes the
        // selected item to onSelectQuestionnaire.
        adapter.setOnClickListener(selectedTest -> presenter.onSelectQuestionnaire(selectedTest));
    }

    @Override
    public void showEmptyQuestionnairesList(String message) {
        emptyListPlaceholderTitle.setText(message);
        emptyListPlaceholder.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyQuestionnairesList() {
        emptyListPlaceholder.setVisibility(View.GONE);
    }

    @Override
    public void showQuestionnairesFulfilled() {
        // The snackbar is anchored to the list and its background is recoloured. getDimension
        // returns pixels, which is why the text size is set with COMPLEX_UNIT_PX.
        Snackbar snackbar = Snackbar
                .make(questionnairesList, R.string.test_fulfilled_confirmation, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        ((TextView)snackbarView.findViewById(R.id.snackbar_text))
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.snackbar_textsize));
        snackbar.show();
    }

}
