/*
 * By default, update just calls run again and getResult returns null.
 */
package unnamed;

/** A unit of work: run does it, update runs it again for fresh state, getResult gives its outcome. */
public interface Task extends Runnable {
    default void update() {
        run();
    }

    default Object getResult() {
        return null;
    }
}
