/*
 * Wires one contract row to its ContractViewHolder. The constructor looks up each required view in
 * the row layout, stores it in the holder's fields, and attaches debounced click listeners that
 * call the holder's click methods. unbind reverses this exactly once. Construction fails at once
 * if the layout lacks any of the five ids it looks up.
 */
package com.ixneria.android.ui.contracts.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneria.android.R;

public class ContractsAdapter$ContractViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ContractsAdapter.ContractViewHolder target;

  /**
   * Only the three views that carry listeners are kept, so that unbind can detach them; status and
   * navigationChevron get no listener and are not kept.
   */
  private View view7f090120;

  private View view7f09011f;

  private View view7f090117;

  public ContractsAdapter$ContractViewHolder_ViewBinding(final ContractsAdapter.ContractViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The same view both fills the holder field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.contractName, "field 'contractName' and method 'onContractNameClicked'");
    target.contractName = Utils.castView(view, R.id.contractName, "field 'contractName'", TextView.class);
    view7f090120 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not fire the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContractNameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.contractButton, "field 'contractButton' and method 'onContractButtonClicked'");
    target.contractButton = Utils.castView(view, R.id.contractButton, "field 'contractButton'", Button.class);
    view7f09011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContractButtonClicked();
      }
    });
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.navigationChevron = Utils.findRequiredViewAsType(source, R.id.navigationChevron, "field 'navigationChevron'", ImageView.class);
    // The container is clickable only; it is stored in no holder field.
    view = Utils.findRequiredView(source, R.id.container, "method 'onContractContainterClicked'");
    view7f090117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContractContainterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ContractsAdapter.ContractViewHolder target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contractName = null;
    target.contractButton = null;
    target.status = null;
    target.navigationChevron = null;

    // Clearing the listeners stops the row's views from calling back into the released holder.
    view7f090120.setOnClickListener(null);
    view7f090120 = null;
    view7f09011f.setOnClickListener(null);
    view7f09011f = null;
    view7f090117.setOnClickListener(null);
    view7f090117 = null;
  }
}
