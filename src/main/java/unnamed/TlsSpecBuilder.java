/*
 * Gathers TLS settings as string names for TlsSpec's constructor; the copy constructor starts from
 * an existing spec, and the setters return the builder so calls chain.
 */
package unnamed;

/** Builds a TlsSpec, starting from a copy of another one. */
public final class TlsSpecBuilder {
    /**
     * Fixed at construction; a cleartext (false) builder rejects both setters with
     * IllegalStateException.
     */
    public final boolean tls;
    public String[] cipherSuites;
    public String[] tlsVersions;
    public boolean supportsTlsExtensions;

    public TlsSpecBuilder(boolean tls) {
        this.tls = tls;
    }

    public TlsSpecBuilder(TlsSpec spec) {
        this.tls = spec.tls;
        this.cipherSuites = spec.cipherSuites;
        this.tlsVersions = spec.tlsVersions;
        this.supportsTlsExtensions = spec.supportsTlsExtensions;
    }

    /**
     * Replaces the whole list with the enum constant names, so an earlier call is lost; on a
     * builder copied from a spec, the spec's own array is left as it was.
     */
    public final TlsSpecBuilder cipherSuites(CipherSuiteId... suites) {
        if (!tls) {
            throw new IllegalStateException("no cipher suites for cleartext connections");
        }
        String[] names = new String[suites.length];
        for (int i = 0; i < suites.length; i++) {
            names[i] = suites[i].name();
        }
        this.cipherSuites = names;
        return this;
    }

    public final TlsSpecBuilder tlsVersions(ProtocolVersion... versions) {
        if (!tls) {
            throw new IllegalStateException("no TLS versions for cleartext connections");
        }
        String[] names = new String[versions.length];
        for (int i = 0; i < versions.length; i++) {
            names[i] = versions[i].javaName;
        }
        this.tlsVersions = names;
        return this;
    }
}
