// Stand-in for Firebase In-App Messaging's consumer of a callback value.
package unnamed;

public interface Dispatcher {
    void accept(Object value);
}
