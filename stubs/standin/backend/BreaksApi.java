// Part of the stand-in for the app's backend: therapy pauses (breaks) of a customer and their reasons.
package standin.backend;

import org.json.JSONArray;

class BreaksApi {

    static void register(Routes routes) {
        routes.get("/v1.0/breaks/reasons", call -> {
            call.user();
            JSONArray list = new JSONArray();
            synchronized (call.backend.clinical) {
                call.backend.clinical.breakReasons.forEach((id, key) -> list.put(Call.obj("id", id, "key", key, "text", key)));
            }
            return list;
        });
        routes.get("/v1.0/breaks", call -> {
            call.user();
            long now = Clinical.seconds();
            JSONArray list = new JSONArray();
            synchronized (call.backend.clinical) {
                for (Clinical.Break pause : call.backend.clinical.breaks.values()) {
                    if (QuestionnairesApi.matches(call, "customer_uuid", pause.customerId)
                            && QuestionnairesApi.matches(call, "duration", String.valueOf(pause.end - pause.start))
                            && inRange(call, "start_at", pause.start) && inRange(call, "end_at", pause.end)) {
                        list.put(pause.json(now));
                    }
                }
            }
            return list;
        });
        // start_at and duration in seconds; refused when empty or overlapping another pause.
        routes.post("/v1.0/breaks/", call -> {
            Backend.Customer customer = customer(call, call.string("customer_uuid"));
            long start = Long.parseLong(call.string("start_at"));
            long duration = Long.parseLong(call.string("duration"));
            synchronized (call.backend.clinical) {
                Clinical clinical = call.backend.clinical;
                if (!clinical.breakReasons.containsKey(call.string("reason_uuid"))) {
                    throw ApiError.badRequest("invalid_reason", "Unknown reason");
                }
                if (duration <= 0) {
                    throw ApiError.badRequest("invalid_break_dates", "The break must end after it starts");
                }
                for (Clinical.Break other : clinical.breaks.values()) {
                    if (other.customerId.equals(customer.id) && other.start < start + duration && start < other.end) {
                        throw ApiError.badRequest("break_already_exist", "There is already a break in these dates");
                    }
                }
                return clinical.addBreak(customer, call.string("reason_uuid"), start, start + duration).json(Clinical.seconds());
            }
        });
        routes.delete("/v1.0/breaks/{id}", call -> {
            synchronized (call.backend.clinical) {
                Clinical.Break pause = call.backend.clinical.breaks.get(call.path("id"));
                if (pause == null) {
                    throw ApiError.notFound("Break");
                }
                customer(call, pause.customerId);
                if (pause.start <= Clinical.seconds()) {
                    throw ApiError.badRequest("break_not_cancelable", "The break has already started");
                }
                call.backend.clinical.breaks.remove(pause.id);
            }
            return null;
        });
    }

    /** The customer record, when the caller is that customer or its therapist. */
    private static Backend.Customer customer(Call call, String id) throws ApiError {
        Backend.User user = call.user();
        Backend.Customer customer = id == null ? null : call.backend.customers.get(id);
        if (customer == null) {
            throw ApiError.notFound("Customer");
        }
        Backend.User customerUser = call.backend.user(customer.userId);
        if (!user.id.equals(customer.userId) && !user.id.equals(customerUser.therapist)) {
            throw ApiError.forbidden();
        }
        return customer;
    }

    /** Applies the _gte, _gt, _lte and _lt filters of a time field. */
    private static boolean inRange(Call call, String field, long value) {
        String[] ops = {"gte", "gt", "lte", "lt"};
        for (String op : ops) {
            String bound = call.query(field + "_" + op);
            if (bound != null) {
                long limit = Long.parseLong(bound);
                boolean fails = op.equals("gte") ? value < limit : op.equals("gt") ? value <= limit
                        : op.equals("lte") ? value > limit : value >= limit;
                if (fails) {
                    return false;
                }
            }
        }
        return true;
    }
}
