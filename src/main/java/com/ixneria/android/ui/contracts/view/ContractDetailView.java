/*
 * Contract detail screen calls on top of the toolbar ones: HTML content, accept area, accepted
 * mark, checkbox text.
 */
package com.ixneria.android.ui.contracts.view;

import com.ixneria.android.ui.common.base.mvp.views.ToolBarView;

public interface ContractDetailView extends ToolBarView {

    void showContractHtml(String html);

    void showAccept(boolean animated);

    void hideAccept(boolean animated);

    void showContractAcceptedMark();

    void setCheckboxText(String text);
}
