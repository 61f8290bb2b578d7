/*
 * Hosts a patient's questionnaires in two swipeable tabs, pending and completed, each an injected
 * PatientQuestionnaireListFragment, along with a send-test button and a confirmation snackbar.
 * initViews creates the tab adapter and writes each tab's status into its own argument bundle.
 * setDataToPresenter adds the patient id from the launching intent to both bundles and attaches
 * them to the fragments. The fragments only get these arguments when a non-empty id is present.
 * Afterwards the presenter drives the tab order, tab titles and button visibility through the view
 * methods.
 */
package com.ixneria.android.ui.questionnaires.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.ixneria.android.R;
import com.ixneria.android.common.constants.BundleConstants;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.questionnaires.DaggerPatientQuestionnaireViewComponent;
import com.ixneria.android.common.di.components.questionnaires.PatientQuestionnaireViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.common.di.modules.views.questionnaires.PatientQuestionnaireViewModule;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.components.TabAdapter;
import com.ixneria.android.ui.questionnaires.presenter.PatientQuestionnairesPresenter;

import javax.inject.Inject;
import javax.inject.Named;

public class PatientQuestionnairesActivity extends BaseActivity implements PatientQuestionnairesView {

    @Inject
    PatientQuestionnairesPresenter presenter;
    @BindView(R.id.sendTest)
    Button sendTest;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @Inject
    @Named("pending")
    PatientQuestionnaireListFragment pendingPatientQuestionnaireListFragment;
    @Inject
    @Named("completed")
    PatientQuestionnaireListFragment completedPatientQuestionnaireListFragment;

    private TabAdapter tabAdapter;
    /**
     * The bundles are created along with the activity, so they exist before initViews or
     * setDataToPresenter writes to them.
     */
    Bundle pendingBundle = new Bundle();
    Bundle completedBundle = new Bundle();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_clinical_tests;
    }

    @Override
    protected void initViews() {
        tabAdapter = new TabAdapter(getSupportFragmentManager());
        pager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(pager);
        // These keys and values are the literal strings the list fragment reads back in its own
        // setDataToPresenter.
        pendingBundle.putString("bundle_const_clinical_test_status", "pending");
        completedBundle.putString("bundle_const_clinical_test_status", "completed");
    }

    @Override
    protected void setDataToPresenter(Intent data) {
        Bundle extras = data.getExtras();

        if (extras != null) {
            String receiverId = extras.getString("bundle_const_customer_id");
            // A missing, null or empty id leaves the presenter without a receiver and both
            // fragments without arguments.
            if (receiverId != null && !receiverId.isEmpty()) {
                presenter.setQuestionnaireReceiverUserId(receiverId);
                pendingBundle.putString("bundle_const_customer_id", receiverId);
                completedBundle.putString("bundle_const_customer_id", receiverId);
                pendingPatientQuestionnaireListFragment.setArguments(pendingBundle);
                completedPatientQuestionnaireListFragment.setArguments(completedBundle);
            }
        }
    }

    @Override
    protected int getBaseLayout() {
        return 0;
    }

    @Override
    public void destroy() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override public void setSectionsInOrder(boolean pendingFirst) {
        // With pendingFirst true, pending is added first (position 0) and completed second
        // (position 1). With false the positions swap, which changes which tab a given
        // sectionNumber in updateSectionTitle refers to.
        tabAdapter.clear();
        String pendingTitle = getResources().getString(R.string.pending_tests_title);
        String completedTitle = getResources().getString(R.string.completed_tests_title);
        if (pendingFirst) {
            tabAdapter.addTab(pendingTitle, pendingPatientQuestionnaireListFragment);
            tabAdapter.addTab(completedTitle, completedPatientQuestionnaireListFragment);
        } else {
            tabAdapter.addTab(completedTitle, completedPatientQuestionnaireListFragment);
            tabAdapter.addTab(pendingTitle, pendingPatientQuestionnaireListFragment);
        }
    }

    @Override
    public void updateSectionTitle(String title, int sectionNumber) {
        // sectionNumber is a tab position, so its meaning follows the order last set by
        // setSectionsInOrder. The adapter takes the position before the title.
        tabAdapter.updatePageTitle(sectionNumber, title);
    }

    @Override public void hideSendTestButton() {
        sendTest.setVisibility(View.GONE);
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        component = DaggerPatientQuestionnaireViewComponent.builder()
                .applicationComponent(applicationComponent)
                .questionnaireModule(new QuestionnaireModule())
                .presentationModule(new PresentationModule(this))
                .patientQuestionnaireViewModule(new PatientQuestionnaireViewModule(this))
                .build();
        ((PatientQuestionnaireViewComponent) component).inject(this);
    }

    @Override
    protected float getToolbarElevation() {
        return 0;
    }

    @OnClick(R.id.sendTest)
    public void onClickSendTest() {
        presenter.onClickSendTest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter is told only when the fulfil-questionnaire request returns RESULT_OK. Any
        // other code gets just the base handling.
        if (requestCode == BundleConstants.REQUEST_CODE_FULFILL_QUESTIONNAIRE && resultCode == BundleConstants.RESULT_OK) {
            presenter.onQuestionnaireFulfilled();
        }
    }

    public void showQuestionnairesFulfilled() {
        // The pager serves as the anchor view, so the snackbar is placed within this activity's
        // view hierarchy.
        Snackbar snackbar = Snackbar.make(pager, R.string.test_fulfilled_confirmation, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        // snackbar_text is the message TextView inside the Material snackbar layout, looked up
        // here so its size can be changed.
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        // getDimension already returns pixels, so COMPLEX_UNIT_PX applies the value as is rather
        // than scaling it again as sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.snackbar_textsize));
        snackbar.show();
    }
}
