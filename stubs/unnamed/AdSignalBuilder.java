// Stand-in for the ad SDK's builder of an attestation signal.
package unnamed;

public final class AdSignalBuilder {
    private final AdSignal signal = new AdSignal();

    public void setFlags(long flags) {
        signal.flags = flags;
    }

    public Object build() {
        return signal;
    }
}
