/*
 * Shows one contract as HTML in a WebView, with an accept area whose button follows the checkbox
 * and whose click hands the acceptance to the presenter. Dagger builds the detail component in
 * setupComponent and injects the presenter; setDataToPresenter passes the contract id from the
 * launching intent; the presenter then calls back through the ContractDetailView methods to fill
 * the page, show or hide the accept area, set the checkbox text and show the accepted mark.
 */
package com.ixneria.android.ui.contracts.view;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.contracts.ContractsDetailViewComponent;
import com.ixneria.android.common.di.components.contracts.DaggerContractsDetailViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.ContractModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.ContractDetailViewModule;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.contracts.presenter.ContractDetailPresenter;

import javax.inject.Inject;

/**
 * One contract's text, with the accept action for clients. The Router hands the contract id in
 * the "bundle_const_customer_id" extra.
 */
public class ContractDetailActivity extends BaseActivity implements ContractDetailView {

    /**
     * Filled by the component's inject call in setupComponent; setDataToPresenter and the accept
     * button's click listener both go through it.
     */
    @Inject
    ContractDetailPresenter presenter;

    private WebView contractHtml;
    private View acceptContainer;
    private CheckBox acceptCheckbox;
    private View acceptButton;
    private TextView acceptedMark;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_contract_detail;
    }

    @Override
    protected void initViews() {
        contractHtml = findViewById(R.id.contractHtml);
        acceptContainer = findViewById(R.id.acceptContainer);
        acceptCheckbox = findViewById(R.id.acceptCheckbox);
        acceptButton = findViewById(R.id.acceptButton);
        acceptedMark = findViewById(R.id.acceptedMark);
        // Ticking enables the button and unticking disables it; nothing here sets the enabled
        // state before the first tick, so the button keeps the state it starts with.
        acceptCheckbox.setOnCheckedChangeListener((button, checked) -> acceptButton.setEnabled(checked));
        acceptButton.setOnClickListener(v -> presenter.onAcceptContract());
    }

    @Override
    protected void setDataToPresenter(Intent intent) {
        // getStringExtra gives null when the extra is missing, and that null is passed on as the
        // id.
        presenter.setContractId(intent.getStringExtra("bundle_const_customer_id"));
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        // The built component is kept in the base class field, whose declared type is wider, hence
        // the cast before inject.
        component = DaggerContractsDetailViewComponent.builder()
                .applicationComponent(applicationComponent)
                .presentationModule(new PresentationModule(this))
                .contractModule(new ContractModule())
                .userModule(new UserModule())
                .contractDetailViewModule(new ContractDetailViewModule(this))
                .build();
        ((ContractsDetailViewComponent) component).inject(this);
    }

    @Override
    public void destroy() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showContractHtml(String html) {
        // A null base URL makes the page load with about:blank as its base, and no history URL is
        // recorded.
        contractHtml.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    public void showAccept(boolean animated) {
        // The animated flag is ignored in both showAccept and hideAccept; the container appears or
        // disappears at once.
        acceptContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAccept(boolean animated) {
        acceptContainer.setVisibility(View.GONE);
    }

    @Override
    public void showContractAcceptedMark() {
        // Only ever shown; nothing in this class hides the mark again.
        acceptedMark.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCheckboxText(String text) {
        acceptCheckbox.setText(text);
    }
}
