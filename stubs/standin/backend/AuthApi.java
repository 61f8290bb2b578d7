// Part of the stand-in for the app's backend: app token, sign-in, sign-out and password recovery.
package standin.backend;

class AuthApi {

    static void register(Routes routes) {
        // The app's keys, as ApiConstant reads them (same properties, same defaults).
        routes.post("/v1.0/auth/token", call -> {
            if (!System.getProperty("ixneria.public.key", "YOUR_PUBLIC_KEY").equals(call.string("email"))
                    || !System.getProperty("ixneria.secret.key", "YOUR_SECRET_KEY").equals(call.string("password"))) {
                throw new ApiError(401, "invalid_client", "Unknown app keys");
            }
            return Call.obj("access_token", call.backend.newAppToken());
        });
        routes.post("/v1.0/users/login", call -> {
            Backend.User user = call.backend.userByEmail(call.string("email"));
            if (user == null || !user.password.equals(call.string("password"))) {
                throw new ApiError(401, "invalid_credentials", "Wrong email or password");
            }
            return Call.obj("access_token", call.backend.newToken(user));
        });
        routes.post("/v1.0/users/logout", call -> {
            call.client();
            Backend.User user = call.backend.userForToken(call.token());
            synchronized (call.backend) {
                if (user != null && user.pushToken != null && user.pushToken.equals(call.string("push_token"))) {
                    user.pushToken = null;
                    user.updated = System.currentTimeMillis();
                }
                call.backend.revoke(call.token());
            }
            return null;
        });
        routes.post("/v1.0/passwords/recovery", call -> {
            call.client();
            String email = call.string("email");
            synchronized (call.backend) {
                call.backend.recoveryRequests.add(email);
            }
            if (call.backend.userByEmail(email) == null) {
                throw ApiError.notFound("User");
            }
            return null;
        });
    }
}
