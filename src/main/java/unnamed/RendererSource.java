/*
 * One-method source returning an array of StreamExtractor instances.
 */
package unnamed;

/** Builds the extractors for one format. */
public interface RendererSource {
    StreamExtractor[] createRenderers();
}
