// Stand-in for the event-log transport's query functions; kind picks the query.
package unnamed;

public final class QueryCallback {
    public final byte kind;

    public QueryCallback(byte kind) {
        this.kind = kind;
    }
}
