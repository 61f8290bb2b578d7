/*
 * Binds the date text view of the answer list header into an AnswerAdapter.HeaderViewHolder and
 * later clears it.
 */
package com.ixneria.android.ui.questionnaires.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixneria.android.R;

public class AnswerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private AnswerAdapter.HeaderViewHolder target;

  public AnswerAdapter$HeaderViewHolder_ViewBinding(AnswerAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // A row layout without this id makes the required lookup throw, naming the field in the
    // message.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerAdapter.HeaderViewHolder target = this.target;
    // unbind may run only once; clearing the target reference is what makes a second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
  }
}
