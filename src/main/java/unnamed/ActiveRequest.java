/*
 * Extends RequestState with fixed ids and two fields that update() and updateRequests() replace
 * whole.
 */
package unnamed;

import java.util.ArrayList;

/** A route with its provider's id and its unique id; keeps the latest description and member routes. */
public final class ActiveRequest extends RequestState {
    public final String id;
    public final String uniqueId;
    public ResponseBody description;
    public ArrayList members = new ArrayList();

    public ActiveRequest(RequestBody body, String id, String uniqueId) {
        super(body);
        this.id = id;
        this.uniqueId = uniqueId;
    }

    /**
     * Replaces the stored description rather than merging into it.
     */
    public void update(ResponseBody description) {
        this.description = description;
    }

    public void updateRequests(ArrayList members) {
        // A null list becomes an empty one, so members is never null.
        this.members = members == null ? new ArrayList() : members;
    }
}
