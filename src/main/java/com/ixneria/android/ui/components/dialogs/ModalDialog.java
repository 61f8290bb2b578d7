/*
 * Shows a bottom-sheet dialog fragment with an optional title, a content view and up to two
 * buttons, using a caution layout when that flag is set. The nested Builder puts the strings and
 * the cancelable and caution flags into the arguments Bundle, and hands the content view, resource
 * id and listeners to the instance. onCreateDialog inflates the chosen layout, fills the views,
 * adds a behavior that dismisses the fragment on hide and expands the sheet when shown. Cancelling
 * calls the first listener set among cancel, negative and positive.
 */
package com.ixneria.android.ui.components.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixneria.android.R;

public class ModalDialog extends BottomSheetDialogFragment {

    /**
     * Collects settings. Cancelable defaults to true and caution mode to false, and a resource id
     * of 0 means none was set.
     */
    public static class Builder {
        private String title;
        private View messageView;
        private String messageText;
        private int messageResourceId;
        private String positiveButtonText;
        private String negativeButtonText;
        private boolean isCancelable = true;
        private boolean cautionMode = false;
        private OnClickListener positiveButtonListener;
        private OnClickListener negativeButtonListener;
        private OnClickListener cancelListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(View messageView) {
            this.messageView = messageView;
            return this;
        }

        public Builder setMessage(String messageText) {
            this.messageText = messageText;
            return this;
        }

        public Builder setMessage(int messageResourceId) {
            this.messageResourceId = messageResourceId;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            positiveButtonText = text;
            positiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            negativeButtonText = text;
            negativeButtonListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.isCancelable = cancelable;
            return this;
        }

        public Builder setCancelListener(OnClickListener listener) {
            cancelListener = listener;
            return this;
        }

        public Builder setCautionMode(boolean mode) {
            cautionMode = mode;
            return this;
        }

        /**
         * A non-zero resource id takes priority over a custom view: with both set, only the id
         * reaches the dialog.
         */
        public ModalDialog build() {
            ModalDialog customDialog = ModalDialog.newInstance(title, messageText, positiveButtonText, negativeButtonText, isCancelable, cautionMode);
            if (messageResourceId != 0) {
                customDialog.setMessageResourceId(messageResourceId);
            }else if (messageView != null) {
                customDialog.setMessageView(messageView);
            }
            if (positiveButtonListener != null) {
                customDialog.setPositiveButtonListener(positiveButtonListener);
            }
            if (negativeButtonListener != null) {
                customDialog.setNegativeButtonListener(negativeButtonListener);
            }
            if(cancelListener != null) {
                customDialog.setCancelListener(cancelListener);
            }
            return customDialog;
        }
    }

    private ViewGroup rootView;
    private TextView titleText;
    private ViewGroup contentView;
    private TextView negativeButton;
    private TextView positiveButton;
    /**
     * Behavior of the sheet container, set by initBehavior; the show listener checks it for null
     * before use.
     */
    private BottomSheetBehavior behavior;
    private View messageView;
    private int messageResourceId;
    private OnClickListener positiveButtonListener;
    private OnClickListener negativeButtonListener;
    private OnClickListener cancelListener;

    /**
     * Text and both flags live in the arguments Bundle, so they survive fragment recreation; views
     * and listeners stay in fields.
     */
    private static ModalDialog newInstance(String title,
                                           String message,
                                           String positiveButtonText,
                                           String negativeButtonText,
                                           boolean isCancelable,
                                           boolean isCautionDialog) {
        ModalDialog dialog = new ModalDialog();
        Bundle args = new Bundle();
        args.putString(DialogBundleArgs.TITLE, title);
        args.putString(DialogBundleArgs.MESSAGE, message);
        args.putString(DialogBundleArgs.POSITIVE_BUTTON_TEXT, positiveButtonText);
        args.putString(DialogBundleArgs.NEGATIVE_BUTTON_TEXT, negativeButtonText);
        args.putBoolean(DialogBundleArgs.IS_CANCELABLE, isCancelable);
        args.putBoolean(DialogBundleArgs.CAUTION_MODE, isCautionDialog);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // super returns the bottom-sheet dialog. setContentView must run before initBehavior,
        // because rootView gets its sheet container as parent only once it is set as content.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if(isCautionMode()) {
            rootView = (ViewGroup) View.inflate(getContext(), R.layout.modal_dialog_caution, null);
        } else {
            rootView = (ViewGroup) View.inflate(getContext(), R.layout.modal_dialog, null);
        }
        dialog.setContentView(rootView);
        initViews();
        initBehavior();
        // Expands the sheet fully on show, so the whole content is visible rather than stopping at
        // the collapsed peek height.
        dialog.setOnShowListener(dialog1 -> {
            if (behavior != null) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    /**
     * Dismisses the fragment once the sheet is dragged to hidden, so the fragment closes together
     * with the sheet.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    private void initBehavior() {
        // BottomSheetBehavior.from throws IllegalArgumentException when the view's layout params
        // carry no BottomSheetBehavior, so this depends on the container that the bottom-sheet
        // dialog provides.
        behavior = BottomSheetBehavior.from((View) rootView.getParent());
        behavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
    }

    /**
     * Finds the views and wires both buttons to listener fields that are read at click time. It
     * then fills the title, content and button texts.
     */
    private void initViews() {
        titleText = rootView.findViewById(R.id.title_text);
        contentView = rootView.findViewById(R.id.content_view);
        negativeButton = rootView.findViewById(R.id.negative_button);
        negativeButton.setOnClickListener(view -> {
            if (negativeButtonListener != null) {
                negativeButtonListener.onClick(getDialog(), DialogInterface.BUTTON_NEGATIVE);
            }
        });
        positiveButton = rootView.findViewById(R.id.positive_button);
        positiveButton.setOnClickListener(view -> {
            if (positiveButtonListener != null) {
                positiveButtonListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
            }
        });
        String title = getTitle();
        // An empty title hides the title view, just as a missing one does.
        if (title != null && !title.isEmpty()) {
            setTitle(title);
        } else {
            this.titleText.setVisibility(View.GONE);
        }
        messageView = getMessageView();
        // A reused view still attached to an earlier parent is removed first, since a View can
        // have only one parent.
        if (messageView.getParent() instanceof ViewGroup) {
            ((ViewGroup) messageView.getParent()).removeView(messageView);
        }
        setContent(messageView);
        String positiveButtonText = getPositiveButtonText();
        if (positiveButtonText != null) {
            setPositiveButton(positiveButtonText);
        }
        String negativeButtonText = getNegativeButtonText();
        if (negativeButtonText != null) {
            setNegativeButton(negativeButtonText);
        }
        // Passes the flag to the fragment, which decides whether back press or touching outside
        // can cancel the dialog.
        setCancelable(getCancelable());
    }

    /**
     * Reads the arguments without a null check; a missing key yields false.
     */
    protected boolean getCancelable() {
        return getArguments().getBoolean(DialogBundleArgs.IS_CANCELABLE);
    }

    protected String getTitle() {
        if (getArguments() != null) {
            return getArguments().getString(DialogBundleArgs.TITLE);
        }
        return null;
    }

    /**
     * Picks the content in priority order: any non-zero resource id inflates
     * modal_dialog_content_app_rating, then the builder's view, then a TextView holding the
     * MESSAGE text.
     */
    protected View getMessageView() {
        if(messageResourceId != 0) {
            return LayoutInflater.from(getContext()).inflate(R.layout.modal_dialog_content_app_rating, rootView, false);
        }
        return messageView == null ? getDefaultMessageView() : messageView;
    }

    protected String getMessage() {
        if (getArguments() != null) {
            return getArguments().getString(DialogBundleArgs.MESSAGE);
        }
        return null;
    }

    protected View getDefaultMessageView() {
        // Inflated with rootView only for its layout params and not attached; setContent adds it
        // later.
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_default_message_dialog, rootView, false);
        textView.setText(getMessage());
        return textView;
    }

    protected String getPositiveButtonText() {
        if (getArguments() != null) {
            return getArguments().getString(DialogBundleArgs.POSITIVE_BUTTON_TEXT);
        }
        return null;
    }

    protected String getNegativeButtonText() {
        if (getArguments() != null) {
            return getArguments().getString(DialogBundleArgs.NEGATIVE_BUTTON_TEXT);
        }
        return null;
    }

    /**
     * Returns false when no arguments are set, so the standard modal_dialog layout is used.
     */
    protected boolean isCautionMode() {
        if (getArguments() != null) {
            return getArguments().getBoolean(DialogBundleArgs.CAUTION_MODE);
        }
        return false;
    }

    private void setTitle(String title) {
        this.titleText.setText(title);
        this.titleText.setVisibility(View.VISIBLE);
    }

    /**
     * Detaching from an old parent is done in initViews before this call.
     */
    private void setContent(View content) {
        this.contentView.addView(content);
        this.contentView.setVisibility(View.VISIBLE);
    }

    private void setMessageView(View messageView) {
        this.messageView = messageView;
    }

    /**
     * Stores the Builder's id, which getMessageView checks only against 0.
     */
    private void setMessageResourceId(int messageResourceId) {
        this.messageResourceId = messageResourceId;
    }

    private void setPositiveButton(String title) {
        this.positiveButton.setText(title);
        this.positiveButton.setVisibility(View.VISIBLE);
    }

    private void setNegativeButton(String title) {
        this.negativeButton.setText(title);
        this.negativeButton.setVisibility(View.VISIBLE);
    }

    protected void setPositiveButtonListener(OnClickListener listener) {
        positiveButtonListener = listener;
    }

    protected void setNegativeButtonListener(OnClickListener listener) {
        negativeButtonListener = listener;
    }

    /**
     * Runs only when the dialog is cancelable and calls at most one listener: the cancel listener
     * first, then negative, then positive, each with which = 0 rather than a BUTTON_ constant.
     * Example: a dialog built with only a negative listener calls that listener with 0 when the
     * user presses back.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if(isCancelable()) {
            if (cancelListener != null) {
                cancelListener.onClick(dialog, 0);
            } else if (negativeButtonListener != null) {
                negativeButtonListener.onClick(dialog, 0);
            } else if (positiveButtonListener != null) {
                positiveButtonListener.onClick(dialog, 0);
            }
        }
    }

    /**
     * Can also be set after build, because onCancel reads the field only when cancellation
     * happens.
     */
    public void setCancelListener(OnClickListener listener) {
        cancelListener = listener;
    }

    public OnClickListener getCancelListener() {
        return cancelListener;
    }
}
