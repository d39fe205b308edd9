/*
 * Single accessor that returns the job an implementer is attached to.
 */
package unnamed;

/** A link that leads to a job. */
public interface JobLink {
    BaseJob getJob();
}
