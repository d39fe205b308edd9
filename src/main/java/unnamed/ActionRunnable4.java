/*
 * Runnable that keeps a target and a byte kind. When run, each kind reads the target's w field and
 * calls getClass() on it, so the branches differ only in the kind value.
 */
package unnamed;

import android.os.Bundle;

public final class ActionRunnable4 implements Runnable {
    public final de0 target;
    public final byte kind;

    /**
     * The five ints and the Bundle are not stored, and the kind is always 2.
     */
    public ActionRunnable4(de0 m, int i, int i2, int i3, int i4, int i5, Bundle bundle) {
        this.kind = (byte) 2;
        this.target = m;
    }

    /**
     * The kind comes from b, and the Bundle is not stored.
     */
    public ActionRunnable4(de0 m, Bundle bundle, byte b) {
        this.kind = b;
        this.target = m;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.w.getClass();
                break;
            case 1:
                this.target.w.getClass();
                break;
            case 2:
                this.target.w.getClass();
                break;
            default:
                this.target.w.getClass();
                break;
        }
    }
}
