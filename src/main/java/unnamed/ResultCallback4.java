/*
 * Two-method contract: readNext yields the next Sample, getSource a SampleQueue.
 */
package unnamed;

/** Finds the connection for a call, from its route planner. */
public interface ResultCallback4 {
    Sample readNext();

    SampleQueue getSource();
}
