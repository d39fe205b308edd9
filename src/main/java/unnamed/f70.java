/*
 * Composite disposable: handles added with b are disposed together, once, by a. Membership changes
 * happen under the instance lock, but each handle's a() is called after the lock is released. Once
 * disposed, the set refuses new handles and disposes them at once.
 */
package unnamed;

import java.util.HashSet;

/** A set of disposables disposed together; once disposed, anything added is disposed at once. */
public final class f70 implements ft0 {

    public final byte kind;
    public final HashSet<ft0> items = new HashSet<>();
    public boolean disposed;

    public f70(byte kind) {
        this.kind = kind;
    }

    /** Adds d; false (and d disposed) once this set is disposed. */
    public boolean b(ft0 d) {
        synchronized (this) {
            if (!disposed) {
                items.add(d);
                return true;
            }
        }
        // Runs outside the synchronized block, so d's disposal never runs while this set's lock is
        // held.
        d.a();
        return false;
    }

    /** Removes d without disposing it. */
    public synchronized void c(ft0 d) {
        items.remove(d);
    }

    @Override
    public void a() {
        ft0[] all;
        synchronized (this) {
            // A second call returns here, so each handle is disposed at most once.
            if (disposed) return;
            disposed = true;
            // Snapshot and clear under the lock, then dispose the snapshot outside it.
            all = items.toArray(new ft0[0]);
            items.clear();
        }
        for (ft0 d : all) d.a();
    }
}
