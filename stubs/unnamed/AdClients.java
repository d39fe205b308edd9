// Stand-in for the ads SDK's client registry; factory builds its remote services.
package unnamed;

public final class AdClients {
    public static final AdClients instance = new AdClients();

    public final Object factory = new Object();
}
