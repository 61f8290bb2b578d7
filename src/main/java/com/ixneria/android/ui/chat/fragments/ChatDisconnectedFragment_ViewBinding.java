/*
 * Finds the required reconnectButton under the given root and wires its click to the fragment's
 * onReconnectClicked; a missing id fails in the constructor. The fragment gets no field for the
 * button. unbind removes the listener, and calling it a second time throws IllegalStateException.
 */
package com.ixneria.android.ui.chat.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneria.android.R;

public class ChatDisconnectedFragment_ViewBinding implements Unbinder {
  private ChatDisconnectedFragment target;

  private View reconnectButtonView;

  public ChatDisconnectedFragment_ViewBinding(final ChatDisconnectedFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.reconnectButton, "method 'onReconnectClicked'");
    reconnectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReconnectClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChatDisconnectedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Detaching the listener drops the view's reference to the captured fragment.
    reconnectButtonView.setOnClickListener(null);
    reconnectButtonView = null;
  }
}
