/*
 * Looks up a header row's title and divider by id and writes them into the HeaderViewHolder's
 * fields, then nulls them on unbind so the holder drops its view references; each instance serves
 * one target.
 */
package com.ixneria.android.ui.settings.account.adapter;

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
    target.divider = Utils.findRequiredView(source, R.id.vwSpace, "field 'divider'");
  }

  @Override
  public void unbind() {
    HeaderViewHolder target = this.target;
    // Because the first unbind nulls target, a second unbind on the same instance throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionTitle = null;
    target.divider = null;
  }
}
