/*
 * Lists questionnaires that can be sent for a customer whose id arrives in the extras. Clicking an
 * item hands it to the presenter. The presenter pushes the list back through setQuestionnaires and
 * shows or hides the empty placeholder with a message. setupRecycler uses both injected objects,
 * so it relies on setupComponent having run first.
 */
package com.ixneria.android.ui.questionnaires.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.questionnaires.DaggerSendQuestionnairesViewComponent;
import com.ixneria.android.common.di.components.questionnaires.SendQuestionnairesViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.common.di.modules.views.questionnaires.SendQuestionnaireViewModule;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.questionnaires.adapter.QuestionnairesToSendAdapter;
import com.ixneria.android.ui.questionnaires.presenter.SendQuestionnairesPresenter;
import com.ixneria.android.ui.questionnaires.viewmodel.QuestionnaireViewModel;

import java.util.List;

import javax.inject.Inject;

public class SendQuestionnairesActivity extends BaseActivity implements SendQuestionnairesView {

    /**
     * The questionnaire list, bound to the layout's recyclerView id under the field name testList.
     */
    @BindView(R.id.recyclerView) RecyclerView testList;
    @BindView(R.id.emptyListPlaceholder) View emptyListPlaceholder;
    @BindView(R.id.emptyListPlaceholderTitle) TextView emptyListPlaceholderTitle;

    @Inject SendQuestionnairesPresenter presenter;
    @Inject QuestionnairesToSendAdapter adapter;


    @Override
    protected void initViews() {
        setupRecycler();
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        testList.setLayoutManager(layoutManager);
        testList.setAdapter(adapter);
        // The lambda reads the presenter field when a click happens and passes the selected item
        // to onClickTest.
        adapter.setOnClickListener(selectedTest -> presenter.onClickTest(selectedTest));
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        // Builds the component from the application graph and the questionnaire, presentation and
        // view modules, keeps it in the inherited field, then injects this activity. The cast is
        // needed to reach this component type's inject method.
        component = DaggerSendQuestionnairesViewComponent.builder()
                .applicationComponent(applicationComponent)
                .questionnaireModule(new QuestionnaireModule())
                .presentationModule(new PresentationModule(SendQuestionnairesActivity.this))
                .sendQuestionnaireViewModule(new SendQuestionnaireViewModule(this))
                .build();
        ((SendQuestionnairesViewComponent)component).inject(this);
    }

    @Override
    protected void setDataToPresenter(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String customerId = bundle.getString("bundle_const_customer_id");
            // Null and empty ids are both dropped. A missing extra or "" leaves setCustomerId
            // uncalled, while "c7" is forwarded.
            if ((customerId != null) && !customerId.isEmpty()) {
                presenter.setCustomerId(customerId);
            }
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void setQuestionnaires(List<QuestionnaireViewModel> questionnaires) {
        adapter.setQuestionnaires(questionnaires);
    }

    @Override
    public void showEmptyQuestionnairesList(String message) {
        // The message is set before the placeholder becomes visible. The list itself is not hidden
        // here.
        emptyListPlaceholderTitle.setText(message);
        emptyListPlaceholder.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyQuestionnairesList() {
        emptyListPlaceholder.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.full_screen_recycler;
    }

}
