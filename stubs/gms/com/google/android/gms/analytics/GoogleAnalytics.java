/*
 * Stand-in for Google Play services' GoogleAnalytics: analytics services are not rebuilt here; it
 * hands out trackers that log their hits.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

	public static GoogleAnalytics getInstance(Context context) {
		return new GoogleAnalytics();
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId);
	}
}
