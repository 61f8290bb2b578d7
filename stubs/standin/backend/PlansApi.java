// Part of the stand-in for the app's backend: subscription plans (v2.0), filtered as the app asks.
package standin.backend;

import org.json.JSONArray;

class PlansApi {

    static void register(Routes routes) {
        routes.get("/v2.0/plans", call -> {
            call.client();
            String userId = call.query("user_uuid");
            String maintenance = call.query("is_maintenance");
            String startAt = call.query("start_at");
            String endAt = call.query("end_at");
            int size = call.query("page_size") == null ? 20 : Integer.parseInt(call.query("page_size"));
            int page = call.query("page") == null ? 1 : Integer.parseInt(call.query("page"));
            JSONArray list = new JSONArray();
            int skip = (page - 1) * size;
            synchronized (call.backend) {
                for (Backend.Plan plan : call.backend.plans.values()) {
                    boolean matches = (plan.userId == null || plan.userId.equals(userId))
                            && (maintenance == null || Boolean.parseBoolean(maintenance) == plan.maintenance)
                            && (startAt == null || plan.startAt == 0 || plan.startAt <= Long.parseLong(startAt))
                            && (endAt == null || plan.endAt == 0 || plan.endAt >= Long.parseLong(endAt));
                    if (matches && skip-- <= 0 && list.length() < size) {
                        list.put(plan.json());
                    }
                }
            }
            return list;
        });
        routes.get("/v2.0/plans/{id}", call -> {
            call.client();
            synchronized (call.backend) {
                Backend.Plan plan = call.backend.plans.get(call.path("id"));
                if (plan == null) {
                    throw ApiError.notFound("Plan");
                }
                return plan.json();
            }
        });
    }
}
