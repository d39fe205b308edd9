/*
 * Resource recipe used by q84: created for the first user and closed after the last one.
 */
package unnamed;

/** A shared resource: how to create an instance and how to close it. */
public interface p84 {
    Object create();

    void close(Object instance);
}
