/*
 * Identifies a period requested from a media source; it has no fields.
 */
package unnamed;

public final class MediaSourceId {
}
