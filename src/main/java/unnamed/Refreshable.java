/*
 * Three independent no-argument calls; close ends the object's use.
 */
package unnamed;

/** Something that can be refreshed or reloaded, and closed when done. */
public interface Refreshable {
    void refresh();

    void reload();

    void close();
}
