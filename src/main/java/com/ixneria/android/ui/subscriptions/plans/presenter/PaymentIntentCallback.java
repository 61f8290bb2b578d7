/*
 * Callback reporting whether a payment intent attempt succeeded.
 */
package com.ixneria.android.ui.subscriptions.plans.presenter;

public interface PaymentIntentCallback {
    void onPaymentIntentCallback(boolean success);
}
