// Part of the stand-in for the app's backend: new customers waiting in the pool for a therapist, and their assignment.
package standin.backend;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AssignmentsApi {

    /** One customer offered to therapists; times in seconds, as the app reads them. */
    public static class Assignment {
        public String id;
        public String customerId;
        public String area;
        public String gender;
        public String genderPreference;
        public String availability;
        /** The therapists it is offered to; empty for every therapist. */
        public final Set<String> assignableTo = new HashSet<>();
        public String therapistId;
        public long sentAt;
        public long assignedAt;
        public long created;

        JSONObject json() {
            return Call.obj("id", id, "customer_uuid", customerId, "customer_area", area, "customer_gender", gender,
                    "customer_gender_preference", genderPreference, "customer_availability", availability,
                    "therapist_uuid", therapistId, "sent_at", sentAt, "assigned_at", assignedAt, "created_at", created,
                    "updated", Math.max(sentAt, assignedAt));
        }

        boolean isAssignableTo(String therapist) {
            return therapistId == null && (assignableTo.isEmpty() || assignableTo.contains(therapist));
        }
    }

    /** Puts a customer user in the pool, sent now. */
    public static Assignment add(Backend backend, Backend.User customer, String area, String gender,
                                 String genderPreference, String availability) {
        Assignment assignment = new Assignment();
        assignment.id = Backend.newId();
        assignment.customerId = customer.id;
        assignment.area = area;
        assignment.gender = gender;
        assignment.genderPreference = genderPreference;
        assignment.availability = availability;
        assignment.sentAt = assignment.created = System.currentTimeMillis() / 1000;
        synchronized (backend) {
            backend.assignments.put(assignment.id, assignment);
            notifyTherapists(backend, assignment, "assignments_user_added");
        }
        return assignment;
    }

    /** Raises the realtime event on the chat connections of the therapists the assignment is offered to. */
    static void notifyTherapists(Backend backend, Assignment assignment, String type) {
        for (Backend.User user : backend.users.values()) {
            if (Backend.THERAPIST.equals(user.role)
                    && (assignment.assignableTo.isEmpty() || assignment.assignableTo.contains(user.id))) {
                backend.sendRealtime(user.id, type, assignment.json());
            }
        }
    }

    static void register(Routes routes) {
        routes.get("/v1.0/assignments", call -> {
            call.user();
            String therapist = call.query("assignable_to");
            String customer = call.query("customer_uuid");
            List<JSONObject> found = new ArrayList<>();
            synchronized (call.backend) {
                for (Assignment assignment : call.backend.assignments.values()) {
                    if ((therapist == null || assignment.isAssignableTo(therapist))
                            && (customer == null || customer.equals(assignment.customerId))) {
                        found.add(assignment.json());
                    }
                }
            }
            return RatingsApi.page(call, found);
        });
        routes.post("/v1.0/users/me/assign", call -> {
            Backend.User therapist = call.user();
            if (!Backend.THERAPIST.equals(therapist.role)) {
                throw ApiError.forbidden();
            }
            synchronized (call.backend) {
                Assignment taken = null;
                for (Assignment assignment : call.backend.assignments.values()) {
                    if (assignment.customerId.equals(call.string("customer_uuid"))) {
                        if (assignment.isAssignableTo(therapist.id)) {
                            assignment.therapistId = therapist.id;
                            assignment.assignedAt = System.currentTimeMillis() / 1000;
                            call.backend.pair(call.backend.user(assignment.customerId), therapist);
                            notifyTherapists(call.backend, assignment, "assignments_user_assigned");
                            return assignment.json();
                        }
                        taken = assignment;
                    }
                }
                throw taken != null ? ApiError.forbidden() : ApiError.notFound("Assignment");
            }
        });
    }
}
