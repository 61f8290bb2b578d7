/*
 * Declares the screen operations a subscription-settings presenter drives: showing or hiding the
 * title, plan introduction, pending-payment and payment-error sections, enabling or disabling the
 * cancel and change actions, setting texts and colors, and opening confirmation and maintenance
 * dialogs. It extends BaseView, so implementers also provide its base operations.
 */
package com.ixneria.android.ui.settings.subscription.view;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;

public interface MySubscriptionView extends BaseView {

	void showInfoMessage();

	void setInfoMessage(String text);

	void showHeaderImage(int res);

	void showHeaderBackgroundResource(int res);

	void showSubscriptionTitle(String title);

	void hideSubscriptionTitle();

	void showNoSubscriptionTitle();

	void hideNoSubscriptionTitle();

	void showPlanIntroduction();

	void hidePlanIntroduction();

	void enableCancelSubscription();

	void disableCancelSubscription();

	void enableChangeSubscription();

	void disableChangeSubscrition();

	void setChangeAccountText(String text);

	void setPlanChangingInfoMessage(String planName, String date);

	void setPlanCanceledInfoMessage(String planName, String date);

	void showPendingPayment();

	void hidePendingPayment();

	void showPaymentMethodError();

	void hidePaymentMethodError();

	void setSubscriptionTitleColor(int colorId);

	void setPlanIntroductionColor(int colorId);

	/**
	 * Takes the dialog title, the body and the labels for its accept and cancel buttons, all as
	 * ready-made text.
	 */
	void showConfirmUnsuscribe(String title, String description, String accept, String cancel);

	void showMaintenancePlanDialog(String title, String description, String accept, String cancel);

	void hideSubscriptionInfoContainer();
}
