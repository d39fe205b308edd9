/*
 * Implementations report their type as a raw Class through getJavaClass.
 */
package unnamed;

/** A type known by its Java class. */
public interface TypeReference {
    Class getJavaClass();
}
