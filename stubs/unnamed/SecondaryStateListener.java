// Stand-in for a second Google Mobile Ads SDK listener of a boolean state.
package unnamed;

public interface SecondaryStateListener {
    void onStateChanged(boolean enabled);
}
