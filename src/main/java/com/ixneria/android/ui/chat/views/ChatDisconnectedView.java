/*
 * Adds no methods to BaseView; it serves only as a distinct view type.
 */
package com.ixneria.android.ui.chat.views;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;

public interface ChatDisconnectedView extends BaseView {
}
