/*
 * Operations the banner presenter uses to set the message, set, show or hide the action button,
 * and show or hide the whole banner.
 */
package com.ixneria.android.ui.banners.view;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;

public interface BannerView extends BaseView {
    void setMessage(String message);

    void showAction();

    void hideAction();

    void setActionMessage(String text);

    void hideBannerContainer();

    void showBannerContainer();
}
