/*
 * Immutable holder that pairs a single int code with GeneralUtils behaviour.
 */
package unnamed;

public final class CodeHolder extends GeneralUtils {
    public final int code;

    public CodeHolder(int v) {
        this.code = v;
    }
}
