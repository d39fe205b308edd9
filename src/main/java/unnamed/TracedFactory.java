/*
 * One method that takes the container and returns the built component as an Object.
 */
package unnamed;

/** Builds a component from its dependency container. */
public interface TracedFactory {
    Object runTraced(DependencyContainer container);
}
