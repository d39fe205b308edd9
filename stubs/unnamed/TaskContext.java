// Stand-in for two SDK holders: kind 4 Firebase datatransport's event builder (name, code, times, payload, extras),
// and a session's ad task context (its executor provider, listener source and event sink).
package unnamed;

public final class TaskContext {
    public final byte kind;
    public Object holder;
    public Object preferences;
    public Object editor;
    public Object context;
    public Object cache;
    public Object extra;

    public TaskContext(byte kind) {
        this.kind = kind;
    }

    public TaskContext(SettingsSession session) {
        this.kind = 0;
        this.holder = session;
    }

    public EventPayload build() {
        return new EventPayload(holder, preferences, context, cache, editor, extra);
    }
}
