// Stand-in for the ad SDK's listener of signal refresh requests.
package unnamed;

public interface RefreshListener {
    void onRefresh();
}
