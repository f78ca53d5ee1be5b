// Stand-in for the Google Mobile Ads SDK's interstitial ad (shrunk name b.c.b.a.a.h): only the
// ad-metadata Bundle that BannerAdListener reads through a_5.a(). Ad services are not rebuilt here.
package b.c.b.a.a;

import android.os.Bundle;

public class h {
    public final Metadata a_5 = new Metadata();

    public static class Metadata {
        public final Bundle metadata = new Bundle();

        public Bundle a() {
            return metadata;
        }
    }
}
