// Stand-in for the Google datatransport CCT backend's data encoder holder.
package unnamed;

public final class JsonPathCompiler {
    public final Object value;

    public JsonPathCompiler(Object value) {
        this.value = value;
    }
}
