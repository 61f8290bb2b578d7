/*
 * Declares the sign-in screen's view contract, adding nothing beyond BaseView.
 */
package com.ixneria.android.ui.register.signin.view;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;

public interface SignInView extends BaseView {
}
