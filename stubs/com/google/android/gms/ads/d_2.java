// Stand-in for the ad SDK's ad request. It holds nothing.
package com.google.android.gms.ads;

public class d_2 {
}
