/*
 * Wires the two text views of an answer row into an AnswerAdapter.AnswerViewHolder and clears them
 * again. The constructor looks up each required view by id in the row and stores it in the
 * holder's field. unbind drops the holder reference first, so a second call throws.
 */
package com.ixneria.android.ui.questionnaires.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixneria.android.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AnswerAdapter$AnswerViewHolder_ViewBinding implements Unbinder {
  private AnswerAdapter.AnswerViewHolder target;

  public AnswerAdapter$AnswerViewHolder_ViewBinding(AnswerAdapter.AnswerViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.answer = Utils.findRequiredViewAsType(source, com.ixneria.android.R.id.answer, "field 'answer'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerAdapter.AnswerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.answer = null;
  }
}
