/*
 * Holds a route's body; asActiveRequest is a checked downcast that yields this when it is an
 * ActiveRequest and null otherwise.
 */
package unnamed;

/** A route as the router knows it: the request body that describes it. */
public class RequestState {
    public final RequestBody body;

    public RequestState(RequestBody body) {
        this.body = body;
    }

    /** This route as an active (selectable) one, or null. */
    public ActiveRequest asActiveRequest() {
        return this instanceof ActiveRequest ? (ActiveRequest) this : null;
    }
}
