/*
 * Turns app tracking events into Google Analytics hit maps. Event names map to a fixed set of
 * actions, and for an unmapped name getGoogleAnalyticsEvent returns null, so no hit is built. A
 * purchase becomes an ecommerce screen-view hit built from its title, price and transaction
 * attributes. Every other action becomes an event hit with a category, and a plan selection also
 * gets a label and a value. getCustomPurchaseGoogleAnalyticsEvent builds the plain event-hit form
 * of a purchase.
 */
package com.ixneria.android.managers.eventtracking;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event;

import java.util.Map;

class GoogleAnalyticsEventParser {

    /**
     * toString returns the readable text that is sent as the hit's action; getAction never returns
     * SCREEN_VIEW.
     */
    enum GaEventActions {
        SCREEN_VIEW("Screen View"),
        START_REG("Start Reg"),
        COMPLETE_REG("Complete Reg"),
        SHOW_PLANS("Show Plans"),
        SELECT_PLAN("Select Plan"),
        PURCHASE("Purchase");

        private String value;

        GaEventActions(String action) {
            value = action;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public static Map<String, String> getGoogleAnalyticsEvent(Event event) {
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
        GaEventActions action = getAction(event);
        if (action != null) {
            if (action == GaEventActions.PURCHASE) {
                HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
                // Attributes are cast to String, and the price is parsed with Double.valueOf
                // outside any try, so a missing or non-numeric price throws from here.
                Product product = new Product()
                        .setId((String)event.getAttributes().get("title"))
                        .setPrice(Double.valueOf((String)event.getAttributes().get("price")));

                ProductAction productAction = new ProductAction(ProductAction.ACTION_PURCHASE)
                        .setTransactionId((String)event.getAttributes().get("transaction"));

                builder.addProduct(product);
                builder.setProductAction(productAction);
                return builder.build();
            } else {
                eventBuilder.setAction(action.toString());
                String category = getCategory(event, action);
                String label = getLabel(event, action);
                String value = getValue(event, action);

                if (category != null) {
                    eventBuilder.setCategory(category);
                }

                if (label != null) {
                    eventBuilder.setLabel(label);
                }

                if (value != null) {
                    // The price is rounded to a whole number, so "9.99" becomes 10 and "9.4"
                    // becomes 9; an unparseable price is skipped and the hit is sent without a
                    // value.
                    try {
                        eventBuilder.setValue(Math.round(Double.parseDouble(value)));
                    } catch (Exception ex) {}
                }
                return eventBuilder.build();
            }
        }
        return null;
    }

    /**
     * Unknown names, force_sign_out among them, return null, which makes getGoogleAnalyticsEvent
     * return null.
     */
    private static GaEventActions getAction(Event event) {
        String eventName = event.getName();
        switch (eventName) {
            case "open_plans":
                return GaEventActions.SHOW_PLANS;
            case "select_plan":
                return GaEventActions.SELECT_PLAN;
            case "start_sign_up":
                return GaEventActions.START_REG;
            case "sign_up":
                return GaEventActions.COMPLETE_REG;
            case "purchase":
                return GaEventActions.PURCHASE;
            default:
                break;
        }
        return null;
    }

    /**
     * The event argument is not used here, because the category depends only on the action.
     */
    private static String getCategory(Event event, GaEventActions action) {
        switch (action) {
            case SHOW_PLANS:
            case SELECT_PLAN:
            case PURCHASE:
                return "Products";
            case START_REG:
            case COMPLETE_REG:
                return "Registration";
        }
        return null;
    }

    /**
     * Only SELECT_PLAN and PURCHASE carry a label and a value, taken from the title and price
     * attributes.
     */
    private static String getLabel(Event event, GaEventActions action) {
        switch (action) {
            case SELECT_PLAN:
            case PURCHASE:
                return (String)event.getAttributes().get("title");
        }
        return null;
    }

    private static String getValue(Event event, GaEventActions action) {
        switch (action) {
            case SELECT_PLAN:
            case PURCHASE:
                return (String)event.getAttributes().get("price");
        }
        return null;
    }

    /**
     * The action must resolve to PURCHASE here, since the switch in getCategory cannot take a null
     * action; the reporter calls this only for events named purchase, which gives category
     * Products, label title and value price.
     */
    public static Map<String, String> getCustomPurchaseGoogleAnalyticsEvent(Event event) {
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
        GaEventActions action = getAction(event);
        eventBuilder.setAction("Purchase");

        String category = getCategory(event, action);
        String label = getLabel(event, action);
        String value = getValue(event, action);

        if (category != null) {
            eventBuilder.setCategory(category);
        }

        if (label != null) {
            eventBuilder.setLabel(label);
        }

        if (value != null) {
            try {
                eventBuilder.setValue(Math.round(Double.parseDouble(value)));
            } catch (Exception ex) {
            }
        }
        return eventBuilder.build();
    }
}
