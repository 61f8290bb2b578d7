/*
 * Connects the answer button of the completed-questionnaires screen to onClickDoQuestionnaire, on
 * top of the bindings the parent binding class sets up. The one-argument constructor binds against
 * the window's decor view. unbind removes the listener, drops the target and then runs the
 * parent's unbind.
 */
package com.ixneria.android.ui.questionnaires.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneria.android.R;

public class CompletedTherapistQuestionnairesActivity_ViewBinding
        extends
        TherapistQuestionnairesActivity_ViewBinding {
    private CompletedTherapistQuestionnairesActivity target;

    private View view7f0a0033;

    @UiThread public CompletedTherapistQuestionnairesActivity_ViewBinding(
            CompletedTherapistQuestionnairesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread public CompletedTherapistQuestionnairesActivity_ViewBinding(
            final CompletedTherapistQuestionnairesActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the layout has no answerQuestionnaire view, and the
        // description string goes into that error message.
        view = Utils.findRequiredView(source, R.id.answerQuestionnaire,
                "method 'onClickDoQuestionnaire'");
        view7f0a0033 = view;
        // The debouncing listener ignores taps that follow in quick succession, so a burst of
        // clicks calls onClickDoQuestionnaire once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickDoQuestionnaire();
            }
        });
    }

    @Override public void unbind() {
        // target is nulled by the first unbind, so a second call throws instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0a0033.setOnClickListener(null);
        view7f0a0033 = null;

        super.unbind();
    }
}
