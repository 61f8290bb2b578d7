/*
 * Connects a ChatComposerFragment's view fields, click handlers and text callbacks to views found
 * under the root view given to the constructor, and undoes all of it in unbind. Seven views are
 * required, and Butter Knife's Utils.findRequiredView family throws if one is missing or has the
 * wrong type. The emoji, gallery and gif buttons are optional: each is looked up with
 * findViewById, wired only if found, and never stored on the fragment. Every wired view is also
 * kept in a private field here so unbind can detach its listener later.
 */
package com.ixneria.android.ui.chat.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneria.android.R;
import com.ixneria.android.components.CustomEditText;

public class ChatComposerFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private ChatComposerFragment target;

  private View sendMessageButtonView;

  /**
   * The exact watcher instance is kept because removeTextChangedListener needs the same object
   * that was added.
   */
  private TextWatcher etComposerTextWatcher;

  private View etComposerView;

  private View moreActionsButtonView;

  private View cameraButtonView;

  private View emojiKeyboardButtonView;

  private View galleryButtonView;

  private View gifsButtonView;

  public ChatComposerFragment_ViewBinding(final ChatComposerFragment target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when bt_send is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.bt_send, "field 'sendMessageButton' and method 'onSendButtonClicked'");
    target.sendMessageButton = Utils.castView(view, R.id.bt_send, "field 'sendMessageButton'", ImageView.class);
    sendMessageButtonView = view;
    // DebouncingOnClickListener ignores a further click that arrives before it has re-enabled
    // itself after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendButtonClicked();
      }
    });
    target.ll_chat_actions = Utils.findRequiredViewAsType(source, R.id.vg_chat_actions, "field 'll_chat_actions'", LinearLayout.class);
    target.fl_voicemessage = Utils.findRequiredViewAsType(source, R.id.vm_container, "field 'fl_voicemessage'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.et_composer, "field 'etComposer', method 'beforeTextChanged', method 'onTextChanged', and method 'afterTextChanged'");
    target.etComposer = Utils.castView(view, R.id.et_composer, "field 'etComposer'", CustomEditText.class);
    etComposerView = view;
    // Forwards all three TextWatcher callbacks unchanged to the fragment, including the start,
    // count and length arguments Android passes.
    etComposerTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.beforeTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etComposerTextWatcher);
    view = Utils.findRequiredView(source, R.id.bt_more_actions, "field 'moreActionsButton'");
    target.moreActionsButton = Utils.castView(view, R.id.bt_more_actions, "field 'moreActionsButton'", ImageView.class);
    moreActionsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreActionsClicked();
      }
    });
    target.separator = Utils.findRequiredViewAsType(source, R.id.iv_chat_composer_separator, "field 'separator'", ImageView.class);
    // The camera button is stored as a plain View with no type cast, and is reused directly as the
    // listener holder.
    target.cameraButton = Utils.findRequiredView(source, R.id.bt_camera, "field 'cameraButton'");
    cameraButtonView = target.cameraButton;
    target.cameraButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraClicked();
      }
    });
    // A layout without bt_emoji skips this block, leaving emojiKeyboardButtonView null; unbind
    // checks for that.
    view = source.findViewById(R.id.bt_emoji);
    if (view != null) {
      emojiKeyboardButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onEmojiKeyboardClicked();
        }
      });
    }
    view = source.findViewById(R.id.bt_gallery);
    if (view != null) {
      galleryButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onGalleryClicked();
        }
      });
    }
    view = source.findViewById(R.id.bt_gifs);
    if (view != null) {
      gifsButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onGifsButtonClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    ChatComposerFragment target = this.target;
    // A second unbind throws. The target is cleared before any other step, so a repeated call can
    // never reach the listener removal below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment fields set in the constructor are nulled; the optional buttons never got
    // fragment fields.
    target.sendMessageButton = null;
    target.ll_chat_actions = null;
    target.fl_voicemessage = null;
    target.etComposer = null;
    target.moreActionsButton = null;
    target.separator = null;
    target.cameraButton = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    sendMessageButtonView.setOnClickListener(null);
    sendMessageButtonView = null;
    ((TextView) etComposerView).removeTextChangedListener(etComposerTextWatcher);
    etComposerTextWatcher = null;
    etComposerView = null;
    moreActionsButtonView.setOnClickListener(null);
    moreActionsButtonView = null;
    cameraButtonView.setOnClickListener(null);
    cameraButtonView = null;
    // These null checks mirror the optional lookups in the constructor.
    if (emojiKeyboardButtonView != null) {
      emojiKeyboardButtonView.setOnClickListener(null);
      emojiKeyboardButtonView = null;
    }
    if (galleryButtonView != null) {
      galleryButtonView.setOnClickListener(null);
      galleryButtonView = null;
    }
    if (gifsButtonView != null) {
      gifsButtonView.setOnClickListener(null);
      gifsButtonView = null;
    }
  }
}
