/*
 * Binds the gallery image, progress bar and watermark views of ChatGalleryActivity after the base
 * activity bindings. unbind clears these fields and then lets the base class release its own.
 */
package com.ixneria.android.ui.chat.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.ixneria.android.R;
import com.ixneria.android.ui.common.base.BaseActivity_ViewBinding;

public class ChatGalleryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChatGalleryActivity target;

  public ChatGalleryActivity_ViewBinding(ChatGalleryActivity target) {
    // Without an explicit source, views are looked up from the window's decor view, the whole
    // activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public ChatGalleryActivity_ViewBinding(ChatGalleryActivity target, View source) {
    // The base activity bindings are set up first, before this class's fields.
    super(target, source);

    this.target = target;

    target.ivGallery = Utils.findRequiredViewAsType(source, R.id.iv_chat_gallery, "field 'ivGallery'", ImageView.class);
    target.pbGallery = Utils.findRequiredViewAsType(source, R.id.pb_chat_gallery, "field 'pbGallery'", ProgressBar.class);
    target.giphyLogo = Utils.findRequiredViewAsType(source, R.id.giphyLogo, "field 'giphyLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatGalleryActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGallery = null;
    target.pbGallery = null;
    target.giphyLogo = null;

    // The base bindings are released last, after this class's fields are cleared.
    super.unbind();
  }
}
