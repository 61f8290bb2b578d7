/*
 * Binds the message text view as optional, so a layout without the id leaves tvMessage null
 * instead of failing; unbind clears it and throws if called twice.
 */
package com.ixneria.android.ui.chat.viewholders.behaviors;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixneria.android.R;

public class TextEventViewHolderBehaviour_ViewBinding implements Unbinder {
  private TextEventViewHolderBehaviour target;

  public TextEventViewHolderBehaviour_ViewBinding(TextEventViewHolderBehaviour target,
      View source) {
    this.target = target;

    // An optional lookup yields null rather than throwing, which is why setMessage checks for
    // null.
    target.tvMessage = Utils.findOptionalViewAsType(source, R.id.tv_chat_bubble_text_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    TextEventViewHolderBehaviour target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
  }
}
