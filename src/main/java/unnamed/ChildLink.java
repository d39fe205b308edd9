/*
 * Lets a child job reach the parent job it is attached to, through getJob.
 */
package unnamed;

/** A child job's link to its parent job. */
public final class ChildLink implements ParentLink, JobLink {

    public final BaseJob parent;

    public ChildLink(BaseJob parent) {
        this.parent = parent;
    }

    @Override
    public BaseJob getJob() {
        return parent;
    }
}
