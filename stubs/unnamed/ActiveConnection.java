// Stand-in for a Play services connection once bound; there is no service here, so start does nothing.
package unnamed;

public final class ActiveConnection implements RemoteConnection {
    public final Settings settings = new Settings();

    public final void start() {
    }

    public static final class Settings {
        public Object state;
    }
}
