/*
 * Shows contracts in a RecyclerView, one row per contract, with a name, a status line, a
 * navigation chevron and an action button. The button's visibility and label depend on a single
 * adapter-wide send mode. Rows keep no state of their own: each click is mapped back through the
 * row's current adapter position to a contract id and passed to the one OnClickListener. Data
 * comes in either through setContracts, which replaces the whole list, or through addContract,
 * which inserts at the top.
 */
package com.ixneria.android.ui.contracts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneria.android.R;
import com.ixneria.android.common.utils.DateFormatUtils;
import com.ixneria.android.ui.contracts.viewmodel.ContractViewModel;

import java.util.ArrayList;
import java.util.List;

public class ContractsAdapter extends RecyclerView.Adapter<ContractsAdapter.ContractViewHolder> {

    private Context context;
    /**
     * The adapter owns this list: setContracts copies the caller's items into it rather than
     * keeping the caller's list.
     */
    private List<ContractViewModel> contracts;
    private OnClickListener onClickListener;
    /**
     * Applies to every row, but setSendMode triggers no notify, so set it before loading contracts
     * or refresh the rows afterwards.
     */
    private boolean sendMode = false;

    public ContractsAdapter(Context context) {
        this.context = context;
        this.contracts = new ArrayList<>();
    }

    @Override
    public ContractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_contract, parent, false);
        return new ContractViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ContractViewHolder holder, int position) {
        ContractViewModel contract = contracts.get(position);

        holder.contractName.setText(contract.getName());

        // The button shows only when send mode is on and the contract has not been sent.
        holder.contractButton.setVisibility(shouldShowButton(contract) ? View.VISIBLE : View.GONE);

        // The label is chosen from send mode alone and is set even when the button is hidden.
        String buttonTitle = sendMode ? context.getResources().getString(R.string.button_send) : context.getResources().getString(R.string.button_accept);
        holder.contractButton.setText(buttonTitle);

        // The chevron is the exact complement of the button: with send mode on and an unsent
        // contract, the button is visible and the chevron gone; every other combination shows the
        // chevron.
        holder.navigationChevron.setVisibility(shouldShowNavigationChevron(contract) ? View.VISIBLE : View.GONE);
        // Unsent contracts show no status line at all.
        if (!contract.isSent()) {
            holder.status.setVisibility(View.GONE);
        } else {
            StringBuilder status = new StringBuilder();
            // This branch is reached only for sent contracts, so the subtitle depends on isPending
            // alone: the pending text or the accepted text.
            if(!sendMode || contract.isSent()) {
                holder.status.setVisibility(View.VISIBLE);
                status.append(contract.isPending() ?
                        context.getString(R.string.contract_pending_subtitle) :
                        context.getString(R.string.contract_accepted_subtitle));
            }
            // For example, a pending contract shows the pending subtitle, then a space, then its
            // update date formatted by DateFormatUtils.
            status.append(" ");
            status.append(new DateFormatUtils().getDateString(contract.getUpdateDate()));
            holder.status.setText(status);
        }
    }

    private boolean shouldShowButton(ContractViewModel entity){
        return sendMode && !entity.isSent();
    }

    private boolean shouldShowNavigationChevron(ContractViewModel entity){
        return !sendMode || entity.isSent();
    }

    @Override
    public int getItemCount() {
        return contracts.size();
    }

    public void setSendMode(boolean sendMode) {
        this.sendMode = sendMode;
    }

    /**
     * notifyDataSetChanged rebinds every row; passing null makes addAll throw.
     */
    public void setContracts(List<ContractViewModel> contracts) {
        this.contracts.clear();
        this.contracts.addAll(contracts);
        notifyDataSetChanged();
    }

    public void addContract(ContractViewModel contract) {
        // The newest contract goes to position 0, and notifyItemInserted(0) shifts the existing
        // rows down by one.
        contracts.add(0, contract);
        notifyItemInserted(0);
    }

    /**
     * Must be set before any click arrives, because the holders call it without a null check.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class ContractViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contractName)
        TextView contractName;

        @BindView(R.id.contractButton)
        Button contractButton;

        @BindView(R.id.status)
        TextView status;

        @BindView(R.id.navigationChevron)
        ImageView navigationChevron;

        public ContractViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.contractName)
        public void onContractNameClicked() {
            // getAdapterPosition gives the row's current index, so clicks still resolve to the
            // right contract after addContract shifts rows. NO_POSITION, seen while layout is
            // changing, drops the click.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            onClickListener.onContractNameClicked(contracts.get(position).getId());
        }

        @OnClick(R.id.contractButton)
        public void onContractButtonClicked() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            onClickListener.onContractButtonClicked(contracts.get(position).getId());
        }

        @OnClick(R.id.container)
        public void onContractContainterClicked() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            onClickListener.onContractContainerClicked(contracts.get(position).getId());
        }

    }

    /**
     * Each callback receives only the id of the contract in the clicked row.
     */
    public interface OnClickListener {

        void onContractNameClicked(String contractId);

        void onContractButtonClicked(String contractId);

        void onContractContainerClicked(String contractId);

    }

}
