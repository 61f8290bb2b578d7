/*
 * Sends tracking events and the user id property to Google Analytics through one tracker, created
 * with automatic activity tracking and advertising id collection turned on.
 */
package com.ixneria.android.managers.eventtracking;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.ixneria.android.core.interactors.common.managers.eventtracking.Reporter;
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event;
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Property;

import java.util.Map;

public class GoogleAnalyticsReporter implements Reporter {

    final private String DEV_TRACKER_ID = "DEV_TRACKER_ID_PLACEHOLDER";
    final private String QA_TRACKER_ID = "QA_TRACKER_ID_PLACEHOLDER";
    final private String PROD_TRACKER_ID = "PROD_TRACKER_ID_PLACEHOLDER";
    private Tracker tracker;

    public GoogleAnalyticsReporter(GoogleAnalytics googleAnalytics) {
        // The tracker is created with the production id.
        tracker = googleAnalytics.newTracker(PROD_TRACKER_ID);
        tracker.enableAutoActivityTracking(true);
        tracker.enableAdvertisingIdCollection(true);
    }

    public void sendEvent(Event event) {
        // A purchase produces two hits: the custom Purchase event sent here, then the ecommerce
        // screen-view hit built below.
        if (event.getName().equals("purchase")) {
            Map<String, String> purchaseGoogleAnalyticsEvent = GoogleAnalyticsEventParser.getCustomPurchaseGoogleAnalyticsEvent(event);
            tracker.send(purchaseGoogleAnalyticsEvent);
        }
        Map<String, String> googleAnalyticsEvent = GoogleAnalyticsEventParser.getGoogleAnalyticsEvent(event);
        // Null means the event name has no mapping, so nothing is sent.
        if (googleAnalyticsEvent != null) {
            tracker.send(googleAnalyticsEvent);
        }
    }

    @Override
    public void setProperty(Property customTextProperty) {
        // Only a property named userId, matched ignoring case, is forwarded, into the &uid field;
        // a null value, as set on a forced sign-out, is passed on as is.
        if (customTextProperty.getName().compareToIgnoreCase("userId") == 0) {
            tracker.set("&uid", customTextProperty.getValue());
        }
    }

}
