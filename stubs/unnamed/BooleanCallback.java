// Stand-in for the Google Mobile Ads SDK's boolean flag callback.
package unnamed;

public interface BooleanCallback {
    void onFlagChanged(boolean enabled);
}
