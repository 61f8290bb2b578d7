/*
 * Binds the fragment's placeholder group and RecyclerView from its inflated layout and clears them
 * on unbind. Both lookups are required, so a layout lacking either id fails in the constructor.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.ixneria.android.ui.therapypauses.view;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixneria.android.R;

/**
 * ButterKnife view binding for PausesListFragment.
 */
public class PausesListFragment_ViewBinding implements Unbinder {
  private PausesListFragment target;

  public PausesListFragment_ViewBinding(PausesListFragment target, View source) {
    this.target = target;

    target.emptyPlaceHolder = Utils.findRequiredViewAsType(source, R.id.emptyPlaceHolderGroup, "field 'emptyPlaceHolder'", Group.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PausesListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.emptyPlaceHolder = null;
    target.recyclerView = null;
  }
}
