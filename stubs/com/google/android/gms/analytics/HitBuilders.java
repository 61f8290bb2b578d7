// Stand-in for Google Analytics' HitBuilders: builds hit parameter maps (measurement protocol keys).
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HitBuilders {

    public static class EventBuilder {
        private final Map<String, String> params = new HashMap<>();

        public EventBuilder() {
            params.put("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            params.put("&ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            params.put("&ea", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            params.put("&el", label);
            return this;
        }

        public EventBuilder setValue(long value) {
            params.put("&ev", Long.toString(value));
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    public static class ScreenViewBuilder {
        private final List<Product> products = new ArrayList<>();
        private ProductAction productAction;

        public ScreenViewBuilder addProduct(Product product) {
            products.add(product);
            return this;
        }

        public ScreenViewBuilder setProductAction(ProductAction action) {
            productAction = action;
            return this;
        }

        public Map<String, String> build() {
            Map<String, String> params = new HashMap<>();
            params.put("&t", "screenview");
            for (int i = 0; i < products.size(); i++) {
                params.putAll(products.get(i).build("&pr" + (i + 1)));
            }
            if (productAction != null) {
                params.putAll(productAction.build());
            }
            return params;
        }
    }
}
