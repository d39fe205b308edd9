/*
 * An empty type that ResultOwner keeps, one per tag.
 */
package unnamed;

public final class ResultPayload {
}
