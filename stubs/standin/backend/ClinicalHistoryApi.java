// Part of the stand-in for the app's backend: a therapist's notes about a customer.
package standin.backend;

class ClinicalHistoryApi {

    static void register(Routes routes) {
        // customer_uuid is the customer's user id; the history is made empty on first read.
        routes.get("/v1.0/clinical_history", call -> {
            Backend.User user = call.user();
            Backend.User customer = call.backend.user(call.query("customer_uuid"));
            if (customer == null || !Backend.CUSTOMER.equals(customer.role)) {
                throw ApiError.notFound("Customer");
            }
            if (!user.id.equals(customer.therapist)) {
                throw ApiError.forbidden();
            }
            Clinical clinical = call.backend.clinical;
            synchronized (clinical) {
                for (Clinical.ClinicalHistory history : clinical.clinicalHistories.values()) {
                    if (history.customerUserId.equals(customer.id)) {
                        return history.json();
                    }
                }
                Clinical.ClinicalHistory history = new Clinical.ClinicalHistory();
                history.id = Backend.newId();
                history.customerUserId = customer.id;
                history.created = Clinical.seconds();
                clinical.clinicalHistories.put(history.id, history);
                return history.json();
            }
        });
        routes.patch("/v1.0/clinical_history/{id}", call -> {
            Backend.User user = call.user();
            synchronized (call.backend.clinical) {
                Clinical.ClinicalHistory history = call.backend.clinical.clinicalHistories.get(call.path("id"));
                if (history == null) {
                    throw ApiError.notFound("Clinical history");
                }
                if (!user.id.equals(call.backend.user(history.customerUserId).therapist)) {
                    throw ApiError.forbidden();
                }
                history.notes = call.string("notes") == null ? "" : call.string("notes");
                return history.json();
            }
        });
    }
}
