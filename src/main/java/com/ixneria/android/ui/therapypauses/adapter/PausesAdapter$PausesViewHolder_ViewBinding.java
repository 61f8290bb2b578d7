/*
 * Wires a PausesViewHolder to its row view: it looks up the description TextView and the delete
 * ImageButton by id, stores them in the holder's fields, and sends clicks on the button to the
 * holder's onClickDelete. unbind clears those fields and the click listener, and may run only once
 * per binding.
 */
package com.ixneria.android.ui.therapypauses.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneria.android.R;

public class PausesAdapter$PausesViewHolder_ViewBinding implements Unbinder {
  private PausesAdapter.PausesViewHolder target;

  /**
   * The delete button is kept here so unbind can remove its listener after the holder's fields are
   * cleared.
   */
  private View deletePauseView;

  public PausesAdapter$PausesViewHolder_ViewBinding(PausesAdapter.PausesViewHolder target,
      View source) {
    this.target = target;

    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.deletePause, "field 'deletPauseButton' and method 'onClickDelete'");
    target.deletPauseButton = Utils.castView(view, R.id.deletePause, "field 'deletPauseButton'", ImageButton.class);
    deletePauseView = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so a fast double tap
    // calls onClickDelete once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
  }

  @Override
  public void unbind() {
    PausesAdapter.PausesViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.deletPauseButton = null;

    deletePauseView.setOnClickListener(null);
    deletePauseView = null;
  }
}
