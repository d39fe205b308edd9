/*
 * Declares a balancer's shutdown hook (a no-op by default) and turns four-byte integers into
 * four-character strings.
 */
package unnamed;

/** Spreads a channel's calls over its subchannels. */
public abstract class LoadBalancer {
    /** The call option that carries health checking configuration. */
    public static final Object KEY = new Object();

    public void shutdown() {
    }

    /** A four-character atom type as text, e.g. 0x64617461 gives "data". */
    public static String c(int type) {
        // Reads the bytes from most to least significant and makes each one a char, so the result
        // always has four chars.
        return "" + (char) ((type >> 24) & 0xFF) + (char) ((type >> 16) & 0xFF) + (char) ((type >> 8) & 0xFF) + (char) (type & 0xFF);
    }

    /**
     * Gives the same result as c.
     */
    public static String typeToString(int type) {
        return c(type);
    }
}
