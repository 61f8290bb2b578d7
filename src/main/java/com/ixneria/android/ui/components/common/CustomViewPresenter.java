/*
 * Hooks a custom view calls on its presenter when it is attached to or detached from a window.
 */
package com.ixneria.android.ui.components.common;

public interface CustomViewPresenter {

    void onAttachView();
    void onDetachView();

}
