// Stand-in for the ads SDK's query info callback.
package unnamed;

public interface QueryInfoListener {
    void onFailure(String error);
}
