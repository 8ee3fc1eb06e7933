// Stand-in for the ad SDK's banner view: a plain View that layouts inflate. No ad is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Load: the request is taken and dropped. */
	public void a(d_2 request) {
	}

	/** Resume. */
	public void a() {
	}

	/** Pause. */
	public void b() {
	}

	/** Destroy. */
	public void c() {
	}

	public void setAdListener(a_2 listener) {
	}
}
