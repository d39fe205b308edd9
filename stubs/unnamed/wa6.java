// Stand-in for the ad SDK's ad loader; there is no ad server here, so M loads nothing.
package unnamed;

import android.content.Context;

public final class wa6 {
    public final Context context;
    public final Object request;
    public final byte kind;

    public wa6(Context context, Object request, byte kind) {
        this.context = context;
        this.request = request;
        this.kind = kind;
    }

    public final void M(xn3 callback) {
    }
}
