/*
 * Screen operations that presenters call: set the title, show a text dialog, and block or unblock
 * input.
 */
package com.ixneria.android.ui.common.base.mvp.views;

public interface BaseView {

    void setTitle(String title);

    void showTextDialog(String title, String description, String buttonText);

    void blockView();

    void unBlockView();
}
