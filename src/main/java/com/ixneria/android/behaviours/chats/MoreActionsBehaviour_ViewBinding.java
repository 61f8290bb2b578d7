/*
 * Assigns the more-actions panel found in a source view to a MoreActionsBehaviour; unbind clears
 * it.
 */
package com.ixneria.android.behaviours.chats;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixneria.android.R;

public class MoreActionsBehaviour_ViewBinding implements Unbinder {
  private MoreActionsBehaviour target;

  public MoreActionsBehaviour_ViewBinding(MoreActionsBehaviour target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes this throw, so the behaviour reads vgMoreAction
    // without null checks.
    target.vgMoreAction = Utils.findRequiredViewAsType(source, R.id.vg_chat_more_actions, "field 'vgMoreAction'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MoreActionsBehaviour target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgMoreAction = null;
  }
}
