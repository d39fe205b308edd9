/*
 * A handler bound to the main looper at construction, so its messages run on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** A main-thread handler; kind tags its user. */
public final class TaggedHandler extends Handler {
    public final byte kind;

    public TaggedHandler(byte kind) {
        super(Looper.getMainLooper());
        this.kind = kind;
    }
}
