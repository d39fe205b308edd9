// Stand-in for Play services' API client settings (the default ones).
package unnamed;

public final class ClientSettings {
    public static final ClientSettings DEFAULT = new ClientSettings();
}
