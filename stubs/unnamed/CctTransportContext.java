// Stand-in for the Google datatransport CCT backend's context (its JSON encoder).
package unnamed;

public final class CctTransportContext {
    public final JsonPathCompiler holder;

    public CctTransportContext(JsonPathCompiler holder) {
        this.holder = holder;
    }
}
