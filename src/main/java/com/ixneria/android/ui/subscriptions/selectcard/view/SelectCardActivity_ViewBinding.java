/*
 * Binds the activity's cardList field to the RecyclerView with id cardList, on top of the base
 * binding, and clears it again on unbind.
 */
package com.ixneria.android.ui.subscriptions.selectcard.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixneria.android.R;
import com.ixneria.android.ui.common.base.BaseActivity_ViewBinding;

public class SelectCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectCardActivity target;

  public SelectCardActivity_ViewBinding(SelectCardActivity target) {
    // Uses the window's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCardActivity_ViewBinding(SelectCardActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails if the layout has no cardList view or if that view is not a RecyclerView.
    target.cardList = Utils.findRequiredViewAsType(source, R.id.cardList, "field 'cardList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCardActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardList = null;

    super.unbind();
  }
}
