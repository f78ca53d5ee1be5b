// Stand-in for the Google Mobile Ads SDK's ad-metadata listener (shrunk name b.c.b.a.a.s.a_2):
// only what BannerAdListener overrides. Ad services are not rebuilt here.
package b.c.b.a.a.s;

public abstract class a_2 {
    /** Called by the SDK when an ad's metadata changes. */
    public abstract void a();
}
