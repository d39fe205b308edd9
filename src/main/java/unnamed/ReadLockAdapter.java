/*
 * Passes its source to ForwardingStubBase and adds no behaviour.
 */
package unnamed;

public final class ReadLockAdapter extends ForwardingStubBase {
    public ReadLockAdapter(hb8 source) {
        super(source);
    }
}
