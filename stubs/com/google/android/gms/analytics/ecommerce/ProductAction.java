// Stand-in for Google Analytics' ecommerce ProductAction.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {
    public static final String ACTION_PURCHASE = "purchase";

    private final Map<String, String> params = new HashMap<>();

    public ProductAction(String action) {
        params.put("&pa", action);
    }

    public ProductAction setTransactionId(String transactionId) {
        params.put("&ti", transactionId);
        return this;
    }

    /** The action's hit parameters. */
    public Map<String, String> build() {
        return new HashMap<>(params);
    }
}
