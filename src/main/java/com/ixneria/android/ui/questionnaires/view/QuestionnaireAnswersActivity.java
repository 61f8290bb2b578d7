/*
 * Shows the answers of one sent questionnaire in a vertical list. Extras from the intent pass the
 * questionnaire id, name and date to the presenter. The presenter then calls setAnswers and
 * setHeaderDate, and both hand their data to the adapter. initViews attaches the injected adapter
 * to the list, so it relies on setupComponent having already filled that field.
 */
package com.ixneria.android.ui.questionnaires.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.questionnaires.DaggerQuestionnaireAnswersViewComponent;
import com.ixneria.android.common.di.components.questionnaires.QuestionnaireAnswersViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.common.di.modules.views.questionnaires.QuestionnaireAnswersViewModule;
import com.ixneria.android.core.model.entities.questionnaires.answers.Answer;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.questionnaires.adapter.AnswerAdapter;
import com.ixneria.android.ui.questionnaires.presenter.AnswersPresenter;

import java.util.List;

import javax.inject.Inject;

public class QuestionnaireAnswersActivity extends BaseActivity implements QuestionnaireAnswersView {

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.emptyListPlaceholder) View emptyListPlaceholder;
    @BindView(R.id.emptyListPlaceholderTitle) TextView emptyListPlaceholderTitle;

    /**
     * Both are filled by the component in setupComponent. The presenter is also handed to the base
     * class through getPresenter.
     */
    @Inject AnswersPresenter presenter;
    @Inject AnswerAdapter adapter;


    @Override
    protected void initViews() {
        // The empty-list placeholder is blanked and hidden up front. No method in this class makes
        // it visible again.
        recyclerView.setBackgroundColor(getResources().getColor(R.color.background));
        emptyListPlaceholderTitle.setText("");
        emptyListPlaceholder.setVisibility(View.GONE);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        component = DaggerQuestionnaireAnswersViewComponent.builder()
                .applicationComponent(applicationComponent)
                .presentationModule(new PresentationModule(QuestionnaireAnswersActivity.this))
                .questionnaireModule(new QuestionnaireModule())
                .questionnaireAnswersViewModule(new QuestionnaireAnswersViewModule(this))
                .build();
        ((QuestionnaireAnswersViewComponent)component).inject(this);
    }

    @Override
    public void destroy() {

    }

    @Override
    public void setAnswers(List<Answer> answers) {
        adapter.setAnswers(answers);
    }

    @Override
    protected void setDataToPresenter(Intent intent) {
        // Each extra is forwarded only when present. For a missing id or name, the matching
        // presenter setter is simply not called.
        String questionnaireId = intent.getStringExtra("bundle_const_sende_questionnaire_id");
        if (questionnaireId != null) {
            presenter.setSendedQuestionnaireId(questionnaireId);
        }

        String questionnaireName = intent.getStringExtra("bundle_const_sended_questionnaire_name");
        if (questionnaireName != null) {
            presenter.setQuestionnaireName(questionnaireName);
        }

        // A missing date reads as the default 0, and 0 counts as absent. With date 1500 in the
        // extras, setQuestionnaireDate(1500) is called. With no date extra, or an explicit 0, the
        // call is skipped.
        long questionnaireDate = intent.getLongExtra("bundle_const_sended_questionnaire_date", 0L);
        if (questionnaireDate != 0L) {
            presenter.setQuestionnaireDate(questionnaireDate);
        }

    }

    @Override
    public void setHeaderDate(long date) {
        // The header date is passed to the adapter rather than to a separate view, so the list
        // itself renders it.
        adapter.setDate(date);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.full_screen_recycler;
    }

}
