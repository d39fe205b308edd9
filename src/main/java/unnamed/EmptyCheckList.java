/*
 * A job that is always a sentinel and works out once, in its constructor, whether it sits under a
 * head node. After initParent(null) it reads its own parent link through Unsafe, follows ChildLink
 * parents upward, and stores the outcome in headNode, which isHeadNode returns unchanged.
 */
package unnamed;

import sun.misc.Unsafe;

public class EmptyCheckList extends BaseJob implements CompletableHandle {
    public final boolean headNode;

    public EmptyCheckList() {
        super(true);
        boolean result = true;
        initParent(null);
        Unsafe unsafe = UnsafeHolder.UNSAFE;
        long offset = BaseJob.PARENT_OFFSET;
        // Walks up the parent chain: true once an ancestor is a head node, false when the chain breaks
        ParentLink parentLink = (ParentLink) unsafe.getObjectVolatile(this, offset);
        JobLink link;
        if (parentLink instanceof ChildLink) {
            link = (ChildLink) parentLink;
        } else {
            link = null;
        }
        if (link != null) {
            JobLink parentJobLink;
            // Each step reads the current job's parent field with a volatile Unsafe read at the
            // same PARENT_OFFSET used for this object.
            for (BaseJob job = link.getJob(); !job.isHeadNode(); job = parentJobLink.getJob()) {
                ParentLink nextLink = (ParentLink) UnsafeHolder.UNSAFE.getObjectVolatile(job, offset);
                if (nextLink instanceof ChildLink) {
                    parentJobLink = (ChildLink) nextLink;
                } else {
                    parentJobLink = null;
                }
                if (parentJobLink == null) {
                    boolean none = false;
                    headNode = none;
                    return;
                }
            }
            headNode = result;
            return;
        }
        // Reached only when this object's own parent link is not a ChildLink.
        result = false;
        headNode = result;
    }

    @Override public final boolean isHeadNode() {
        return headNode;
    }

    @Override public final boolean isSentinel() {
        return true;
    }
}
