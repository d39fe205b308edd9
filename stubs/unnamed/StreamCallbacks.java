// Stand-in for the in-app messaging SDK's fetch-chain callbacks (kinds 3 filter, 4 success, 5 error).
package unnamed;

public final class StreamCallbacks {
    public final byte kind;

    public StreamCallbacks(byte kind) {
        this.kind = kind;
    }
}
