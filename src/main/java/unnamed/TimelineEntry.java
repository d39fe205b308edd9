/*
 * Accessors for a child's timeline and its identifying uid.
 */
package unnamed;

/** A child of a concatenation: its timeline and its uid. */
public interface TimelineEntry {
    Timestamp getTimeline();

    Object getUid();
}
