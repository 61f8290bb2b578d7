/*
 * Binds ClinicalHistoryActivity's views and listeners for ButterKnife and releases them on unbind.
 * The constructor finds each required view by id in the source view, casts it to the field's type,
 * and wires the text-change callback and a debounced fab click to the activity's handlers. A
 * missing id makes the lookup fail with an exception that names the field and method. unbind
 * clears the activity's fields and removes both listeners before the base class unbinds, and it
 * can run only once.
 */
package com.ixneria.android.ui.clinicalhistory.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixneria.android.R;
import com.ixneria.android.ui.common.base.BaseActivity_ViewBinding;

public class ClinicalHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ClinicalHistoryActivity target;

  private View editTextView;

  private TextWatcher editTextWatcher;

  private View fabView;

  public ClinicalHistoryActivity_ViewBinding(ClinicalHistoryActivity target) {
    // Without an explicit source, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ClinicalHistoryActivity_ViewBinding(final ClinicalHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.clinical_history_edit_text, "field 'editText' and method 'onTextChanged'");
    target.editText = Utils.castView(view, R.id.clinical_history_edit_text, "field 'editText'", EditText.class);
    editTextView = view;
    // Only onTextChanged forwards to the activity; the other two callbacks do nothing.
    editTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextWatcher);
    view = Utils.findRequiredView(source, R.id.clinical_history_fab, "field 'fab' and method 'onClick'");
    target.fab = Utils.castView(view, R.id.clinical_history_fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    // Debouncing drops repeat clicks that arrive before it re-enables, so a quick double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rootView = Utils.findRequiredView(source, R.id.clinical_history_layout, "field 'rootView'");
  }

  @Override
  public void unbind() {
    ClinicalHistoryActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first, then the retained view references are used to
    // detach the watcher and the click listener.
    target.editText = null;
    target.fab = null;
    target.rootView = null;

    ((TextView) editTextView).removeTextChangedListener(editTextWatcher);
    editTextWatcher = null;
    editTextView = null;
    fabView.setOnClickListener(null);
    fabView = null;

    super.unbind();
  }
}
