// Part of the stand-in for the app's backend: its whole state, in memory, one per server.
package standin.backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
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
        public String therapist;
        public String coach;
        public String pushToken;
        public String platform;
        public boolean pushPreview;
        public String chatToken;
        public long created;
        public long updated;

        public JSONObject json() {
            return Call.obj("id", id, "username", username, "email", email, "created", created, "updated", updated,
                    "role", role, "status", status, "therapist", therapist, "coach", coach, "language", language,
                    "country", country, "cards", new JSONArray(), "push_token", pushToken, "chat_token", chatToken,
                    "description", description, "push_preview", pushPreview,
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

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Customer> customers = new LinkedHashMap<>();
    public final Clinical clinical = new Clinical();
    public final List<String> recoveryRequests = new ArrayList<>();
    private final Map<String, String> userTokens = new HashMap<>();
    private final Set<String> appTokens = new HashSet<>();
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
}
