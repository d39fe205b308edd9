// Stand-in for the ad SDK's full-screen ad owner: its tracking session and its teardown.
package unnamed;

public class HideOwner {
    public final HideSession session;

    public HideOwner(HideSession session) {
        this.session = session;
    }

    public void onDestroy() {
    }
}
