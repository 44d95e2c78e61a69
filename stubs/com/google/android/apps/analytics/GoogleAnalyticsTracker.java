package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics tracker: keeps each hit until dispatch(), which writes it to the
 * Android log. Nothing is sent.
 */
public class GoogleAnalyticsTracker {

    private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();

    private final List<String> hits = new ArrayList<>();

    private String accountId;

    public static GoogleAnalyticsTracker getInstance() {
        return INSTANCE;
    }

    /**
     * The context is ignored in this stub, while the real tracker uses it to open its local hit
     * storage.
     */
    public void start(String accountId, Context context) {
        this.accountId = accountId;
    }

    public void trackPageView(String page) {
        this.hits.add(this.accountId + " pageview " + page);
    }

    public void trackEvent(String category, String action, String label, int value) {
        this.hits.add(this.accountId + " event " + category + "/" + action + "/" + label + "/" + value);
    }

    public void dispatch() {
        for (String hit : this.hits) {
            Log.i("GoogleAnalyticsTracker", hit);
        }
        this.hits.clear();
    }
}
