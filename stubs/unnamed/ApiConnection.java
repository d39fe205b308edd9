// Stand-in for a Play services API client's connection to its service.
package unnamed;

public interface ApiConnection {
    void disconnect();
}
