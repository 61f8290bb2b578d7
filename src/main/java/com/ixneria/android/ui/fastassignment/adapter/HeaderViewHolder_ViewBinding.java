/*
 * Binds HeaderViewHolder's title TextView from the header layout and releases it in unbind; the
 * lookup is required, so a header layout without headerSectionTitle fails when the holder is
 * built.
 */
package com.ixneria.android.ui.fastassignment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixneria.android.R;

public class HeaderViewHolder_ViewBinding implements Unbinder {
  private HeaderViewHolder target;

  public HeaderViewHolder_ViewBinding(HeaderViewHolder target, View source) {
    this.target = target;

    target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.headerSectionTitle, "field 'sectionTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderViewHolder target = this.target;
    // A second unbind throws; otherwise the title field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionTitle = null;
  }
}
