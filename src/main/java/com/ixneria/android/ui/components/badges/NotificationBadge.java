/*
 * Base text view for a numeric badge that a presenter drives through show, hide and setNumber.
 * Subclasses inject their dependencies in setupComponent, which the constructor calls outside the
 * layout editor, and supply the presenter through getPresenter. The presenter is told when the
 * view is attached to or detached from a window, so its work follows the view being on screen.
 */
package com.ixneria.android.ui.components.badges;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixneria.android.App;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.ui.components.common.CustomViewPresenter;

public abstract class NotificationBadge extends androidx.appcompat.widget.AppCompatTextView implements NotificationBadgeView {

    protected ColorStateList textColor;
    protected ColorStateList backgroundColor;

    /**
     * Each shorter constructor passes defaults down to the three-argument form, so injection runs
     * once whichever constructor the inflater uses.
     */
    public NotificationBadge(Context context) {
        this(context, null);
    }

    public NotificationBadge(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotificationBadge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // isInEditMode is true in the layout editor preview, which runs the view outside the
        // running app, so injection is skipped there.
        if(!isInEditMode()) {
            setupComponent(App.getApp(context).getApplicationComponent());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // getPresenter may return null, and in that case the attach call is skipped.
        if(getPresenter() != null) {
            getPresenter().onAttachView();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(getPresenter() != null) {
            getPresenter().onDetachView();
        }
    }

    /*
     * NotificationBadge Delegate methods to be called by presenter
     */
    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void setNumber(int number) {
        // Shows the count as decimal text; for example, 7 becomes "7".
        setText(String.valueOf(number));
    }

    /**
     * Called from the base constructor, so a subclass's field initializers have not yet run when
     * it executes.
     */
    protected abstract void setupComponent(ApplicationComponent component);
    public abstract CustomViewPresenter getPresenter();

}
