/*
 * Passes its StubDelegate straight to the ForwardingStubBase constructor and adds nothing else.
 */
package unnamed;

public final class HolderAdapter extends ForwardingStubBase {
    public HolderAdapter(StubDelegate binderDelegate) {
        super(binderDelegate);
    }
}
