/*
 * Binds the name text view of a pending-therapist row holder on top of the container bound by the
 * base binding. The super constructor runs first. unbind clears this class's field before
 * delegating, so a second unbind throws here before the base binding is reached.
 */
package com.ixneria.android.ui.questionnaires.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixneria.android.R;

public class PendingTherapistQuestionnaireAdapter$PendingTherapistViewHolder_ViewBinding extends BaseQuestionnaireAdapter$ViewHolder_ViewBinding {
  private PendingTherapistQuestionnaireAdapter.PendingTherapistViewHolder target;

  public PendingTherapistQuestionnaireAdapter$PendingTherapistViewHolder_ViewBinding(PendingTherapistQuestionnaireAdapter.PendingTherapistViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.testName = Utils.findRequiredViewAsType(source, R.id.questionnaireName, "field 'testName'", TextView.class);
  }

  @Override
  public void unbind() {
    PendingTherapistQuestionnaireAdapter.PendingTherapistViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testName = null;

    super.unbind();
  }
}
