/*
 * Looks up each of AssignmentItemViewHolder's bound views in the row view, wires the assign
 * button's clicks to onClick, and clears all of it in unbind. Every lookup is required, so a row
 * layout lacking any of the ids fails at construction.
 */
package com.ixneria.android.ui.fastassignment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneria.android.R;

public class AssignmentItemViewHolder_ViewBinding implements Unbinder {
  private AssignmentItemViewHolder target;

  /**
   * Kept so unbind can remove the click listener from the assign button.
   */
  private View view7f090066;

  public AssignmentItemViewHolder_ViewBinding(final AssignmentItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    // The assign button is both a field and a click target, so it is found once as a plain View,
    // cast to ImageView for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.assignButton, "field 'assignButton' and method 'onClick'");
    target.assignButton = Utils.castView(view, R.id.assignButton, "field 'assignButton'", ImageView.class);
    view7f090066 = view;
    // Clicks are debounced before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.area = Utils.findRequiredViewAsType(source, R.id.areaValue, "field 'area'", TextView.class);
    target.availability = Utils.findRequiredViewAsType(source, R.id.availabilityValue, "field 'availability'", TextView.class);
    target.genderPreference = Utils.findRequiredViewAsType(source, R.id.genderPreferenceValue, "field 'genderPreference'", TextView.class);
    target.elapsedTime = Utils.findRequiredViewAsType(source, R.id.elapsedTime, "field 'elapsedTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AssignmentItemViewHolder target = this.target;
    // A second unbind throws; otherwise every field of the holder and the click listener are
    // cleared, so neither object keeps the other's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.userName = null;
    target.assignButton = null;
    target.area = null;
    target.availability = null;
    target.genderPreference = null;
    target.elapsedTime = null;

    view7f090066.setOnClickListener(null);
    view7f090066 = null;
  }
}
