/*
 * Lists contracts in a RecyclerView through the injected adapter. Each row click, by name, button
 * or container, and the all-contracts button click go to the presenter with the contract id. The
 * presenter in turn drives the rows, send mode, button text and visibility and the empty
 * placeholder through the ContractsView methods. The customer id reaches the presenter in
 * setDataToPresenter, and the component adds storage and a contracts real-time controller module
 * to the contract and user ones.
 */
package com.ixneria.android.ui.contracts.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.contracts.ContractsViewComponent;
import com.ixneria.android.common.di.components.contracts.DaggerContractsViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.StorageModule;
import com.ixneria.android.common.di.modules.interactors.ContractModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.realtime.ContractsRealTimeControllerModule;
import com.ixneria.android.common.di.modules.views.ContractViewModule;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.contracts.adapter.ContractsAdapter;
import com.ixneria.android.ui.contracts.presenter.ContractsPresenter;
import com.ixneria.android.ui.contracts.viewmodel.ContractViewModel;

import java.util.List;

import javax.inject.Inject;

/**
 * The contracts between the logged user and one customer, whose id comes in the
 * "bundle_const_customer_id" extra.
 */
public class ContractsActivity extends BaseActivity implements ContractsView, ContractsAdapter.OnClickListener {

    /**
     * Both injected fields are set by the component's inject call in setupComponent; initViews
     * hands the adapter to the RecyclerView, so it relies on injection having run first.
     */
    @Inject
    ContractsPresenter presenter;
    @Inject
    ContractsAdapter adapter;

    private Button allContractsButton;
    private View emptyPlaceHolder;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_contracts;
    }

    @Override
    protected void initViews() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The activity itself receives the adapter's row clicks and passes each contract id on to
        // the presenter.
        adapter.setOnClickListener(this);
        emptyPlaceHolder = findViewById(R.id.emptyListPlaceholder);
        ((TextView) findViewById(R.id.emptyListPlaceholderTitle)).setText(R.string.contracts_empty_title);
        allContractsButton = findViewById(R.id.allContractsButton);
        allContractsButton.setOnClickListener(v -> presenter.onAllContractsButtonClicked());
    }

    @Override
    protected void setDataToPresenter(Intent intent) {
        // A missing extra reaches the presenter as a null customer id.
        presenter.setCustomerId(intent.getStringExtra("bundle_const_customer_id"));
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        // The built component is kept in the base class field under a wider type, so it is cast
        // before inject.
        component = DaggerContractsViewComponent.builder()
                .applicationComponent(applicationComponent)
                .presentationModule(new PresentationModule(this))
                .contractModule(new ContractModule())
                .userModule(new UserModule())
                .storageModule(new StorageModule())
                .contractsRealTimeControllerModule(new ContractsRealTimeControllerModule())
                .contractViewModule(new ContractViewModule(this))
                .build();
        ((ContractsViewComponent) component).inject(this);
    }

    @Override
    public void destroy() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setContracts(List<ContractViewModel> contracts) {
        // The list is handed to the adapter as given; how and when rows refresh is decided by the
        // adapter's setContracts.
        adapter.setContracts(contracts);
    }

    @Override
    public void setSendMode(boolean sendMode) {
        // Send mode is only a flag on the adapter; how rows change with it is decided there.
        adapter.setSendMode(sendMode);
    }

    @Override
    public void setAllContractsButtonText(String text) {
        allContractsButton.setText(text);
    }

    @Override
    public void showAllContractsButton() {
        allContractsButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAllContractsButton() {
        // GONE rather than INVISIBLE, so the button gives its layout space back.
        allContractsButton.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyPlaceHolder() {
        emptyPlaceHolder.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyPlaceHolder() {
        emptyPlaceHolder.setVisibility(View.GONE);
    }

    @Override
    public void onContractNameClicked(String contractId) {
        // The three row callbacks keep apart which part of the row was tapped; the presenter
        // decides what each one does.
        presenter.onContractNameClicked(contractId);
    }

    @Override
    public void onContractButtonClicked(String contractId) {
        presenter.onContractButtonClicked(contractId);
    }

    @Override
    public void onContractContainerClicked(String contractId) {
        presenter.onContractContainerClicked(contractId);
    }
}
