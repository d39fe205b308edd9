package unnamed;

/** The TLS versions and cipher suites a connection may use. */
public final class z80 {
}
