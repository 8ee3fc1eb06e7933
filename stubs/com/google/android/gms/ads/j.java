// Stand-in for the ad SDK's interstitial ad. No ad is fetched or shown, and the listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

public class j {
	public j(Context context) {
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
	}

	/** Load: the request is taken and dropped. */
	public void a(d_2 request) {
	}

	/** Sets the listener. */
	public void a(a_2 listener) {
	}
}
