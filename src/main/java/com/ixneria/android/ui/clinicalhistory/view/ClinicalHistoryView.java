/*
 * Contract that a clinical history screen implements so a presenter can drive it. It covers edit
 * mode, key and text-change listeners, the menu and floating button, the title, text content,
 * hint, input type and keyboard, and a two-button dialog; it holds declarations only.
 */
package com.ixneria.android.ui.clinicalhistory.view;

import android.text.method.KeyListener;
import android.view.View;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;

public interface ClinicalHistoryView extends BaseView{

    void setEditableMode(boolean enabled);

    void setTextChangeListenerEnable(boolean enabled);

    boolean istextChangeListenerEnable();

    void setEditTextKeyListener(KeyListener keyListener);

    void showMenu();
    void hideMenu();

    void setFabVisibility(boolean visible);

    void hideFab();
    boolean isMenuActionVisible();

    void setTitle(int title);

    String getEditText();

    void setEditText(String text);

    void setHint(String hint);

    View getLayoutView();
    void setInputType(int inputType);

    void showKeyboard();

    void hideKeyboard();

    void showDialog(String title, String message, String positiveText, String negativeText);
}
