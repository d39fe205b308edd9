/*
 * Extractor output contract: O returns the jq4 for a track, given its id and type.
 */
package unnamed;

/** Receives the tracks an extractor finds and how the media can be sought. */
public interface pf5 {
    jq4 O(int id, int type);

    void endTracks();

    void seekMap(UnseekableSeekMap seekMap);
}
