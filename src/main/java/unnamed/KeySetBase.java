package unnamed;

import java.util.AbstractSet;

/** A set view of a map's keys; kind tells the views apart. */
public abstract class KeySetBase extends AbstractSet {
    public final byte kind;

    public KeySetBase(byte kind) {
        this.kind = kind;
    }
}
