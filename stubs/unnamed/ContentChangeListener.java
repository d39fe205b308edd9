// Stand-in for the ad SDK's listener told when a MediaView's content changes.
package unnamed;

public interface ContentChangeListener {
    void onContentChanged();
}
