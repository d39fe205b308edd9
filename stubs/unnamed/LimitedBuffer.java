// Stand-in for an ad SDK's bounded config buffer built over a config factory.
package unnamed;

public final class LimitedBuffer {
    public final ConfigFactory factory;
    public final byte kind;

    public LimitedBuffer(ConfigFactory factory, byte kind) {
        this.factory = factory;
        this.kind = kind;
    }
}
