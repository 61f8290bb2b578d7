/*
 * Declares what the add-card screen shows: formatted card number, CVC and expiry text, info and
 * error dialogs, hiding the email and clearing the card number.
 */
package com.ixneria.android.ui.subscriptions.addcard.view;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;

public interface AddCardView extends BaseView {

	void showCardFormatted(String number);

	void showCvcFormatted(String cvc);

	void showExpirationFormatted(String exp);

	void showErrorDialog();

	void showExpirationInfoDialog();

	void showCvcInfoDialog();

	void showErrorDialog(String message);

	void hideEmail();

	void deleteCardNumber();
}
