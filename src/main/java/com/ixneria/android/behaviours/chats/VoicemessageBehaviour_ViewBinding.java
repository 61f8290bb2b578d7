/*
 * Binds VoicemessageBehaviour's composer, send button, action group and voice message container
 * fields to optional views of a source view, looked up by id, so a missing view leaves its field
 * null. unbind clears all four fields.
 */
package com.ixneria.android.behaviours.chats;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixneria.android.R;
import com.ixneria.android.components.CustomEditText;

public class VoicemessageBehaviour_ViewBinding implements Unbinder {
  private VoicemessageBehaviour target;

  public VoicemessageBehaviour_ViewBinding(VoicemessageBehaviour target, View source) {
    this.target = target;

    // Each lookup is optional, which is why the behaviour's visibility helpers check for null.
    target.etComposer = Utils.findOptionalViewAsType(source, R.id.et_composer, "field 'etComposer'", CustomEditText.class);
    target.sendTextMessageButton = Utils.findOptionalViewAsType(source, R.id.bt_send, "field 'sendTextMessageButton'", ImageView.class);
    target.ll_chat_actions = Utils.findOptionalViewAsType(source, R.id.vg_chat_actions, "field 'll_chat_actions'", LinearLayout.class);
    target.fl_voicemessage = Utils.findOptionalViewAsType(source, R.id.vm_container, "field 'fl_voicemessage'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VoicemessageBehaviour target = this.target;
    // Unbinding twice throws, since the first call drops the target before it nulls the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etComposer = null;
    target.sendTextMessageButton = null;
    target.ll_chat_actions = null;
    target.fl_voicemessage = null;
  }
}
