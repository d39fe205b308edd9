// Stand-in for the Google Mobile Ads SDK's overlay info parcel (the ads SDK is not on the classpath).
package com.google.android.gms.ads.internal.overlay;

public final class AdOverlayInfoParcel {
}
