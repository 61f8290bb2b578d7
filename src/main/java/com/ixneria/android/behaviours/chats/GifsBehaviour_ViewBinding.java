/*
 * Finds the GIF views by id in a source view, stores them in a GifsBehaviour and routes
 * close-button clicks to onCloseGifsButtonClicked; unbind undoes both.
 */
package com.ixneria.android.behaviours.chats;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneria.android.R;

public class GifsBehaviour_ViewBinding implements Unbinder {
  private GifsBehaviour target;

  private View btCloseGifsView;

  public GifsBehaviour_ViewBinding(final GifsBehaviour target, View source) {
    this.target = target;

    target.etComposer = Utils.findOptionalViewAsType(source, R.id.et_composer, "field 'etComposer'", EditText.class);
    // Plain findViewById, so btGifs and vActions are not type-checked and stay null when absent.
    target.btGifs = source.findViewById(R.id.bt_gifs);
    View view;
    view = source.findViewById(R.id.bt_gifs_close);
    target.btCloseGifs = view;
    if (view != null) {
      // Kept so unbind can detach the click listener.
      btCloseGifsView = view;
      // The debouncing listener drops repeated clicks that arrive in quick succession.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onCloseGifsButtonClicked();
        }
      });
    }
    target.flGifs = Utils.findOptionalViewAsType(source, R.id.fl_gifs, "field 'flGifs'", FrameLayout.class);
    target.vActions = source.findViewById(R.id.vg_chat_actions);
  }

  @Override
  public void unbind() {
    GifsBehaviour target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etComposer = null;
    target.btGifs = null;
    target.btCloseGifs = null;
    target.flGifs = null;
    target.vActions = null;

    // Detaching stops a later click from calling into a behaviour whose fields were just cleared.
    if (btCloseGifsView != null) {
      btCloseGifsView.setOnClickListener(null);
      btCloseGifsView = null;
    }
  }
}
