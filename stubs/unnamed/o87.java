// Stand-in for the Google Mobile Ads SDK's pooled message of its player thread.
package unnamed;

import android.os.Message;

public final class o87 {
    public Message a;

    public final void a() {
        a.sendToTarget();
        a = null;
    }
}
