/*
 * Implementers both supply the output and react to a failed engine load.
 */
package unnamed;

/** Hands out an output; told when loading the engine behind it failed. */
public interface OutputProvider {
    OutputImpl getOutput();

    void onEngineLoadFailed();
}
