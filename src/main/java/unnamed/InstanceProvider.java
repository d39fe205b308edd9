/*
 * of captures the instance in a lambda, so each get returns that same object, null included.
 */
package unnamed;

/** Hands out an instance; of() wraps one that exists already. */
public interface InstanceProvider {
    Object get();

    static InstanceProvider of(Object instance) {
        return () -> instance;
    }
}
