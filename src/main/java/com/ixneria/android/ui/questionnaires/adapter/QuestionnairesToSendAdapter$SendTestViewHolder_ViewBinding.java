/*
 * Binds a send row's name text, sent indicator image and send button after the base binding has
 * bound the container. All three lookups are required, so the layout inflated for
 * SendTestViewHolder needs each id. unbind clears these fields and then the base binding's, and
 * throws if called twice.
 */
package com.ixneria.android.ui.questionnaires.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixneria.android.R;

public class QuestionnairesToSendAdapter$SendTestViewHolder_ViewBinding extends BaseQuestionnaireAdapter$ViewHolder_ViewBinding {
  private QuestionnairesToSendAdapter.SendTestViewHolder target;

  public QuestionnairesToSendAdapter$SendTestViewHolder_ViewBinding(QuestionnairesToSendAdapter.SendTestViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.testName = Utils.findRequiredViewAsType(source, R.id.questionnaireName, "field 'testName'", TextView.class);
    target.sendedImage = Utils.findRequiredViewAsType(source, R.id.sendedImage, "field 'sendedImage'", ImageView.class);
    // The id must resolve to a Button, or the typed lookup fails.
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.sendButton, "field 'sendButton'", Button.class);
  }

  @Override
  public void unbind() {
    QuestionnairesToSendAdapter.SendTestViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testName = null;
    target.sendedImage = null;
    target.sendButton = null;

    super.unbind();
  }
}
