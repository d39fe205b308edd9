/*
 * Function contract whose apply_2 may throw any checked exception.
 */
package unnamed;

/** A mapping function that may throw. */
public interface pp3 {
    Object apply_2(Object t) throws Exception;
}
