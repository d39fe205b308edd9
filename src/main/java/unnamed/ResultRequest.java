/*
 * An empty type with no data or behaviour.
 */
package unnamed;

public final class ResultRequest {
}
