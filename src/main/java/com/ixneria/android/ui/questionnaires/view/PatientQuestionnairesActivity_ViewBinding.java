/*
 * Binds the send-test button, tab strip and pager of PatientQuestionnairesActivity into its fields
 * and routes button clicks to onClickSendTest. All of this happens after the base activity binding
 * has run. unbind clears those fields and the click listener, then delegates to the base unbind.
 */
package com.ixneria.android.ui.questionnaires.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixneria.android.R;
import com.ixneria.android.ui.common.base.BaseActivity_ViewBinding;

public class PatientQuestionnairesActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PatientQuestionnairesActivity target;

    private View view7f0a03d0;

    @UiThread public PatientQuestionnairesActivity_ViewBinding(PatientQuestionnairesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread public PatientQuestionnairesActivity_ViewBinding(final PatientQuestionnairesActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The button is looked up once and used for both the field and the click listener.
        // findRequiredView throws if the id is absent.
        view = Utils.findRequiredView(source, R.id.sendTest, "field 'sendTest' and method 'onClickSendTest'");
        // castView throws if the found view is not a Button, and the description string goes into
        // that error message.
        target.sendTest = Utils.castView(view, R.id.sendTest, "field 'sendTest'", Button.class);
        view7f0a03d0 = view;
        // The debouncing listener ignores taps that follow in quick succession, so a burst of
        // clicks calls onClickSendTest once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickSendTest();
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    }

    @Override public void unbind() {
        PatientQuestionnairesActivity target = this.target;
        // target was nulled by the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sendTest = null;
        target.tabLayout = null;
        target.pager = null;

        // Removing the listener stops the button from holding the activity through the anonymous
        // listener after unbinding.
        view7f0a03d0.setOnClickListener(null);
        view7f0a03d0 = null;

        super.unbind();
    }
}
