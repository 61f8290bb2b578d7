/*
 * Binds the questionnaires screen's list, empty placeholder and placeholder title to fields of the
 * activity. Unbind clears them before the base binding clears its own. Each lookup is required, so
 * a layout missing one of these ids fails during binding instead of leaving a null field for later
 * code.
 */
package com.ixneria.android.ui.questionnaires.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixneria.android.R;
import com.ixneria.android.ui.common.base.BaseActivity_ViewBinding;

public class TherapistQuestionnairesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TherapistQuestionnairesActivity target;

  public TherapistQuestionnairesActivity_ViewBinding(TherapistQuestionnairesActivity target) {
    // The one-argument form searches the window's decor view, so every view in the activity's
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  public TherapistQuestionnairesActivity_ViewBinding(TherapistQuestionnairesActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.questionnairesList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'questionnairesList'", RecyclerView.class);
    target.emptyListPlaceholder = Utils.findRequiredView(source, R.id.emptyListPlaceholder, "field 'emptyListPlaceholder'");
    target.emptyListPlaceholderTitle = Utils.findRequiredViewAsType(source, R.id.emptyListPlaceholderTitle, "field 'emptyListPlaceholderTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TherapistQuestionnairesActivity target = this.target;
    // Unbinding works once per binding. Target is nulled on the first call, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionnairesList = null;
    target.emptyListPlaceholder = null;
    target.emptyListPlaceholderTitle = null;

    super.unbind();
  }
}
