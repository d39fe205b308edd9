// Stand-in for the Play services API client's handler of queued client requests.
package unnamed;

public interface RequestSequencer {
}
