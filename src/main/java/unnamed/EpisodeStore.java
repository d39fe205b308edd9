/*
 * An empty final class with no fields or methods, which nothing can subclass.
 */
package unnamed;

public final class EpisodeStore {
}
