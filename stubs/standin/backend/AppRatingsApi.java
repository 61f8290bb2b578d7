// Part of the stand-in for the app's backend: the app-rating prompt state of each user and platform.
package standin.backend;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * GET /v1.0/app_ratings/me answers the user's record for the platform; "show" makes the app ask
 * for a rating, and the app PATCHes the answer (voted, delayed, deny) into it.
 */
public class AppRatingsApi {

    public static class AppRating {
        public String id;
        public String userId;
        public String platform;
        public String status;
        public long updated;

        JSONObject json() {
            return Call.obj("id", id, "user_uuid", userId, "platform", platform, "status", status, "updated", updated);
        }
    }

    /** The user's record on the platform, made on first use with status "delayed" (no prompt). */
    public static AppRating of(Backend backend, String userId, String platform) {
        synchronized (backend) {
            for (AppRating rating : backend.appRatings.values()) {
                if (rating.userId.equals(userId) && rating.platform.equals(platform)) {
                    return rating;
                }
            }
            AppRating rating = new AppRating();
            rating.id = Backend.newId();
            rating.userId = userId;
            rating.platform = platform;
            rating.status = "delayed";
            rating.updated = System.currentTimeMillis();
            backend.appRatings.put(rating.id, rating);
            return rating;
        }
    }

    static void register(Routes routes) {
        routes.get("/v1.0/app_ratings/me", call -> {
            Backend.User user = call.user();
            String platform = call.query("platform");
            if (platform == null || platform.isEmpty()) {
                throw ApiError.badRequest("invalid_platform", "Platform required");
            }
            AppRating rating = of(call.backend, user.id, platform);
            synchronized (call.backend) {
                return rating.json();
            }
        });
        routes.patch("/v1.0/app_ratings/{id}", call -> {
            Backend.User user = call.user();
            String status = call.string("status");
            synchronized (call.backend) {
                AppRating rating = call.backend.appRatings.get(call.path("id"));
                if (rating == null) {
                    throw ApiError.notFound("App rating");
                }
                if (!rating.userId.equals(user.id)) {
                    throw ApiError.forbidden();
                }
                if (!Arrays.asList("show", "voted", "deny", "delayed").contains(status)) {
                    throw ApiError.badRequest("invalid_status", "Invalid status");
                }
                rating.status = status;
                rating.updated = System.currentTimeMillis();
                return rating.json();
            }
        });
    }
}
