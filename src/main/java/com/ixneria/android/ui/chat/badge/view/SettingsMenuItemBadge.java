/*
 * A notification badge view for a settings menu item whose behaviour lives in a
 * SettingsMenuItemBadgePresenter injected by Dagger. setupComponent builds the view's component
 * and injects the presenter field. That field is null until then, so getPresenter returns null if
 * it is asked earlier. Unlike the avatar badge, this view takes no extra input after construction.
 */
package com.ixneria.android.ui.chat.badge.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.badges.DaggerSettingsMenuItemBadgeViewComponent;
import com.ixneria.android.common.di.modules.views.badges.SettingsMenuItemBadgeViewModule;
import com.ixneria.android.ui.chat.badge.presenter.SettingsMenuItemBadgePresenter;
import com.ixneria.android.ui.components.badges.NotificationBadge;
import com.ixneria.android.ui.components.badges.NotificationBadgeView;
import com.ixneria.android.ui.components.common.CustomViewPresenter;

import javax.inject.Inject;

public class SettingsMenuItemBadge extends NotificationBadge implements NotificationBadgeView {

    /**
     * Package-private so the members injector in this package can assign it directly.
     */
    @Inject
    SettingsMenuItemBadgePresenter presenter;

    public SettingsMenuItemBadge(Context context) {
        super(context);
    }

    public SettingsMenuItemBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingsMenuItemBadge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        // Builds a new component from the application component and a view module holding this
        // badge, then injects this instance's fields; the component is not kept afterwards.
        DaggerSettingsMenuItemBadgeViewComponent.builder()
                .applicationComponent(applicationComponent)
                .settingsMenuItemBadgeViewModule(new SettingsMenuItemBadgeViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public CustomViewPresenter getPresenter() {
        return presenter;
    }
}
