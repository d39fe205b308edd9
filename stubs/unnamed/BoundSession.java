// Stand-in for an open-measurement session bound to an ad.
package unnamed;

public final class BoundSession {
    public final Config config = new Config();
    public boolean started;

    public void start() {
        started = true;
    }

    public static final class Config {
        public Object source;
    }
}
