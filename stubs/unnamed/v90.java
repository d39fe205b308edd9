// Stand-in for the ad SDK's background load task: kind 12 runs the loader off the main thread.
package unnamed;

import android.content.Context;

public final class v90 implements Runnable {
    public final Context context;
    public final a6 request;
    public final xn3 callback;
    public final byte kind;

    public v90(Context context, a6 request, xn3 callback, byte kind) {
        this.context = context;
        this.request = request;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        new wa6(context, request.a, (byte) 0).M(callback);
    }
}
