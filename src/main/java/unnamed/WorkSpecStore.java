/*
 * Reads and writes a work spec's state code by id; setState takes the state first.
 */
package unnamed;

/** The stored work specs: the state of each, by id (3 succeeded, 4 failed, 6 cancelled). */
public interface WorkSpecStore {
    int getState(String id);

    void setState(int state, String id);
}
