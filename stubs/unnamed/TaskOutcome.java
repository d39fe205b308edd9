// Stand-in for a Play services task's outcome.
package unnamed;

public interface TaskOutcome {
    boolean succeeded();

    Object result();
}
