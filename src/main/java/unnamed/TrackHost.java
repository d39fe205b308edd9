/*
 * A single lookup from id and type to a SampleOutput.
 */
package unnamed;

/** Hands out the output of a track by id and track type. */
public interface TrackHost {
    SampleOutput track(int id, int type);
}
