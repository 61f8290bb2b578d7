/*
 * Binds the answers activity's three view fields to views looked up by id in a source view; by
 * default the source is the window's decor view. Unbind clears them again. A missing id, or a view
 * of the wrong type, makes lookup fail with the quoted field name in the message.
 */
package com.ixneria.android.ui.questionnaires.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixneria.android.R;
import com.ixneria.android.ui.common.base.BaseActivity_ViewBinding;

public class QuestionnaireAnswersActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QuestionnaireAnswersActivity target;

  public QuestionnaireAnswersActivity_ViewBinding(QuestionnaireAnswersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionnaireAnswersActivity_ViewBinding(QuestionnaireAnswersActivity target, View source) {
    // Parent bindings are made first here and released last in unbind, so the two orders mirror
    // each other.
    super(target, source);

    this.target = target;

    target.emptyListPlaceholder = Utils.findRequiredView(source, R.id.emptyListPlaceholder, "field 'emptyListPlaceholder'");
    target.emptyListPlaceholderTitle = Utils.findRequiredViewAsType(source, R.id.emptyListPlaceholderTitle, "field 'emptyListPlaceholderTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionnaireAnswersActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyListPlaceholder = null;
    target.emptyListPlaceholderTitle = null;
    target.recyclerView = null;

    super.unbind();
  }
}
