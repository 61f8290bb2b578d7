/*
 * Looks up the fragment's list, placeholder title and placeholder views inside the root view it is
 * given and stores them in the fragment's fields. unbind clears those fields again. This binding
 * attaches no click listeners.
 */
package com.ixneria.android.ui.questionnaires.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixneria.android.R;

public class PatientQuestionnaireListFragment_ViewBinding implements Unbinder {
    private PatientQuestionnaireListFragment target;

    @UiThread public PatientQuestionnaireListFragment_ViewBinding(
            PatientQuestionnaireListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing. The typed lookups also throw if the view is not
        // of the expected class.
        target.questionnairesList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'questionnairesList'", RecyclerView.class);
        target.emptyListPlaceholderTitle = Utils.findRequiredViewAsType(source, R.id.emptyListPlaceholderTitle, "field 'emptyListPlaceholderTitle'", TextView.class);
        target.emptyListPlaceholder = Utils.findRequiredView(source, R.id.emptyListPlaceholder, "field 'emptyListPlaceholder'");
    }

    @Override @CallSuper public void unbind() {
        // The target is copied to a local and the field nulled before the views are cleared, so a
        // second unbind throws instead of clearing them twice.
        PatientQuestionnaireListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionnairesList = null;
        target.emptyListPlaceholderTitle = null;
        target.emptyListPlaceholder = null;
    }
}
