/*
 * Holds the parsed card fields that AddCardPresenter passes to StripeManager.
 */
package com.ixneria.android.ui.subscriptions.addcard.presenter

internal data class Card(
    val number: String,
    val expirationMonth: String,
    val expirationYear: String,
    val cvc: String
)
