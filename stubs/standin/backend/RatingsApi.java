// Part of the stand-in for the app's backend: the ratings users give each other (a customer rates a therapist).
package standin.backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RatingsApi {

    /** Score as the app sends it: a fraction from 0 to 1. */
    public static class Rating {
        public String id;
        public String raterId;
        public String ratedId;
        public double score;
        public long created;

        JSONObject json() {
            return Call.obj("id", id, "rater_uuid", raterId, "rated_uuid", ratedId, "score", score,
                    "created", created, "updated", created);
        }
    }

    static void register(Routes routes) {
        routes.post("/v1.0/ratings", call -> {
            Backend.User rater = call.user();
            if (!rater.id.equals(call.string("rater_uuid"))) {
                throw ApiError.forbidden();
            }
            if (call.backend.user(call.string("rated_uuid")) == null) {
                throw ApiError.notFound("User");
            }
            double score = call.body().optDouble("score", -1);
            if (score < 0 || score > 1) {
                throw ApiError.badRequest("invalid_score", "The score must be from 0 to 1");
            }
            Rating rating = new Rating();
            rating.id = Backend.newId();
            rating.raterId = rater.id;
            rating.ratedId = call.string("rated_uuid");
            rating.score = score;
            rating.created = System.currentTimeMillis();
            synchronized (call.backend) {
                call.backend.ratings.add(0, rating);
            }
            return rating.json();
        });
        routes.get("/v1.0/ratings", call -> {
            call.user();
            String rater = call.query("rater_uuid");
            String rated = call.query("rated_uuid");
            List<JSONObject> found = new ArrayList<>();
            synchronized (call.backend) {
                for (Rating rating : call.backend.ratings) {
                    if ((rater == null || rater.equals(rating.raterId)) && (rated == null || rated.equals(rating.ratedId))) {
                        found.add(rating.json());
                    }
                }
            }
            return page(call, found);
        });
    }

    /** The page the query's page (from 1) and page_size ask for; all of them without page_size. */
    static JSONArray page(Call call, List<JSONObject> items) {
        int size = call.query("page_size") == null ? items.size() : Integer.parseInt(call.query("page_size"));
        int page = call.query("page") == null ? 1 : Integer.parseInt(call.query("page"));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i >= 0 && i < items.size() && i < page * size; i++) {
            list.put(items.get(i));
        }
        return list;
    }
}
