// Stand-in for the event-log transport's upload task: the store it reads and the holder it updates.
package unnamed;

public final class QueryTask {
    public final Object store;
    public final Object matcher;

    public QueryTask(Object store, Object matcher) {
        this.store = store;
        this.matcher = matcher;
    }
}
