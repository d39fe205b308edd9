/*
 * Answers the message runtime's method codes for a message with no fields, and registers its
 * shared default instance with hb8 when the class loads.
 */
package unnamed;

/** One event of a ClientInfoMessage; its schema carries no fields in this build. */
public final class ClientEvent extends hb8 {
    private static final ClientEvent DEFAULT_INSTANCE = new ClientEvent();

    static {
        hb8.s(ClientEvent.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object u(int method, hb8 arg) {
        // Code 4 makes a new instance and code 6 returns the shared default; every other code
        // throws.
        switch (method) {
            case 4:
                return new ClientEvent();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException("method " + method);
        }
    }
}
