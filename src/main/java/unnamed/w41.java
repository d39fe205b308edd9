/*
 * O returns a jq4 for the given track id and type.
 */
package unnamed;

/** Receives the tracks an extractor finds. */
public interface w41 {
    jq4 O(int id, int type);
}
