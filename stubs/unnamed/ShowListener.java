// Stand-in for the ad SDK's listener told when a full-screen ad is shown.
package unnamed;

public interface ShowListener {
    void onShown();
}
