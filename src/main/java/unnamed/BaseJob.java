/*
 * Each job keeps a volatile link to its parent; initParent sets it to a ChildLink wrapping the
 * parent, or to null for a root. The field's offset is found once at class load so that Unsafe can
 * read or swap parentLink directly.
 */
package unnamed;

/** A job in a tree of jobs; parentLink (read through Unsafe at PARENT_OFFSET) leads to its parent. */
public abstract class BaseJob {

    public static final long PARENT_OFFSET;

    static {
        try {
            // If the field lookup fails, class initialisation aborts, so renaming parentLink stops
            // every job class from loading.
            PARENT_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(BaseJob.class.getDeclaredField("parentLink"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public volatile ParentLink parentLink;

    public BaseJob(boolean active) {
    }

    public final void initParent(BaseJob parent) {
        parentLink = parent == null ? null : new ChildLink(parent);
    }

    /** Whether this job handles its children's failures itself. */
    public boolean isHeadNode() {
        return true;
    }

    /** Whether cancelling this job completes it at once. */
    public boolean isSentinel() {
        return false;
    }
}
