// Part of the stand-in for the app's backend: customer records (one per customer user).
package standin.backend;

import org.json.JSONArray;

class CustomersApi {

    static void register(Routes routes) {
        routes.get("/v1.0/customers", call -> {
            call.user();
            String userId = call.query("user_uuid");
            JSONArray list = new JSONArray();
            synchronized (call.backend) {
                for (Backend.Customer customer : call.backend.customers.values()) {
                    if (userId == null || userId.equals(customer.userId)) {
                        list.put(customer.json());
                    }
                }
            }
            return list;
        });
        routes.get("/v1.0/customers/{id}", call -> {
            call.user();
            synchronized (call.backend) {
                return customer(call).json();
            }
        });
        routes.patch("/v1.0/customers/{id}", call -> {
            Backend.User user = call.user();
            synchronized (call.backend) {
                Backend.Customer customer = customer(call);
                if (!customer.userId.equals(user.id)) {
                    throw ApiError.forbidden();
                }
                if (call.has("phone_number")) {
                    customer.phoneNumber = call.string("phone_number");
                }
                customer.updated = System.currentTimeMillis();
                return customer.json();
            }
        });
    }

    private static Backend.Customer customer(Call call) throws ApiError {
        Backend.Customer customer = call.backend.customers.get(call.path("id"));
        if (customer == null) {
            throw ApiError.notFound("Customer");
        }
        return customer;
    }
}
