/*
 * Binds the clickable container view shared by every questionnaire row holder and releases it on
 * unbind. The per-type bindings extend this class and call its constructor first. That sets
 * container before their own fields and before the holder attaches its click listener.
 */
package com.ixneria.android.ui.questionnaires.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stripe.android.R;

public class BaseQuestionnaireAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaseQuestionnaireAdapter.ViewHolder target;

  public BaseQuestionnaireAdapter$ViewHolder_ViewBinding(BaseQuestionnaireAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
  }

  @Override
  public void unbind() {
    BaseQuestionnaireAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
