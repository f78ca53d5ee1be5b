/*
 * Forwards a Bundle from the adapter's e field to its f_3 field through a, and does nothing unless
 * both fields are non-null.
 */
package app.ads;

import android.os.Bundle;

import b.c.b.a.g.a.ae;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class BannerAdListener extends b.c.b.a.a.s.a_2 {
    public final AbstractAdViewAdapter adapter;

    public BannerAdListener(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void a() {
        b.c.b.a.a.h ad = adapter.e;
        if(ad != null && adapter.f_3 != null) {
            Bundle bundle = ad.a_5.a();
            ((ae) adapter.f_3).a(bundle);
        }
    }

}
