/*
 * Binds the four views a QuestionnaireAdapter row reads: the name, date, completed icon and
 * navigation chevron. This happens after the base binding has set the container. Every lookup is
 * required, so any layout used with QuestionnaireViewHolder must contain all four ids. unbind
 * nulls these fields, then lets the base binding clear the container.
 */
package com.ixneria.android.ui.questionnaires.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixneria.android.R;

public class QuestionnaireAdapter$QuestionnaireViewHolder_ViewBinding extends BaseQuestionnaireAdapter$ViewHolder_ViewBinding {
  private QuestionnaireAdapter.QuestionnaireViewHolder target;

  public QuestionnaireAdapter$QuestionnaireViewHolder_ViewBinding(QuestionnaireAdapter.QuestionnaireViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.testName = Utils.findRequiredViewAsType(source, R.id.questionnaireName, "field 'testName'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.completed = Utils.findRequiredViewAsType(source, R.id.completed, "field 'completed'", ImageView.class);
    target.navigationChevron = Utils.findRequiredViewAsType(source, R.id.navigationChevron, "field 'navigationChevron'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuestionnaireAdapter.QuestionnaireViewHolder target = this.target;
    // This check runs before super.unbind, so a repeated call fails without touching the base
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testName = null;
    target.date = null;
    target.completed = null;
    target.navigationChevron = null;

    super.unbind();
  }
}
