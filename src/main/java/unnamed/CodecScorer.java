/*
 * Declares a single scoring method that takes an untyped candidate object.
 */
package unnamed;

/** Scores a decoder candidate for a format: 0 unusable, higher is better. */
public interface CodecScorer {
    int matches(Object candidate);
}
