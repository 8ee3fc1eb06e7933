// Stand-in for the ad SDK's interstitial ad. No ad is fetched or shown, and the listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	/**
	 * The ID is ignored here, whereas the SDK's interstitial keeps it and uses it when loadAd
	 * fetches an ad.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	/** The request is taken and dropped. */
	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}
}
