/*
 * Carries the resume decision from LiveResolver to its caller.
 */
package unnamed;

import java.util.List;

/** Where the launcher resumes live TV: status 2 plays items[index] (channels of categoryId), 1 opens the live list, 0 nothing. */
public final class LiveStreamResult {
    public final int status;
    /**
     * An empty string unless status is 2.
     */
    public final Object categoryId;
    public final List items;
    /**
     * -1 unless status is 2; then the match's position within items.
     */
    public final int index;

    public LiveStreamResult(int status, Object categoryId, List items, int index) {
        this.status = status;
        this.categoryId = categoryId;
        this.items = items;
        this.index = index;
    }
}
