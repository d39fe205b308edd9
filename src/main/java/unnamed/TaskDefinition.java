/*
 * Holds only the fixed queue name.
 */
package unnamed;

/** A named queue of tasks of the task runner. */
public final class TaskDefinition {
    public final String name;

    public TaskDefinition(String name) {
        this.name = name;
    }
}
