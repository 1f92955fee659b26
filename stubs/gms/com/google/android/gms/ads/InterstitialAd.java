/*
 * Stand-in for Google Play services' InterstitialAd: ad services are not rebuilt here, and no ad
 * is ever loaded, so isLoaded() stays false and nothing is shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
