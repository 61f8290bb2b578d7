/*
 * Builds a dialog fragment that shows an optional title, a content view and up to two text buttons
 * inside an AlertDialog. The nested Builder collects the values, and build() puts the strings and
 * the cancel flag into the arguments Bundle, while the custom view and listeners go into plain
 * fields. onCreateDialog inflates custom_dialog, looks up its parts, fills them, then caps the
 * content height at 40% of the display.
 */
package com.ixneria.android.ui.components.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.ixneria.android.R;

public class CustomDialog extends DialogFragment implements DialogInterface {

    /**
     * Collects settings. Unset strings stay null, so the matching title or button is left
     * untouched, and the dialog is cancelable unless setCancelable(false) is called.
     */
    public static class Builder {
        private String title;
        private View messageView;
        private String messageText;
        private String positiveButtonText;
        private String negativeButtonText;
        private boolean isCancelable = true;
        private OnClickListener positiveButtonListener;
        private OnClickListener negativeButtonListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * A custom view set here is shown instead of the text message; the text still goes into
         * the arguments but is not displayed.
         */
        public Builder setMessage(View messageView) {
            this.messageView = messageView;
            return this;
        }

        public Builder setMessage(String messageText) {
            this.messageText = messageText;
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

        /**
         * Only non-null view and listeners are copied, so a button with text but no listener does
         * nothing when pressed.
         */
        public CustomDialog build() {
            CustomDialog customDialog = CustomDialog.newInstance(title, messageText, positiveButtonText, negativeButtonText, isCancelable);
            if (messageView != null) {
                customDialog.setMessageView(messageView);
            }
            if (positiveButtonListener != null) {
                customDialog.setPositiveButtonListener(positiveButtonListener);
            }
            if (negativeButtonListener != null) {
                customDialog.setNegativeButtonListener(negativeButtonListener);
            }
            return customDialog;
        }
    }

    /**
     * View references that getStructureView fills; the configure steps need them, so they are
     * valid only once onCreateDialog has run.
     */
    private ViewGroup rootView;
    private TextView titleText;
    private RelativeLayout contentView;
    private LinearLayout actionArea;
    private TextView negativeButton;
    private TextView positiveButton;
    private OnClickListener positiveButtonListener;
    private OnClickListener negativeButtonListener;
    /**
     * Holds the builder's custom view until configureDialog replaces it with the view actually
     * shown.
     */
    private View messageView;

    /**
     * Strings and the cancel flag go through the arguments Bundle, which the framework keeps when
     * it recreates the fragment; null strings are read back as null.
     */
    private static CustomDialog newInstance(String title,
                                            String message,
                                            String positiveButtonText,
                                            String negativeButtonText,
                                            boolean isCancelable) {
        CustomDialog dialog = new CustomDialog();
        Bundle args = new Bundle();
        args.putString(DialogBundleArgs.TITLE, title);
        args.putString(DialogBundleArgs.MESSAGE, message);
        args.putString(DialogBundleArgs.POSITIVE_BUTTON_TEXT, positiveButtonText);
        args.putString(DialogBundleArgs.NEGATIVE_BUTTON_TEXT, negativeButtonText);
        args.putBoolean(DialogBundleArgs.IS_CANCELABLE, isCancelable);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Order matters: view lookups must come before configureDialog, which writes into those
        // views. Binding comes after configureDialog has settled which message view is shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        rootView = (ViewGroup) View.inflate(getContext(), R.layout.custom_dialog, null);
        builder.setView(rootView);
        getStructureView();

        configureDialog();
        configureMaxContentHeight();
        // Binds this fragment's annotated members against the chosen message view.
        ButterKnife.bind(this, messageView);
        return builder.create();
    }

    /**
     * Looks up the layout's parts and wires both buttons. The click lambdas read the listener
     * fields at click time, so any listener set before the click is used.
     */
    private void getStructureView() {
        titleText = rootView.findViewById(R.id.title_text);
        contentView = rootView.findViewById(R.id.content_view);
        actionArea = rootView.findViewById(R.id.action_area);
        negativeButton = rootView.findViewById(R.id.negative_button);
        negativeButton.setOnClickListener(view -> {
            if (negativeButtonListener != null) {
                negativeButtonListener.onClick(getDialog(), BUTTON_NEGATIVE);
            }
        });
        positiveButton = rootView.findViewById(R.id.positive_button);
        positiveButton.setOnClickListener(view -> {
            if (positiveButtonListener != null) {
                positiveButtonListener.onClick(getDialog(), BUTTON_POSITIVE);
            }
        });
    }

    /**
     * Each part changes only when it has content: a null title or null button text leaves that
     * view as inflated. The action area becomes visible once either button has text.
     */
    private void configureDialog() {
        String title = getTitle();
        if (title != null) {
            setTitle(title);
        }
        messageView = getMessageView();
        setContent(messageView);
        String positiveButtonText = getPositiveButtonText();
        if (positiveButtonText != null) {
            setPositiveButton(positiveButtonText);
            showActionArea();
        }
        String negativeButtonText = getNegativeButtonText();
        if (negativeButtonText != null) {
            setNegativeButton(negativeButtonText);
            showActionArea();
        }
        setCancelable(getCancelable());
    }

    /**
     * Runs on every layout pass of the content container. Example: on a 2000-pixel display,
     * maxHeight is 2000*4/10 = 800, so a 1200-pixel body is clamped to 800 with full width.
     * Integer division rounds down, so 1999 gives 799.
     */
    private void configureMaxContentHeight(){
        contentView.addOnLayoutChangeListener(
                (View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) -> {
                    int height = v.getHeight();
                    int maxHeight = (getDisplayHeight(getActivity()) * 4)/10;
                    if (height > maxHeight) {
                        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, maxHeight));
                    }
                }
        );
    }

    /**
     * Returns the default display height in pixels as reported by WindowManager.
     */
    public static int getDisplayHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    protected String getTitle() {
        if (getArguments() != null) {
            return getArguments().getString(DialogBundleArgs.TITLE);
        }
        return null;
    }

    /**
     * Prefers the builder's custom view and falls back to a TextView showing the MESSAGE argument.
     */
    protected View getMessageView() {
        return messageView == null ? getDefaultMessageView() : messageView;
    }

    protected String getMessage() {
        if (getArguments() != null) {
            return getArguments().getString(DialogBundleArgs.MESSAGE);
        }
        return null;
    }

    protected View getDefaultMessageView() {
        // Inflated with rootView only for its layout params and not attached, because setContent
        // adds it to the content container.
        TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_default_message_dialog, rootView, false);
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
     * Reads the arguments that newInstance set; a missing key reads as false.
     */
    protected boolean getCancelable() {
        return getArguments().getBoolean(DialogBundleArgs.IS_CANCELABLE);
    }

    private void setTitle(String title) {
        this.titleText.setText(title);
        this.titleText.setVisibility(View.VISIBLE);
    }

    private void setContent(View content) {
        // A View can have only one parent, so a custom view still held by an earlier container is
        // detached first; addView would throw otherwise.
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        this.contentView.addView(content);
        this.contentView.setVisibility(View.VISIBLE);
    }

    private void setMessageView(View messageView) {
        this.messageView = messageView;
    }

    private void setPositiveButton(String title) {
        this.positiveButton.setText(title);
        this.positiveButton.setVisibility(View.VISIBLE);
    }

    private void setNegativeButton(String title) {
        this.negativeButton.setText(title);
        this.negativeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Called once for each button that has text; the visibility check turns the second call into a
     * no-op.
     */
    private void showActionArea() {
        if (actionArea.getVisibility() != View.VISIBLE) {
            actionArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Listeners are plain fields rather than arguments, so the Builder sets them directly on the
     * instance.
     */
    protected void setPositiveButtonListener(OnClickListener listener) {
        positiveButtonListener = listener;
    }

    protected void setNegativeButtonListener(OnClickListener listener) {
        negativeButtonListener = listener;
    }

    @Override
    public void cancel() {
    }
}
