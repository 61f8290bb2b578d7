/*
 * Finds the emoji panel, composer and button by id in a source view and stores them in an
 * EmojiBehaviour; unbind clears them.
 */
package com.ixneria.android.behaviours.chats;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixneria.android.R;

public class EmojiBehaviour_ViewBinding implements Unbinder {
  private EmojiBehaviour target;

  public EmojiBehaviour_ViewBinding(EmojiBehaviour target, View source) {
    this.target = target;

    // An absent id leaves the field null instead of failing, so EmojiBehaviour checks each view
    // for null.
    target.flEmojisKeyboard = Utils.findOptionalViewAsType(source, R.id.fl_emoji_keyboard, "field 'flEmojisKeyboard'", FrameLayout.class);
    target.etEmojiComposer = Utils.findOptionalViewAsType(source, R.id.et_composer, "field 'etEmojiComposer'", EditText.class);
    target.btEmojiKeyboard = Utils.findOptionalViewAsType(source, R.id.bt_emoji, "field 'btEmojiKeyboard'", ImageView.class);
  }

  @Override
  public void unbind() {
    EmojiBehaviour target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flEmojisKeyboard = null;
    target.etEmojiComposer = null;
    target.btEmojiKeyboard = null;
  }
}
