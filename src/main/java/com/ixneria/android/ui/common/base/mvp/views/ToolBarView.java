/*
 * Adds control of the toolbar's up button to the base screen contract.
 */
package com.ixneria.android.ui.common.base.mvp.views;

public interface ToolBarView extends BaseView {

    void setDisplayHomeAsUpEnabled(boolean value);
}
