/*
 * Static factory that builds a new, unshown loading dialog for the given context.
 */
package com.ixneria.android.ui.common.helpers;

import android.content.Context;

import com.ixneria.android.ui.common.dialogs.LoadingDialog;

public class DialogsHelper {

    public static LoadingDialog createLoadingDialog(Context context) {
        return new LoadingDialog(context);
    }
}
