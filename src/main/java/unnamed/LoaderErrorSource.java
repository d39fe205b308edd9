/*
 * Lets a caller surface a stored load failure by throwing it.
 */
package unnamed;

/** Throws the error that stopped a load, if any. */
public interface LoaderErrorSource {
    void maybeThrowError();
}
