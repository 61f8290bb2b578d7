/*
 * A ViewAnimator that picks its displayed child by view ID instead of by index. It scans the
 * children in order and switches to the first one whose ID matches.
 */
package com.velrevio.giphy.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewAnimator;

public class CustomViewSwitcher extends ViewAnimator {

    public CustomViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomViewSwitcher(Context context) {
        super(context);
    }

    /**
     * Reads the displayed child's view directly, so at least one child must be present.
     */
    public int getDisplayedChildId() {
        return this.getChildAt(this.getDisplayedChild()).getId();
    }

    public void setDisplayedChildId(int id) {

        // Do nothing if we are already displaying the requested view
        if (this.getDisplayedChildId() == id) {
            return;
        }

        // When several children share an ID, the lowest index wins.
        for (int i = 0, count = this.getChildCount(); i < count; i++) {
            View child = this.getChildAt(i);
            if (child.getId() == id) {
                this.setDisplayedChild(i);
                return;
            }
        }
        // An ID that no child has is reported as a caller error instead of being ignored.
        throw new IllegalArgumentException("No view with ID " + id);
}

}
