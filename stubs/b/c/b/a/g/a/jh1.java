// Stand-in for a Google Mobile Ads SDK provider type (shrunk name b.c.b.a.g.a.jh1), which
// StringUtils only passes along. Ad services are not rebuilt here.
package b.c.b.a.g.a;

public interface jh1 {
}
