/*
 * Two ways to get a Source: with no arguments, or from a request plus options.
 */
package unnamed;

/** Makes sources: the default one, or one for a request with options. */
public interface SourceFactory {
    Source createDefault();

    Source create(SourceRequest request, SourceOptions options);
}
