/*
 * Copies the four fields of a TlsSpecBuilder into final fields; DEFAULT_SPEC is built once, at
 * class load, from every CipherSuiteId and TLS 1.2.
 */
package unnamed;

/** What a TLS connection offers: its cipher suites, protocol versions and whether it sends TLS extensions. */
public final class TlsSpec {
    /** Modern TLS: every known cipher suite, TLS 1.2, with extensions. */
    public static final TlsSpec DEFAULT_SPEC;

    static {
        // The builder must be created with true, because with false the cipherSuites and
        // tlsVersions calls below would throw.
        TlsSpecBuilder builder = new TlsSpecBuilder(true);
        builder.cipherSuites(CipherSuiteId.values());
        builder.tlsVersions(ProtocolVersion.TLS_1_2);
        builder.supportsTlsExtensions = true;
        DEFAULT_SPEC = new TlsSpec(builder);
    }

    public final boolean tls;
    public final String[] cipherSuites;
    public final String[] tlsVersions;
    public final boolean supportsTlsExtensions;

    /**
     * The arrays are kept as the builder held them, not copied.
     */
    public TlsSpec(TlsSpecBuilder builder) {
        this.tls = builder.tls;
        this.cipherSuites = builder.cipherSuites;
        this.tlsVersions = builder.tlsVersions;
        this.supportsTlsExtensions = builder.supportsTlsExtensions;
    }
}
