// Stand-in for the ad SDK's banner view: a plain View that layouts inflate. No ad is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View here, while the SDK's AdView is a ViewGroup that reads its ad size and unit from
 * the layout attributes; this one reads none of them.
 */
public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The request is taken and dropped. */
	public void loadAd(AdRequest request) {
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}

	public void setAdListener(AdListener listener) {
	}
}
