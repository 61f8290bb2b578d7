// Part of the stand-in for the app's backend: user accounts (sign-up, guests, profile, password, deletion).
package standin.backend;

import java.util.UUID;

class UsersApi {

    static void register(Routes routes) {
        routes.post("/v1.0/users", call -> {
            call.client();
            String email = call.string("email");
            String role = call.has("role") ? call.string("role") : Backend.CUSTOMER;
            if (email == null || !email.contains("@")) {
                throw ApiError.badRequest("invalid_email", "Invalid email");
            }
            if (call.string("password") == null || call.string("password").isEmpty()) {
                throw ApiError.badRequest("invalid_password", "Password required");
            }
            if (!Backend.CUSTOMER.equals(role) && !Backend.THERAPIST.equals(role)) {
                throw ApiError.badRequest("invalid_user_role", "Invalid role");
            }
            synchronized (call.backend) {
                if (call.backend.userByEmail(email) != null) {
                    throw ApiError.badRequest("email_already_registered", "Email already registered");
                }
                return call.backend.addUser(role, email, call.string("password"), call.string("username")).json();
            }
        });
        routes.post("/v1.0/guest", call -> {
            call.client();
            String hex = UUID.randomUUID().toString().replace("-", "");
            String login = "guest-" + hex.substring(0, 12) + "@" + Backend.GUEST_DOMAIN;
            String password = "g" + hex.substring(12, 24) + "7";
            synchronized (call.backend) {
                Backend.User user = call.backend.addUser(Backend.CUSTOMER, login, password, null);
                if (call.string("language") != null) {
                    user.language = call.string("language");
                }
            }
            return Call.obj("login", login, "password", password);
        });
        routes.get("/v1.0/users/{id}", call -> {
            Backend.User me = call.user();
            Backend.User user = "me".equals(call.path("id")) ? me : call.backend.user(call.path("id"));
            if (user == null) {
                throw ApiError.notFound("User");
            }
            synchronized (call.backend) {
                return user.json();
            }
        });
        routes.patch("/v1.0/users/{id}", call -> {
            Backend.User user = self(call);
            synchronized (call.backend) {
                if (call.has("email")) {
                    String email = call.string("email");
                    Backend.User owner = call.backend.userByEmail(email);
                    if (email == null || !email.contains("@") || (owner != null && owner != user)) {
                        throw ApiError.badRequest("email_already_registered", "Email invalid or already registered");
                    }
                    user.email = email;
                    Backend.Customer customer = call.backend.customerOfUser(user.id);
                    if (customer != null) {
                        customer.guest = email.endsWith("@" + Backend.GUEST_DOMAIN);
                    }
                }
                if (call.has("username")) {
                    user.username = call.string("username");
                }
                if (call.has("description")) {
                    user.description = call.string("description");
                }
                if (call.has("push_token")) {
                    user.pushToken = call.string("push_token");
                }
                if (call.has("push_preview")) {
                    user.pushPreview = call.bool("push_preview");
                }
                if (call.has("platform")) {
                    user.platform = call.string("platform");
                }
                user.updated = System.currentTimeMillis();
                return user.json();
            }
        });
        routes.patch("/v1.0/users/{id}/changePassword", call -> {
            Backend.User user = self(call);
            String password = call.string("password");
            synchronized (call.backend) {
                if (!user.password.equals(call.string("old_password"))) {
                    throw ApiError.badRequest("invalid_password", "Current password is wrong");
                }
                if (password == null || password.isEmpty()) {
                    throw ApiError.badRequest("invalid_password", "New password required");
                }
                user.password = password;
                user.updated = System.currentTimeMillis();
            }
            return null;
        });
        routes.delete("/v1.0/users/{id}", call -> {
            call.backend.deleteUser(self(call));
            return null;
        });
    }

    /** The signed-in user, when the path names that user ("me" or the user's id). */
    private static Backend.User self(Call call) throws ApiError {
        Backend.User user = call.user();
        String id = call.path("id");
        if (!"me".equals(id) && !user.id.equals(id)) {
            throw call.backend.user(id) == null ? ApiError.notFound("User") : ApiError.forbidden();
        }
        return user;
    }
}
