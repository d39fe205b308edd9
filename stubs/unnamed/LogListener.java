// Stand-in for the push SDK's log listener.
package unnamed;

public interface LogListener {
}
