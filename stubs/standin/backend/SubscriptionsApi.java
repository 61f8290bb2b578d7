// Part of the stand-in for the app's backend: a customer's subscription. Charges go through the Stripe
// stand-in's decision, which is unpaid unless a test sets it: an unpaid charge leaves the subscription
// waiting for the app to confirm its payment intent.
package standin.backend;

import com.stripe.android.Stripe;
import com.stripe.android.model.StripeIntent;

import java.util.UUID;

class SubscriptionsApi {

    static void register(Routes routes) {
        routes.get("/v1.0/subscriptions", call -> {
            Backend.User user = call.user();
            String customerId = call.query("customer_uuid");
            synchronized (call.backend) {
                Backend.User customer = call.backend.user(customerId);
                if (customer == null || (!customer.id.equals(user.id) && !user.id.equals(customer.therapist))) {
                    throw ApiError.forbidden();
                }
                Backend.Subscription subscription = call.backend.subscriptionOf(customerId);
                if (subscription == null) {
                    throw ApiError.badRequest("subscription_not_found", "The customer has no subscription");
                }
                return subscription.json();
            }
        });
        routes.post("/v1.0/subscriptions", call -> {
            Backend.User user = call.user();
            if (!user.id.equals(call.string("user_uuid"))) {
                throw ApiError.forbidden();
            }
            synchronized (call.backend) {
                Backend.Plan plan = plan(call, call.string("plan_uuid"));
                Backend.Plan promo = call.string("promo_plan_uuid") == null ? null : plan(call, call.string("promo_plan_uuid"));
                Backend.Subscription subscription = call.backend.subscriptionOf(user.id);
                if (subscription != null && ("active".equals(subscription.status) || "past_due".equals(subscription.status))) {
                    // A running subscription changes plan at its next renewal
                    subscription.nextPlanId = plan.id;
                    subscription.cancelRequested = false;
                } else {
                    Backend.Plan charged = promo != null ? promo : plan;
                    boolean paid = charged.paymentMethodRequired && charged.customerPrice > 0;
                    if (paid) {
                        defaultCard(user);
                    }
                    subscription = call.backend.subscribe(user, charged, "active");
                    subscription.nextPlanId = plan.id;
                    if (paid) {
                        subscription.paymentIntent = "pi_" + hex() + "_secret_" + hex();
                        subscription.status = charge(user, subscription) ? "active" : "incomplete";
                    }
                }
                subscription.updated = System.currentTimeMillis();
                return subscription.json();
            }
        });
        routes.patch("/v1.0/subscriptions/{id}", call -> {
            Backend.User user = call.user();
            synchronized (call.backend) {
                Backend.Subscription subscription = call.backend.subscriptions.get(call.path("id"));
                if (subscription == null) {
                    throw ApiError.notFound("Subscription");
                }
                if (!subscription.userId.equals(user.id)) {
                    throw ApiError.forbidden();
                }
                if (!"active".equals(call.string("status"))) {
                    throw ApiError.badRequest("invalid_status", "Only a retry of the payment (status active) is allowed");
                }
                if (!"active".equals(subscription.status)) {
                    if (subscription.paymentIntent == null) {
                        subscription.paymentIntent = "pi_" + hex() + "_secret_" + hex();
                    }
                    if (!charge(user, subscription)) {
                        throw new ApiError(402, "payment_failed", "The payment was not completed");
                    }
                    subscription.status = "active";
                    subscription.updated = System.currentTimeMillis();
                }
                return subscription.json();
            }
        });
        routes.delete("/v1.0/subscriptions/", call -> {
            Backend.User user = call.user();
            if (!user.id.equals(call.string("user_uuid"))) {
                throw ApiError.forbidden();
            }
            synchronized (call.backend) {
                Backend.Subscription subscription = call.backend.subscriptionOf(user.id);
                if (subscription == null) {
                    throw ApiError.notFound("Subscription");
                }
                // Cancelled at the end of the paid period
                subscription.cancelRequested = true;
                subscription.nextPlanId = subscription.planId;
                subscription.updated = System.currentTimeMillis();
            }
            return null;
        });
    }

    private static Backend.Plan plan(Call call, String id) throws ApiError {
        Backend.Plan plan = call.backend.plans.get(id);
        if (plan == null) {
            throw ApiError.notFound("Plan");
        }
        return plan;
    }

    /** Charges the user's default card for the subscription's payment intent; clears the intent when paid. */
    private static boolean charge(Backend.User user, Backend.Subscription subscription) throws ApiError {
        boolean paid = Stripe.confirmations.invoke(subscription.paymentIntent, defaultCard(user).id) == StripeIntent.Status.Succeeded;
        if (paid) {
            subscription.paymentIntent = null;
        }
        return paid;
    }

    private static Backend.Card defaultCard(Backend.User user) throws ApiError {
        for (Backend.Card card : user.cards) {
            if (card.isDefault) {
                return card;
            }
        }
        throw ApiError.badRequest("payment_method_required", "The customer has no default card");
    }

    private static String hex() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }
}
