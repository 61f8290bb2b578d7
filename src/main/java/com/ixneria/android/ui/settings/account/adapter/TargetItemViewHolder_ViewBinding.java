/*
 * Finds a target row's progress bar, title and progress text by id and assigns them to a
 * TargetItemViewHolder, and on unbind nulls all three so the holder no longer references the row's
 * views.
 */
package com.ixneria.android.ui.settings.account.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixneria.android.R;

public class TargetItemViewHolder_ViewBinding implements Unbinder {
  private TargetItemViewHolder target;

  public TargetItemViewHolder_ViewBinding(TargetItemViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a missing id or a view of a different class
    // fails during construction.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progressText, "field 'progressText'", TextView.class);
  }

  @Override
  public void unbind() {
    TargetItemViewHolder target = this.target;
    // A second unbind on the same instance throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.title = null;
    target.progressText = null;
  }
}
