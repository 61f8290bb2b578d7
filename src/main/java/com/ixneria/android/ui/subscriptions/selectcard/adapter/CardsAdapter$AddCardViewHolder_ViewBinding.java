/*
 * ButterKnife binding for the add-card holder. The constructor finds the required addCard view in
 * the item and routes its debounced clicks to the holder's onClick. unbind detaches that listener
 * and drops both references, and it may run only once.
 */
package com.ixneria.android.ui.subscriptions.selectcard.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneria.android.R;

public class CardsAdapter$AddCardViewHolder_ViewBinding implements Unbinder {
    private CardsAdapter.AddCardViewHolder target;
    private View view2131296338;

    public CardsAdapter$AddCardViewHolder_ViewBinding(final CardsAdapter.AddCardViewHolder target2, View source) {
        this.target = target2;
        View view = Utils.findRequiredView(source, R.id.addCard, "method 'onClick'");
        this.view2131296338 = view;
        this.view2131296338.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target2.onClick();
            }
        });
    }

    public void unbind() {
        if (this.target != null) {
            this.target = null;
            this.view2131296338.setOnClickListener(null);
            this.view2131296338 = null;
            return;
        }
        // A second unbind call lands here because the first one nulled target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
