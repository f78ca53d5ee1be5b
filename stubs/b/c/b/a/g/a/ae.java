// Stand-in for the Google Mobile Ads SDK's rewarded-ad listener (shrunk name b.c.b.a.g.a.ae):
// only the call that receives ad metadata. Ad services are not rebuilt here.
package b.c.b.a.g.a;

import android.os.Bundle;

public interface ae {
    void a(Bundle metadata);
}
