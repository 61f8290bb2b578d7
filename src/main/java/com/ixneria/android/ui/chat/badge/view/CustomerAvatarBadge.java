/*
 * A notification badge view whose behaviour lives in a CustomerAvatarBadgePresenter that Dagger
 * injects when setupComponent builds the view's component. The presenter field is null until that
 * injection runs. As a result, getPresenter and setPatientId rely on setupComponent having run
 * first.
 */
package com.ixneria.android.ui.chat.badge.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.badges.DaggerCustomerAvatarBadgeViewComponent;
import com.ixneria.android.common.di.modules.interactors.ContractModule;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.badges.CustomerAvatarBadgeViewModule;
import com.ixneria.android.ui.chat.badge.presenter.CustomerAvatarBadgePresenter;
import com.ixneria.android.ui.components.badges.NotificationBadge;
import com.ixneria.android.ui.components.badges.NotificationBadgeView;
import com.ixneria.android.ui.components.common.CustomViewPresenter;

import javax.inject.Inject;

public class CustomerAvatarBadge extends NotificationBadge implements NotificationBadgeView {

    /**
     * Left package-private, with no modifier, so the members injector in this same package can
     * assign it directly.
     */
    @Inject
    CustomerAvatarBadgePresenter presenter;

    public CustomerAvatarBadge(Context context) {
        super(context);
    }

    public CustomerAvatarBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerAvatarBadge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        // Builds a fresh component on each call from the shared application component, a view
        // module that receives this badge, and new user, contract and questionnaire modules. It
        // then injects this instance's fields; the component itself is not kept.
        DaggerCustomerAvatarBadgeViewComponent.builder()
                .applicationComponent(applicationComponent)
                .customerAvatarBadgeViewModule(new CustomerAvatarBadgeViewModule(this))
                .userModule(new UserModule())
                .contractModule(new ContractModule())
                .questionnaireModule(new QuestionnaireModule())
                .build()
                .inject(this);
    }

    @Override
    public CustomViewPresenter getPresenter() {
        return presenter;
    }

    /**
     * Forwards the id to the presenter without checking it. Calling this before setupComponent has
     * injected the presenter would dereference null.
     */
    public void setPatientId(String patientId) {
        presenter.setPatientId(patientId);
    }
}
