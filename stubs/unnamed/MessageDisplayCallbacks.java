// Stand-in for the in-app messaging SDK's display callbacks.
package unnamed;

public interface MessageDisplayCallbacks {
}
