// Stand-in for the Facebook SDK's AppEventsLogger: records each app event in the log.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        log(eventName, null, null);
    }

    public void logEvent(String eventName, double valueToSum) {
        log(eventName, valueToSum, null);
    }

    public void logEvent(String eventName, Bundle parameters) {
        log(eventName, null, parameters);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        log(eventName, valueToSum, parameters);
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        Bundle withCurrency = parameters == null ? new Bundle() : new Bundle(parameters);
        withCurrency.putString("fb_currency", currency.getCurrencyCode());
        log("fb_mobile_purchase", purchaseAmount.doubleValue(), withCurrency);
    }

    private void log(String eventName, Double valueToSum, Bundle parameters) {
        Log.d(TAG, "event " + eventName + " value " + valueToSum + " " + parameters);
    }
}
