/*
 * Declares the display callbacks a customer profile screen offers its presenter on top of
 * BaseView: identity fields, avatar text, plan details and colour, promo code and a titled error
 * with one button.
 */
package com.ixneria.android.ui.userprofile.view;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;

public interface CustomerProfileView extends BaseView {

    void showUserName(String name);

    void showEmail(String email);

    void showPhone(String phone);

    void showCustomerId(String customerId);

    /**
     * Unlike the other show methods it takes no value, so it only signals a state.
     */
    void showCustomerIdIsExported();

    void showTextAvatar(String text);

    void showPlanTitle(String text);

    void showPlanDescription(String text);

    void setPlanDescriptionColor(int color);

    void showPromoPlanInfo(String promoCode);

    void showError(String header, String message, String buttonTitle);

}
