/*
 * Binds the activity's assignments list and empty-list group to its fields from a root view, after
 * the base binding has done its part. unbind clears them again before chaining to the base.
 */
package com.ixneria.android.ui.fastassignment.view;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixneria.android.R;
import com.ixneria.android.ui.common.base.BaseActivity_ViewBinding;

public class FastAssignmentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FastAssignmentActivity target;

  public FastAssignmentActivity_ViewBinding(FastAssignmentActivity target) {
    // With no explicit root, the window's decor view is searched, which holds the whole inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FastAssignmentActivity_ViewBinding(FastAssignmentActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, naming the
    // field in the message.
    target.assignmentsList = Utils.findRequiredViewAsType(source, R.id.assignmentsList, "field 'assignmentsList'", RecyclerView.class);
    target.emptyListPlaceholder = Utils.findRequiredViewAsType(source, R.id.emptyListPlaceHolder, "field 'emptyListPlaceholder'", Group.class);
  }

  @Override
  public void unbind() {
    FastAssignmentActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assignmentsList = null;
    target.emptyListPlaceholder = null;

    // This class's fields are cleared before the base binding clears its own.
    super.unbind();
  }
}
