// Stand-in for the HTTP client's immutable headers, built from a header builder.
package unnamed;

public final class HeaderSet {
    public final HeaderBuilder source;

    public HeaderSet(HeaderBuilder builder) {
        this.source = builder;
    }
}
