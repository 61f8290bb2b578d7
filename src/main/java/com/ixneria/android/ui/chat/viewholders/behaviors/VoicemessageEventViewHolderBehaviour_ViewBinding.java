/*
 * Binds the inner voice-message bubble to its field as a required view, so a layout missing the id
 * fails at bind time. unbind clears the field and may run only once.
 */
package com.ixneria.android.ui.chat.viewholders.behaviors;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixneria.android.R;
import com.ixneria.android.voicemessage.views.CustomVoiceMessageInnerBubble;

public class VoicemessageEventViewHolderBehaviour_ViewBinding implements Unbinder {
  private VoicemessageEventViewHolderBehaviour target;

  public VoicemessageEventViewHolderBehaviour_ViewBinding(
      VoicemessageEventViewHolderBehaviour target, View source) {
    this.target = target;

    target.customVoiceMessageInnerBubble = Utils.findRequiredViewAsType(source, R.id.c_voice_message_inner_bubble, "field 'customVoiceMessageInnerBubble'", CustomVoiceMessageInnerBubble.class);
  }

  @Override
  public void unbind() {
    VoicemessageEventViewHolderBehaviour target = this.target;
    // Throws when an earlier call has already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customVoiceMessageInnerBubble = null;
  }
}
