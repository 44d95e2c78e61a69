/*
 * Wraps an analytics tracker. The constructor starts it with the fixed account ID and the context.
 * Each page-view or event call records one hit and then dispatches it at once, without batching.
 */
package com.beldavan.girlspanel7;

import android.content.Context;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class Analytics {

    public static final String ID = "UA-00000000-0";

    private GoogleAnalyticsTracker tracker;

    public Analytics(GoogleAnalyticsTracker tracker, Context context) {
        this.tracker = tracker;
        this.tracker.start(ID, context);
    }

    public void trackPageView(String page) {
        tracker.trackPageView(page);
        tracker.dispatch();
    }

    public void trackEvent(String category, String action, String label, int value) {
        tracker.trackEvent(category, action, label, value);
        tracker.dispatch();
    }

}
