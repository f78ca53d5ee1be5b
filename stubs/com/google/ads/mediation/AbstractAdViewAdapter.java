// Stand-in for the Google Mobile Ads SDK's mediation adapter: only the two fields that
// BannerAdListener reads. Ad services are not rebuilt here.
package com.google.ads.mediation;

public class AbstractAdViewAdapter {
    /** The interstitial ad, or null. */
    public b.c.b.a.a.h e;
    /** The rewarded-ad listener (a b.c.b.a.g.a.ae), or null. */
    public Object f_3;
}
