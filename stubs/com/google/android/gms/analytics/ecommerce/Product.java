// Stand-in for Google Analytics' ecommerce Product.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class Product {
    private final Map<String, String> params = new HashMap<>();

    public Product setId(String id) {
        params.put("id", id);
        return this;
    }

    public Product setPrice(double price) {
        params.put("pr", Double.toString(price));
        return this;
    }

    /** The product's hit parameters, each key prefixed (e.g. "&pr1"). */
    public Map<String, String> build(String prefix) {
        Map<String, String> hit = new HashMap<>();
        for (Map.Entry<String, String> param : params.entrySet()) {
            hit.put(prefix + param.getKey(), param.getValue());
        }
        return hit;
    }
}
