/*
 * Contracts screen calls on top of the toolbar ones: set the contract rows and send mode, and the
 * all-contracts button's text and visibility, and show or hide the empty placeholder.
 */
package com.ixneria.android.ui.contracts.view;

import com.ixneria.android.ui.common.base.mvp.views.ToolBarView;
import com.ixneria.android.ui.contracts.viewmodel.ContractViewModel;

import java.util.List;

public interface ContractsView extends ToolBarView {

    void setContracts(List<ContractViewModel> contracts);

    void setSendMode(boolean sendMode);

    void setAllContractsButtonText(String text);

    void showAllContractsButton();

    void hideAllContractsButton();

    void showEmptyPlaceHolder();

    void hideEmptyPlaceHolder();
}
