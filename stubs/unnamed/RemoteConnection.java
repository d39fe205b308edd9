// Stand-in for a Play services remote connection handed to a ConnectionCallback.
package unnamed;

public interface RemoteConnection {
}
