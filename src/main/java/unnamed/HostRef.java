package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Kind 1: a future completed once with a value (DONE or a Failure). Built from a context: the
 * shared store of vendor-scoped ids. owner is the host whose listener deferred calls reach.
 */
public final class HostRef {
    public static final Object DONE = new Object();
    public static HostRef instance;

    public final byte kind;
    public final SharedPreferences prefs;
    public Object owner;
    public Object value;
    public boolean done;

    public HostRef(byte kind) {
        this.kind = kind;
        this.prefs = null;
    }

    public HostRef(Context context) {
        this.kind = 0;
        this.prefs = context.getApplicationContext().getSharedPreferences("vendor_scoped_ids", Context.MODE_PRIVATE);
    }

    /** Sets the value unless one is set already; waiting threads wake. */
    public synchronized boolean complete(Object result) {
        if (done) return false;
        value = result;
        done = true;
        notifyAll();
        return true;
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
