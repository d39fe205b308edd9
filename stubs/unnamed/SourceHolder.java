// Stand-in for an event dispatcher of the player's internals (id: its media period), also read as a
// source that takes one observer per subscription.
package unnamed;

public abstract class SourceHolder {
    public Object id;

    public abstract void subscribe(Object observer);
}
