/*
 * One method, toMap, that exposes the statistics as a map object.
 */
package unnamed;

/** Statistics that can be read as a map. */
public interface StatsBase {
    Object toMap();
}
