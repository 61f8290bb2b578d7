/*
 * Hosts the clinical history editor and implements ClinicalHistoryView. It forwards user input to
 * ClinicalHistoryPresenter and applies the presenter's commands to an EditText, a floating edit
 * button and a save menu item. Dagger injects the presenter in setupComponent, and the customer id
 * comes from the starting intent. Keyboard opening and closing is detected from changes in the
 * visible window height, which switches the presenter in or out of edit mode. Saving starts either
 * from the save menu item or from the dialog shown on back, and both then go back.
 */
package com.ixneria.android.ui.clinicalhistory.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.method.KeyListener;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.clinicalhistory.DaggerClinicalHistoryViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.views.ClinicalHistoryViewModule;
import com.ixneria.android.ui.clinicalhistory.presenter.ClinicalHistoryPresenter;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.components.dialogs.ModalDialog;
import com.ixneria.android.utils.UiUtils;

import javax.inject.Inject;

public class ClinicalHistoryActivity extends BaseActivity implements
        ClinicalHistoryView {

    @BindView(R.id.clinical_history_layout)
    public View rootView;
    @BindView(R.id.clinical_history_edit_text)
    EditText editText;
    @BindView(R.id.clinical_history_fab)
    FloatingActionButton fab;
    /**
     * Filled by Dagger in setupComponent; getPresenter returns it.
     */
    @Inject
    ClinicalHistoryPresenter presenter;
    /**
     * Starts false, so the presenter ignores edits until onModelChange switches it on after
     * filling the field.
     */
    boolean textChangeListenerEnable = false;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_clinical_history;
    }

    @Override
    protected void initViews() {
        setDisplayHomeAsUpEnabled(true);
        // Paired with the removal in destroy, which detaches the same listener instance.
        UiUtils.addOnGlobalLayoutListener(getLayoutView(), onGlobalLayoutListener);
    }

    @Override
    public void destroy() {
        UiUtils.removeOnGlobalLayoutListener(getLayoutView(), onGlobalLayoutListener);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        // Builds the component from the application component and the view-specific modules, then
        // fills the @Inject fields such as presenter.
        DaggerClinicalHistoryViewComponent.builder()
                .applicationComponent(applicationComponent)
                .presentationModule(new PresentationModule(this))
                .clinicalHistoryViewModule(new ClinicalHistoryViewModule(this))
                .build().inject(this);
    }

    @Override
    public void setEditTextKeyListener(KeyListener listener) {
        // On an EditText, a null listener blocks keyboard input, and passing a listener restores
        // it.
        editText.setKeyListener(listener);
    }

    @Override
    protected void setDataToPresenter(Intent intent) {
        // Expects the starting intent to carry extras, since getExtras() is dereferenced directly;
        // a missing key yields a null id.
        String customerId = getIntent().getExtras().getString(
                "bundle_const_customer_id");
        presenter.setCustomerId(customerId);
    }

    @Override
    public void setEditText(String text) {
        editText.setText(text);
    }

    @Override
    public String getEditText() {
        // Returns a String copy of the current text, which the presenter compares with its note.
        return editText.getText().toString();
    }

    @Override
    public void setHint(String hint) {
        editText.setHint(hint);
    }

    @Override
    public void setInputType(int textMultiLine) {
        // Accepts any InputType value, whatever the parameter name says.
        editText.setInputType(textMultiLine);
    }

    @Override
    public void hideKeyboard() {
        // Takes the window token from whichever view has focus; with no focused view the keyboard
        // is left as it is.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    view.getWindowToken(), 0);
        }
    }

    @Override
    public void showKeyboard() {
        // Focus is requested first because showSoftInput targets the view that holds input focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void hideFab() {
        fab.setVisibility(View.GONE);
    }

    @OnClick(R.id.clinical_history_fab)
    public void onClick() {
        presenter.enableEditionMode();
        // Puts the cursor at the end of the existing text once editing starts.
        editText.setSelection(editText.getText().length());
    }

    @OnTextChanged(R.id.clinical_history_edit_text)
    public void onTextChanged() {
        presenter.onTextChanged();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the presenter decides whether to leave directly or show the save
        // dialog.
        presenter.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_clinical_history, menu);
        initListener(menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public void showMenu() {
        // findItem returns null when the toolbar menu lacks the item, so this expects the menu to
        // be inflated already.
        toolbar.getMenu().findItem(R.id.action_save_note).setVisible(true);
    }

    @Override
    public void hideMenu() {
        toolbar.getMenu().findItem(R.id.action_save_note).setVisible(false);
    }

    @Override
    public boolean isMenuActionVisible() {
        MenuItem menuItem = getSaveMenuItem();
        // Before the menu exists, the save action counts as hidden.
        if (menuItem == null) {
            return false;
        } else {
            return menuItem.isVisible();
        }
    }

    /**
     * A save click starts the save and goes back right away. Returning false leaves the click
     * unconsumed, so normal options-item handling can also run.
     */
    private void initListener(Menu menu) {
        getSaveMenuItem().setOnMenuItemClickListener(
                new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        presenter.saveClinicalHistory();
                        presenter.routeToBack();
                        return false;
                    }
                });
    }

    private MenuItem getSaveMenuItem() {
        return toolbar.getMenu().findItem(R.id.action_save_note);
    }

    @Override
    public void setEditableMode(boolean isEditable) {
        // Edit mode enables touch focus and the cursor. Leaving it moves the selection to the
        // start and hides the cursor, but leaves focusability unchanged.
        if (isEditable) {
            editText.setFocusableInTouchMode(true);
            editText.setCursorVisible(true);
        } else {
            editText.setSelection(0);
            editText.setCursorVisible(false);
        }
    }

    @Override
    public void showDialog(String title, String message, String positiveText,
                           String negativeText) {
        new ModalDialog.Builder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(
                        positiveText,
                        (dialog, which) -> {
                            // Save path: hides the keyboard, starts the save, then goes back.
                            dialog.dismiss();
                            ClinicalHistoryActivity.this.hideKeyboard();
                            presenter.saveClinicalHistory();
                            presenter.routeToBack();
                        })
                .setNegativeButton(
                        negativeText,
                        (dialog, which) -> {
                            // Discard path: goes back without saving and leaves note unchanged.
                            dialog.dismiss();
                            ClinicalHistoryActivity.this.hideKeyboard();
                            presenter.routeToBack();
                        }).setCancelable(false).build()
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void setFabVisibility(boolean isEditable) {
        // Inverse of edit mode: the button is gone while editing and visible otherwise.
        fab.setVisibility(isEditable ? View.GONE : View.VISIBLE);
    }

    @Override
    public View getLayoutView() {
        return rootView;
    }

    @Override
    public void setTextChangeListenerEnable(boolean isEnable) {
        this.textChangeListenerEnable = isEnable;
    }

    @Override
    public boolean istextChangeListenerEnable() {
        return textChangeListenerEnable;
    }


    // Toggles edit mode when the soft keyboard appears or disappears
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        // Threshold in raw pixels, not dp; height changes of up to 150 px are treated as ordinary
        // layout changes.
        private final int MIN_KEYBOARD_HEIGHT_PX = 150;
        private final Rect windowVisibleDisplayFrame = new Rect();
        // Zero until the first layout pass, which only records a baseline.
        private int lastVisibleDecorViewHeight;

        @Override
        public void onGlobalLayout() {
            // The visible frame shrinks when the soft keyboard covers part of the window.
            getLayoutView().getWindowVisibleDisplayFrame(windowVisibleDisplayFrame);
            final int visibleDecorViewHeight = windowVisibleDisplayFrame.height();

            if (lastVisibleDecorViewHeight != 0) {
                // A shrink larger than the threshold means the keyboard opened: 1800 to 1000 px
                // gives 1800 > 1150 and enters edit mode. Growth larger than the threshold, such
                // as 1000 to 1800, leaves edit mode, while 1800 to 1700 changes nothing.
                if (lastVisibleDecorViewHeight > visibleDecorViewHeight + MIN_KEYBOARD_HEIGHT_PX) {
                    presenter.setViewEditable(true);
                } else if (lastVisibleDecorViewHeight + MIN_KEYBOARD_HEIGHT_PX < visibleDecorViewHeight) {
                    presenter.setViewEditable(false);
                }
            }
            // The baseline is updated on every pass, so each comparison is against the previous
            // layout.
            lastVisibleDecorViewHeight = visibleDecorViewHeight;
        }
    };
}
