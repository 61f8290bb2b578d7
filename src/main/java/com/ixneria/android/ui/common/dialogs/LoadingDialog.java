/*
 * Loading dialog on the dialog_loading layout; isCancelable returns false, so the back key cannot
 * dismiss it.
 */
package com.ixneria.android.ui.common.dialogs;

import android.content.Context;

import com.ixneria.android.R;
import com.ixneria.android.ui.common.base.dialogs.BaseDialog;

public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_loading;
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }
}
