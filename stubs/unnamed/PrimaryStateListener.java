// Stand-in for a Google Mobile Ads SDK listener of a boolean state.
package unnamed;

public interface PrimaryStateListener {
    void onStateChanged(boolean enabled);
}
