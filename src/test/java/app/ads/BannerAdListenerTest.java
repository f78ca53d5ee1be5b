/*
 * Checks that BannerAdListener's a() hands the interstitial's metadata Bundle, from e.a_5.a(), to
 * the rewarded listener held in f_3. It also checks that a() does nothing when either field is
 * null.
 */
package app.ads;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import b.c.b.a.a.h;
import b.c.b.a.g.a.ae;

import com.google.ads.mediation.AbstractAdViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerAdListenerTest {
    private Bundle received;

    @Test
    public void metadataChangeHandsInterstitialMetadataToRewardedListener() {
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter();
        adapter.e = new h();
        adapter.e.a_5.a().putString("campaign", "spring");
        adapter.f_3 = (ae) bundle -> received = bundle;

        new BannerAdListener(adapter).a();
        // assertSame rather than assertEquals: the listener must receive the very Bundle the ad
        // holds.
        assertSame(adapter.e.a_5.a(), received);
    }

    @Test
    public void metadataChangeDoesNothingWhenEitherIsMissing() {
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter();
        adapter.f_3 = (ae) bundle -> received = bundle;
        new BannerAdListener(adapter).a();
        assertNull(received);

        adapter.e = new h();
        adapter.f_3 = null;
        // No assertion follows, so this case passes only if a() returns without throwing when f_3
        // is null.
        new BannerAdListener(adapter).a();
    }
}
