/*
 * Wraps a Stripe client bound to one Activity to save cards and confirm payments. addCard creates
 * a payment method asynchronously, and on success confirmCardSetup confirms the setup intent and
 * remembers the method id; addTemporaryPaymentMethod can set that id directly instead.
 * confirmPayment later confirms a payment intent with whichever id was stored last, so one of
 * those should run first. handlePaymentResult takes the Activity result and reduces the outcome to
 * a boolean for the presenter's callback.
 */
package com.ixneria.android.managers.payments

import android.app.Activity
import android.content.Intent

import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.Card
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.PaymentIntentResult
import com.stripe.android.model.StripeIntent
import com.ixneria.android.ui.subscriptions.plans.presenter.PaymentIntentCallback

class StripeManager(
    private val activity: Activity) {
    private var paymentIntentCallback: PaymentIntentCallback? = null
    private val stripe: Stripe
    private var temporaryPaymentMethodId: String? = null

    init {
        // PaymentConfiguration must already be initialised, because its publishable key is read
        // here when the manager is built.
        stripe = Stripe(activity, PaymentConfiguration.getInstance().publishableKey)
    }

    fun addCard(
        number: String,
        expirationMonth: Int,
        expirationYear: Int,
        cvc: String,
        clientSecret: String,
        onError: (CardError) -> Unit,
    ) {
        val card = Card.Builder(number, expirationMonth, expirationYear, cvc)
            .build()

        stripe.createPaymentMethod(
            card.toPaymentMethodParams(),
            object : ApiResultCallback<PaymentMethod> {
                override fun onSuccess(result: PaymentMethod) {
                    // Payment method created, confirm the setup intent with it
                    confirmCardSetup(result, clientSecret)
                }

                override fun onError(e: Exception) {
                    // The Exception is dropped. This call resolves to addCard's onError lambda,
                    // since the override only accepts an Exception, so every failure becomes
                    // CannotCreateCard.
                    onError(CardError.CannotCreateCard)
                }
            }
        )
    }

    fun addTemporaryPaymentMethod(paymentMethodId: String) {
        // This payment method will be connected to
        // paymentIntent next time a user tries to buy a membership
        temporaryPaymentMethodId = paymentMethodId
    }

    fun confirmCardSetup(paymentMethod: PaymentMethod, clientSecret: String) {
        // paymentMethod.id is asserted non-null, so a method without an id throws
        // NullPointerException before anything is sent.
        val confirmParams = ConfirmSetupIntentParams.create(
            paymentMethodId = paymentMethod.id!!,
            clientSecret = clientSecret
        )
        stripe.confirmSetupIntent(activity, confirmParams)
        // No result of the setup confirmation is checked before the id is stored, so a later
        // confirmPayment uses this card regardless.
        temporaryPaymentMethodId = paymentMethod.id
    }

    fun confirmPayment(clientSecret: String) {
        stripe.confirmPayment(
            activity,
            createConfirmPaymentIntentParams(clientSecret, temporaryPaymentMethodId ?: "")
        )
    }

    private fun createConfirmPaymentIntentParams(clientSecret: String, paymentMethodId: String): ConfirmPaymentIntentParams {
        return ConfirmPaymentIntentParams.createWithPaymentMethodId(
            paymentMethodId = paymentMethodId,
            clientSecret = clientSecret,
            returnUrl = "yourapp://post-authentication-return-url"
        )
    }

    fun handlePaymentResult(requestCode: Int, data: Intent, callback: PaymentIntentCallback) {
        paymentIntentCallback = callback
        stripe.onPaymentResult(
            requestCode,
            data,
            object : ApiResultCallback<PaymentIntentResult> {
                override fun onSuccess(result: PaymentIntentResult) {
                    val paymentIntent = result.intent
                    val status = paymentIntent.status
                    // Only Succeeded counts as success; any other status, such as one still
                    // requiring action, reports false, and so does onError.
                    when (status) {
                        StripeIntent.Status.Succeeded -> {
                            callback.onPaymentIntentCallback(true)
                        }
                        else -> {
                            callback.onPaymentIntentCallback(false)
                        }
                    }
                }

                override fun onError(e: Exception) {
                    callback.onPaymentIntentCallback(false)
                }
            })
    }
}
