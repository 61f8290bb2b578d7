/*
 * ButterKnife binding for a card holder in the card list. The constructor looks up each required
 * view in the item layout, stores it in the holder's fields, casting buttons to their widget
 * types, and attaches debounced click listeners. The front face and the set-as-default button both
 * call setCardAsDefault, the more and back-to-front buttons both call flipCard, and the remove
 * button calls removeCard. unbind reverses this once, nulling every holder field and clearing each
 * stored view's listener.
 */
package com.ixneria.android.ui.subscriptions.selectcard.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneria.android.R;

public class CardsAdapter$CardViewHolder_ViewBinding implements Unbinder {
    private CardsAdapter.CardViewHolder target;
    /**
     * Views that carry a click listener are kept here so unbind can detach the listeners after the
     * holder's own fields are cleared.
     */
    private View view2131296457;
    private View view2131296866;
    private View view2131296376;
    private View view2131297016;
    private View view2131297065;

    public CardsAdapter$CardViewHolder_ViewBinding(final CardsAdapter.CardViewHolder target2, View source) {
        this.target = target2;
        target2.lastFour = Utils.findRequiredViewAsType(source, R.id.lastFour, "field 'lastFour'", TextView.class);
        target2.cardStatus = Utils.findRequiredViewAsType(source, R.id.cardStatusButton, "field 'cardStatus'", ImageButton.class);
        target2.defaultCardMark = Utils.findRequiredViewAsType(source, R.id.defaultCard, "field 'defaultCardMark'", TextView.class);
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.cardFront, "field 'cardFront' and method 'setCardAsDefault'");
        target2.cardFront = view;
        this.view2131296457 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target2.setCardAsDefault();
            }
        });
        target2.cardFrontBackground = Utils.findRequiredViewAsType(source, R.id.cardFrontBackground, "field 'cardFrontBackground'", CardView.class);
        target2.cardBack = Utils.findRequiredView(source, R.id.cardBack, "field 'cardBack'");
        View view2 = Utils.findRequiredView(source, R.id.moreButton, "field 'moreButton' and method 'flipCard'");
        // castView checks the found view against the expected type, so a layout using a different
        // widget for moreButton fails here rather than later.
        target2.moreButton = Utils.castView(view2, R.id.moreButton, "field 'moreButton'", ImageButton.class);
        this.view2131296866 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target2.flipCard();
            }
        });
        // The back-to-front button shares flipCard with moreButton because flipCard picks the
        // direction from the model's showingBack flag, not from which button was tapped.
        View view3 = Utils.findRequiredView(source, R.id.backToFrontButton, "field 'backToFrontButton' and method 'flipCard'");
        target2.backToFrontButton = Utils.castView(view3, R.id.backToFrontButton, "field 'backToFrontButton'", ImageButton.class);
        this.view2131296376 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target2.flipCard();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.removeCardButton, "field 'removeCardButton' and method 'removeCard'");
        target2.removeCardButton = Utils.castView(view4, R.id.removeCardButton, "field 'removeCardButton'", Button.class);
        this.view2131297016 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target2.removeCard();
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.setAsDefaultButton, "field 'setAsDefaultButton' and method 'setCardAsDefault'");
        target2.setAsDefaultButton = Utils.castView(view5, R.id.setAsDefaultButton, "field 'setAsDefaultButton'", Button.class);
        this.view2131297065 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target2.setCardAsDefault();
            }
        });
        // brand has no listener, so it needs no saved view field for unbind.
        target2.brand = Utils.findRequiredViewAsType(source, R.id.brandLogo, "field 'brand'", ImageView.class);
    }

    public void unbind() {
        // Copies target to a local so the holder fields can still be cleared after this.target is
        // set to null.
        CardsAdapter.CardViewHolder target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.lastFour = null;
            target2.cardStatus = null;
            target2.defaultCardMark = null;
            target2.cardFront = null;
            target2.cardFrontBackground = null;
            target2.cardBack = null;
            target2.moreButton = null;
            target2.backToFrontButton = null;
            target2.removeCardButton = null;
            target2.setAsDefaultButton = null;
            target2.brand = null;
            // Listeners are removed through the saved views, not the holder fields, because those
            // fields were just nulled above.
            this.view2131296457.setOnClickListener(null);
            this.view2131296457 = null;
            this.view2131296866.setOnClickListener(null);
            this.view2131296866 = null;
            this.view2131296376.setOnClickListener(null);
            this.view2131296376 = null;
            this.view2131297016.setOnClickListener(null);
            this.view2131297016 = null;
            this.view2131297065.setOnClickListener(null);
            this.view2131297065 = null;
            return;
        }
        // Reached on a repeated unbind, since the first call nulls target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
