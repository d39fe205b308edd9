// Stand-in for the media session's implementation: its player and the requests of controllers.
package unnamed;

public abstract class SessionCore {
    public ThreadCheckedPlayer player;

    public abstract void dispatchRequest(ControllerHandle controller);

    public abstract FutureResult addMediaItems(Object controller, Object items);
}
