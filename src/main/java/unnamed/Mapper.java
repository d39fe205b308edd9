/*
 * Function from one object to another that may throw a checked exception.
 */
package unnamed;

/** Maps an item to a value; may throw. */
public interface Mapper {
    Object apply(Object t) throws Exception;
}
