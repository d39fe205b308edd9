/*
 * The unit of posted work: whoever runs it calls execute, with no arguments and no result.
 */
package unnamed;

/** Work posted to run later. */
public interface WorkItem {
    void execute();
}
