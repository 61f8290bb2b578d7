/*
 * Bundle keys that CustomDialog and ModalDialog use for their arguments. The keys are
 * package-private, so only this package reads them.
 */
package com.ixneria.android.ui.components.dialogs;

/**
 * Dialog Bundle Arguments Constants
 */
public class DialogBundleArgs {

    /** Args */
    static final String TITLE = "title";
    static final String MESSAGE = "message";
    static final String POSITIVE_BUTTON_TEXT = "positiveButtonText";
    static final String NEGATIVE_BUTTON_TEXT = "negativeButtonText";
    static final String IS_CANCELABLE = "isCancelable";
    /**
     * Only ModalDialog reads this key, to pick the caution layout.
     */
    static final String CAUTION_MODE = "cautionMode";

}
