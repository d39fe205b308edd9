// Stand-in for the Cast SDK's listener told when a media request finishes.
package unnamed;

public interface RequestProgressListener {
    void onRequestFinished(String namespace, long requestId, int statusCode, long startTime, long endTime);
}
