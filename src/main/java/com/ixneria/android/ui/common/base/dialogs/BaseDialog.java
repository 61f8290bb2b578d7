/*
 * Base for app dialogs: each uses a translucent dialog theme, shows the layout its subclass names,
 * applies the subclass's cancelable choice, ignores outside touches and binds its views with
 * ButterKnife.
 */
package com.ixneria.android.ui.common.base.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.ixneria.android.R;

public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.Theme_Dialog_Translucent);
    }

    protected abstract int getLayoutResourceId();

    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initViews, because ButterKnife.bind looks the views
        // up in it.
        setContentView(getLayoutResourceId());
        setCancelable(isCancelable());
        setCanceledOnTouchOutside(false);
        initViews();
    }

    protected void initViews() {
        ButterKnife.bind(this);
    }
}
