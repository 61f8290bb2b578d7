// Part of the stand-in for the app's backend: a therapist's incentive level and its goals.
package standin.backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class TherapistLevelApi {

    public static class Level {
        public int level;
        /** "pending" or "warning". */
        public String status;
        public final List<Goal> goals = new ArrayList<>();
    }

    public static class Goal {
        public String identifier;
        /** "completed", "pending" or "warning". */
        public String status;
        public double current;
        public double max;

        public Goal(String identifier, String status, double current, double max) {
            this.identifier = identifier;
            this.status = status;
            this.current = current;
            this.max = max;
        }

        JSONObject json() {
            return Call.obj("identifier", identifier, "status", status, "current_value", number(current),
                    "max_value", number(max), "percentage", max > 0 ? Math.min(1, current / max) : 0);
        }

        private static String number(double value) {
            return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
        }
    }

    static void register(Routes routes) {
        routes.get("/v1.0/therapist_level/me", call -> {
            Backend.User user = TherapistsApi.therapist(call);
            synchronized (call.backend) {
                Level level = call.backend.therapistLevels.get(user.id);
                if (level == null) {
                    throw ApiError.notFound("Therapist level");
                }
                JSONArray goals = new JSONArray();
                for (Goal goal : level.goals) {
                    goals.put(goal.json());
                }
                return Call.obj("id", user.id, "level", level.level, "status", level.status, "goals", goals);
            }
        });
    }
}
