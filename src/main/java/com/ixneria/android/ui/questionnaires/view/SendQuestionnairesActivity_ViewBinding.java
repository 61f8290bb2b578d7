/*
 * Binds the send screen's list, placeholder and placeholder title to views looked up by id, by
 * default in the window's decor view, and clears them on unbind. A required view that is missing
 * or of the wrong type makes binding fail, naming the field.
 */
package com.ixneria.android.ui.questionnaires.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixneria.android.R;
import com.ixneria.android.ui.common.base.BaseActivity_ViewBinding;

public class SendQuestionnairesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SendQuestionnairesActivity target;

  public SendQuestionnairesActivity_ViewBinding(SendQuestionnairesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendQuestionnairesActivity_ViewBinding(SendQuestionnairesActivity target, View source) {
    super(target, source);

    this.target = target;

    // The layout's recyclerView id is bound to the field named testList, not to a field called
    // recyclerView.
    target.testList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'testList'", RecyclerView.class);
    target.emptyListPlaceholder = Utils.findRequiredView(source, R.id.emptyListPlaceholder, "field 'emptyListPlaceholder'");
    target.emptyListPlaceholderTitle = Utils.findRequiredViewAsType(source, R.id.emptyListPlaceholderTitle, "field 'emptyListPlaceholderTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SendQuestionnairesActivity target = this.target;
    // The first unbind nulls target, so any later call throws rather than touching stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testList = null;
    target.emptyListPlaceholder = null;
    target.emptyListPlaceholderTitle = null;

    super.unbind();
  }
}
