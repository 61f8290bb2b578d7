// Part of the stand-in for the app's backend: a customer's cards. The card details stay with Stripe (on the
// device, in its stand-in), so a card attached from a setup intent is known by its id alone.
package standin.backend;

import org.json.JSONArray;

import java.util.UUID;

class PaymentMethodsApi {

    static void register(Routes routes) {
        routes.get("/v1.0/payments_methods/setup_intent", call -> {
            Backend.User user = call.user();
            String id = "seti_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24);
            synchronized (call.backend) {
                call.backend.setupIntents.put(id, user.id);
            }
            return Call.obj("id", id, "client_secret", id + "_secret_" + UUID.randomUUID().toString().replace("-", ""));
        });
        routes.post("/v1.0/payments_methods/attach_payment_method", call -> {
            Backend.User user = call.user();
            synchronized (call.backend) {
                if (!user.id.equals(call.backend.setupIntents.remove(String.valueOf(call.string("intent_id"))))) {
                    throw ApiError.badRequest("invalid_setup_intent", "Unknown or used setup intent");
                }
                return call.backend.addCard(user, "Unknown", 0, 0, 0).json();
            }
        });
        routes.get("/v1.0/payments_methods/stripe", call -> {
            Backend.User user = self(call, call.query("user_id"));
            JSONArray list = new JSONArray();
            synchronized (call.backend) {
                for (Backend.Card card : user.cards) {
                    list.put(card.json());
                }
            }
            return list;
        });
        routes.post("/v1.0/payments_methods/stripe/default", call -> {
            Backend.User user = call.user();
            synchronized (call.backend) {
                Backend.Card card = card(user, call.string("card_id"));
                for (Backend.Card each : user.cards) {
                    each.isDefault = each == card;
                }
                return card.json();
            }
        });
        routes.delete("/v1.0/payments_methods/stripe", call -> {
            Backend.User user = self(call, call.string("customer_uuid"));
            synchronized (call.backend) {
                user.cards.remove(card(user, call.string("card_stripe_id")));
            }
            return null;
        });
    }

    private static Backend.User self(Call call, String userId) throws ApiError {
        Backend.User user = call.user();
        if (!user.id.equals(userId)) {
            throw ApiError.forbidden();
        }
        return user;
    }

    private static Backend.Card card(Backend.User user, String id) throws ApiError {
        for (Backend.Card card : user.cards) {
            if (card.id.equals(id)) {
                return card;
            }
        }
        throw ApiError.notFound("Card");
    }
}
