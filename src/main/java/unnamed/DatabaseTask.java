/*
 * One call runs the work against the given database and returns its result.
 */
package unnamed;

/** Work done with an open database. */
public interface DatabaseTask {
    Object applySchema(Object database);
}
