// Stand-in for the ad SDK's ad listener. The stand-in ads never call it.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdClosed() {
	}
}
