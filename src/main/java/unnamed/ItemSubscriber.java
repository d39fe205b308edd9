/*
 * Marker subtype of DownstreamSubscriber that adds no methods of its own.
 */
package unnamed;

public interface ItemSubscriber extends DownstreamSubscriber {
}
