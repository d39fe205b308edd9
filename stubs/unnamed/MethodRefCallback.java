// Stand-in for a method reference used as a fetch-chain callback (in-app messaging SDK internals).
package unnamed;

public final class MethodRefCallback {
    public final Object target;
    public final byte kind;

    public MethodRefCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }
}
