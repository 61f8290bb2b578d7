// Part of the stand-in for the app's backend: its whole state, in memory, one per server.
package standin.backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Users, tokens and the records of each API area. Tokens are opaque: "app-<32 hex>" for the
 * app's own token (POST /v1.0/auth/token), "usr-<32 hex>" for a signed-in user.
 */
public class Backend {

    public static final String CUSTOMER = "customer";
    public static final String THERAPIST = "therapist";
    public static final String GUEST_DOMAIN = "guest.guest";

    public static class User {
        public String id;
        public String email;
        public String password;
        public String username;
        public String role;
        public String status;
        public String language = "en";
        public String country;
        public String description;
        public String avatar;
        public String referral;
        public String therapist;
        public String coach;
        public String pushToken;
        public String platform;
        public boolean pushPreview;
        public String chatToken;
        public long created;
        public long updated;
        public final List<Card> cards = new ArrayList<>();

        public JSONObject json() {
            JSONArray cardList = new JSONArray();
            for (Card card : cards) {
                cardList.put(card.json());
            }
            return Call.obj("id", id, "username", username, "email", email, "created", created, "updated", updated,
                    "role", role, "status", status, "therapist", therapist, "coach", coach, "language", language,
                    "country", country, "cards", cardList, "push_token", pushToken, "chat_token", chatToken,
                    "description", description, "avatar", avatar, "referral", referral, "push_preview", pushPreview,
                    "pushesEnabled", pushToken != null && !pushToken.isEmpty());
        }
    }

    public static class Customer {
        public String id;
        public String userId;
        public String phoneNumber;
        public boolean guest;
        public boolean assignable;
        public String assignmentPoolId;
        public long created;
        public long updated;

        public JSONObject json() {
            return Call.obj("id", id, "user_uuid", userId, "phone_number", phoneNumber, "is_guest", guest,
                    "is_assignable", assignable, "assignment_pool_uuid", assignmentPoolId, "created", created,
                    "updated", updated);
        }
    }

    /** The chat of a customer and their therapist. */
    public static class Chat {
        public String id;
        public String customer;
        public String therapist;
        public long created;

        public boolean has(String userId) {
            return userId.equals(customer) || userId.equals(therapist);
        }
    }

    /** A chat event: eid, chat, author, time (seconds), etype and the fields it was sent with. */
    public static class ChatEvent {
        public long id;
        public String chat;
        public String user;
        public long created;
        public int etype;
        public JSONObject fields = new JSONObject();

        public JSONObject json() {
            JSONObject json = Call.obj("chat", chat, "eid", String.valueOf(id), "user", user, "created", created,
                    "etype", etype);
            for (Iterator<String> names = fields.keys(); names.hasNext(); ) {
                String name = names.next();
                Call.put(json, name, fields.opt(name));
            }
            return json;
        }
    }

    /** A file slot given by /chat/upload; data stays null until the signed upload arrives. */
    public static class Upload {
        public String id;
        public String userId;
        public String key;
        public String contentType;
        public long maxSize;
        public byte[] data;
    }

    /** A subscription plan; start and end are epoch seconds, 0 leaving that side open; userId null offers it to all. */
    public static class Plan {
        public String id;
        public String title;
        public String description;
        public String detail;
        public String currency = "EUR";
        public String interval = "month";
        public int intervalCount = 1;
        public double price;
        public double customerPrice;
        public double pricePerSession;
        public double customerPricePerSession;
        public float discountPercentage;
        public float savingsPercentage;
        public int videoCalls;
        public boolean maintenance;
        public boolean promo;
        public boolean paymentMethodRequired;
        public String promoPlanId;
        public String userId;
        public long startAt;
        public long endAt;
        public long updated;

        public JSONObject json() {
            return Call.obj("id", id, "title", title, "description", description, "detail", detail, "currency", currency,
                    "interval", interval, "interval_count", intervalCount, "price", price, "customer_price", customerPrice,
                    "price_per_session", pricePerSession, "customer_price_per_session", customerPricePerSession,
                    "discount_percentage", discountPercentage, "savings_percentage", savingsPercentage,
                    "video_calls", videoCalls, "is_maintenance", maintenance, "is_promo", promo,
                    "is_payment_method_required", paymentMethodRequired, "promo_plan_uuid", promoPlanId,
                    "start_at", startAt, "end_at", endAt, "updated", updated);
        }
    }

    /** A card attached to a customer (a Stripe payment method). */
    public static class Card {
        public String id;
        public String brand;
        public int last4;
        public int expMonth;
        public int expYear;
        public boolean isDefault;

        public JSONObject json() {
            return Call.obj("id", id, "brand", brand, "last4", last4, "exp_month", expMonth, "exp_year", expYear,
                    "default", isDefault);
        }
    }

    /** A customer's subscription; start and end are epoch seconds. paymentIntent is the client secret of an unpaid charge. */
    public static class Subscription {
        public String id;
        public String userId;
        public String planId;
        public String nextPlanId;
        public String status;
        public long start;
        public long end;
        public int videoCalls;
        public boolean cancelRequested;
        public String paymentIntent;
        public long updated;

        public JSONObject json() {
            return Call.obj("id", id, "user_uuid", userId, "plan_uuid", planId, "next_plan_uuid", nextPlanId,
                    "status", status, "start", start, "end", end, "video_calls", videoCalls,
                    "cancel_requested", cancelRequested, "updated", updated,
                    "payment_intent", paymentIntent == null ? null : Call.obj("client_secret", paymentIntent));
        }
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Customer> customers = new LinkedHashMap<>();
    public final Clinical clinical = new Clinical();
    public final List<String> recoveryRequests = new ArrayList<>();
    public final Map<String, Chat> chats = new LinkedHashMap<>();
    public final List<ChatEvent> chatEvents = new ArrayList<>();
    /** Per user, the chat session of the device that signed in to the chat last. */
    public final Map<String, String> chatSessions = new HashMap<>();
    public final Map<String, Upload> uploads = new HashMap<>();
    ChatSocket chatSocket;
    public final Map<String, TherapistsApi.Therapist> therapists = new LinkedHashMap<>();
    public final Map<String, TherapistLevelApi.Level> therapistLevels = new LinkedHashMap<>();
    public final List<RatingsApi.Rating> ratings = new ArrayList<>();
    public final Map<String, AssignmentsApi.Assignment> assignments = new LinkedHashMap<>();
    public final List<FlexoApi.Question> flexoQuestions = new ArrayList<>();
    public final List<FlexoApi.Answer> flexoAnswers = new ArrayList<>();
    /** Per user id, how many of the Flexo questions the user has answered. */
    public final Map<String, Integer> flexoAnswered = new HashMap<>();
    public final Map<String, AppRatingsApi.AppRating> appRatings = new LinkedHashMap<>();
    public final Map<String, VideoCallsApi.Room> videoCallRooms = new LinkedHashMap<>();
    private final Map<String, String> userTokens = new HashMap<>();
    private final Set<String> appTokens = new HashSet<>();
    public final Map<String, Plan> plans = new LinkedHashMap<>();
    public final Map<String, Subscription> subscriptions = new LinkedHashMap<>();
    /** Setup intents handed out (id to user id), until a card is attached with one. */
    public final Map<String, String> setupIntents = new HashMap<>();
    public String versionCurrent = "71";
    public String versionMin = "71";

    public static String newId() {
        return UUID.randomUUID().toString();
    }

    /** Adds a user; a customer also gets its customer record (a guest when the email is @guest.guest). */
    public synchronized User addUser(String role, String email, String password, String name) {
        if (userByEmail(email) != null) {
            throw new IllegalArgumentException("Email already registered: " + email);
        }
        User user = new User();
        user.id = newId();
        user.role = role;
        user.email = email;
        user.password = password;
        user.username = name;
        user.status = CUSTOMER.equals(role) ? "unassigned" : "active";
        user.created = user.updated = System.currentTimeMillis();
        users.put(user.id, user);
        if (CUSTOMER.equals(role)) {
            Customer customer = new Customer();
            customer.id = newId();
            customer.userId = user.id;
            customer.guest = email.endsWith("@" + GUEST_DOMAIN);
            customer.assignable = true;
            customer.created = customer.updated = user.created;
            customers.put(customer.id, customer);
        }
        return user;
    }

    /** Gives the customer this therapist. */
    public synchronized void pair(User customer, User therapist) {
        customer.therapist = therapist.id;
        customer.status = "assigned";
        customer.updated = System.currentTimeMillis();
        Customer record = customerOfUser(customer.id);
        if (record != null) {
            record.assignable = false;
            record.updated = customer.updated;
        }
        chatOf(customer, therapist);
    }

    /** The chat of this customer and therapist, made on first use. */
    public synchronized Chat chatOf(User customer, User therapist) {
        for (Chat chat : chats.values()) {
            if (chat.customer.equals(customer.id) && chat.therapist.equals(therapist.id)) {
                return chat;
            }
        }
        Chat chat = new Chat();
        chat.id = newId();
        chat.customer = customer.id;
        chat.therapist = therapist.id;
        chat.created = System.currentTimeMillis() / 1000;
        chats.put(chat.id, chat);
        if (chatSocket != null) {
            chatSocket.opened(chat);
        }
        return chat;
    }

    public synchronized List<Chat> chatsOf(String userId) {
        List<Chat> list = new ArrayList<>();
        for (Chat chat : chats.values()) {
            if (chat.has(userId)) {
                list.add(chat);
            }
        }
        return list;
    }

    /** Stores an event under the next event id. */
    public synchronized ChatEvent addChatEvent(Chat chat, String userId, int etype, JSONObject fields) {
        ChatEvent event = new ChatEvent();
        event.id = chatEvents.isEmpty() ? 1 : chatEvents.get(chatEvents.size() - 1).id + 1;
        event.chat = chat.id;
        event.user = userId;
        event.created = System.currentTimeMillis() / 1000;
        event.etype = etype;
        event.fields = fields;
        chatEvents.add(event);
        return event;
    }

    public synchronized ChatEvent chatEvent(String eid) {
        for (ChatEvent event : chatEvents) {
            if (String.valueOf(event.id).equals(eid)) {
                return event;
            }
        }
        return null;
    }

    /** The read confirmation (etype 1) this user gave for an event, or null. */
    public synchronized ChatEvent readOf(String userId, String eid) {
        for (ChatEvent event : chatEvents) {
            if (event.etype == 1 && event.user.equals(userId) && eid.equals(event.fields.optString("rd_eid"))) {
                return event;
            }
        }
        return null;
    }

    /** Closes the user's chat connections from the server side, as a lost network would. */
    public void dropChatConnections(String userId) {
        if (chatSocket != null) {
            chatSocket.drop(userId);
        }
    }

    /** Sends a system message ({"type":"sysmsg","text":..}) to the user's open chat connections. */
    public void sendSysmsg(String userId, String text) {
        if (chatSocket != null) {
            chatSocket.send(userId, Call.obj("type", "sysmsg", "text", text));
        }
    }

    /** Sends {type, data} to the user's open chat connections (none: dropped). */
    public void sendRealtime(String userId, String type, JSONObject data) {
        if (chatSocket != null) {
            chatSocket.send(userId, Call.obj("type", type, "data", data));
        }
    }

    public synchronized void setVersions(String current, String min) {
        versionCurrent = current;
        versionMin = min;
    }

    public synchronized User user(String id) {
        return users.get(id);
    }

    public synchronized User userByEmail(String email) {
        for (User user : users.values()) {
            if (user.email != null && user.email.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    public synchronized Customer customerOfUser(String userId) {
        for (Customer customer : customers.values()) {
            if (customer.userId.equals(userId)) {
                return customer;
            }
        }
        return null;
    }

    public synchronized void deleteUser(User user) {
        users.remove(user.id);
        userTokens.values().removeIf(user.id::equals);
        customers.values().removeIf(customer -> customer.userId.equals(user.id));
    }

    public synchronized String newAppToken() {
        String token = "app-" + UUID.randomUUID().toString().replace("-", "");
        appTokens.add(token);
        return token;
    }

    public synchronized String newToken(User user) {
        String token = "usr-" + UUID.randomUUID().toString().replace("-", "");
        userTokens.put(token, user.id);
        user.chatToken = token;
        return token;
    }

    public synchronized boolean isAppToken(String token) {
        return appTokens.contains(token);
    }

    /** The user a token was given to, or null (unknown, revoked or an app token). */
    public synchronized User userForToken(String token) {
        String id = token == null ? null : userTokens.get(token);
        return id == null ? null : users.get(id);
    }

    public synchronized void revoke(String token) {
        userTokens.remove(token);
        appTokens.remove(token);
    }

    /** Seeds a monthly plan offered to every customer. */
    public synchronized Plan addPlan(String title, double price, boolean paymentMethodRequired) {
        Plan plan = new Plan();
        plan.id = newId();
        plan.title = title;
        plan.description = title;
        plan.price = plan.customerPrice = plan.pricePerSession = plan.customerPricePerSession = price;
        plan.paymentMethodRequired = paymentMethodRequired;
        plan.updated = System.currentTimeMillis();
        plans.put(plan.id, plan);
        return plan;
    }

    /** Attaches a card to the user; the first one becomes the default. */
    public synchronized Card addCard(User user, String brand, int last4, int expMonth, int expYear) {
        Card card = new Card();
        card.id = "pm_" + UUID.randomUUID().toString().replace("-", "");
        card.brand = brand;
        card.last4 = last4;
        card.expMonth = expMonth;
        card.expYear = expYear;
        card.isDefault = user.cards.isEmpty();
        user.cards.add(card);
        return card;
    }

    /** Seeds a subscription of the user to the plan, running from now for one interval. */
    public synchronized Subscription subscribe(User user, Plan plan, String status) {
        Subscription subscription = new Subscription();
        subscription.id = newId();
        subscription.userId = user.id;
        subscription.planId = subscription.nextPlanId = plan.id;
        subscription.status = status;
        subscription.start = System.currentTimeMillis() / 1000;
        subscription.end = subscription.start + periodSeconds(plan);
        subscription.videoCalls = plan.videoCalls;
        subscription.updated = System.currentTimeMillis();
        subscriptions.put(subscription.id, subscription);
        return subscription;
    }

    public static long periodSeconds(Plan plan) {
        int days = "day".equals(plan.interval) ? 1 : "year".equals(plan.interval) ? 365 : 30;
        return 86400L * days * Math.max(1, plan.intervalCount);
    }

    /** The user's latest subscription, or null. */
    public synchronized Subscription subscriptionOf(String userId) {
        Subscription found = null;
        for (Subscription subscription : subscriptions.values()) {
            if (subscription.userId.equals(userId)) {
                found = subscription;
            }
        }
        return found;
    }
}
