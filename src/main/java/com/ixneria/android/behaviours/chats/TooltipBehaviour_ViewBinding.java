/*
 * Binds TooltipBehaviour's composer field to the optional ll_chatTextComposer view of a source
 * view, and clears it again on unbind.
 */
package com.ixneria.android.behaviours.chats;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixneria.android.R;

public class TooltipBehaviour_ViewBinding implements Unbinder {
  private TooltipBehaviour target;

  public TooltipBehaviour_ViewBinding(TooltipBehaviour target, View source) {
    this.target = target;

    target.chatTextComposerLayout = Utils.findOptionalViewAsType(source, R.id.ll_chatTextComposer, "field 'chatTextComposerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TooltipBehaviour target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatTextComposerLayout = null;
  }
}
