/*
 * Screen contract whose only extra member disables the create-pause button.
 */
package com.ixneria.android.ui.therapypauses.view;

import com.ixneria.android.ui.common.base.mvp.views.ToolBarView;

public interface TherapyPausesView extends ToolBarView {
    void disableCreateButton();
}
