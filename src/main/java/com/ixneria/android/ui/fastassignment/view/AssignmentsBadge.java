/*
 * Shows an assignments notification badge whose presenter comes from dependency injection rather
 * than being built by the view. When setupComponent receives the application component, it builds
 * a Dagger component whose inject call fills the presenter field. getPresenter then returns that
 * instance, so it returns null until setupComponent has run.
 */
package com.ixneria.android.ui.fastassignment.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.badges.DaggerAssignmentsBadgeViewComponent;
import com.ixneria.android.common.di.modules.interactors.AssignmentModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.badges.AssignmentsBadgeViewModule;
import com.ixneria.android.ui.components.badges.NotificationBadge;
import com.ixneria.android.ui.components.common.CustomViewPresenter;
import com.ixneria.android.ui.fastassignment.presenter.AssignmentsBadgePresenter;

import javax.inject.Inject;

/**
 * Assignments badge implementation
 */
public class AssignmentsBadge extends NotificationBadge implements AssignmentsBadgeView {

    /**
     * Package-private so the members injector in this package can assign it directly; null until
     * setupComponent injects it.
     */
    @Inject
    AssignmentsBadgePresenter presenter;

    public AssignmentsBadge(Context context) {
        super(context);
    }

    public AssignmentsBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AssignmentsBadge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        // Passing this badge into the view module lets the component supply it wherever the view
        // is needed. New assignment and user modules are built on every call, so each call makes a
        // separate component.
        DaggerAssignmentsBadgeViewComponent.builder()
                .applicationComponent(applicationComponent)
                .assignmentsBadgeViewModule(new AssignmentsBadgeViewModule(this))
                .assignmentModule(new AssignmentModule())
                .userModule(new UserModule())
                .build().inject(this);
    }

    @Override
    public CustomViewPresenter getPresenter() {
        return presenter;
    }

}
