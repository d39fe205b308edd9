/*
 * Maps each supported TLS version to the protocol name Java's SSL sockets accept.
 */
package unnamed;

/** TLS protocol versions, with the name SSLSocket.setEnabledProtocols takes. */
public enum ProtocolVersion {
    TLS_1_2("TLSv1.2");

    public final String javaName;

    ProtocolVersion(String javaName) {
        this.javaName = javaName;
    }
}
