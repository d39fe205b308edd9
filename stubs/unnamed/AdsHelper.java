// Stand-in for the ad SDK's lifecycle hooks on the player screens (banner/interstitial views pause and resume with them).
package unnamed;

public final class AdsHelper {
    public static void pause() {
    }

    public static void resume() {
    }

    public static void onPause() {
        pause();
    }

    public static void onStart() {
        resume();
    }
}
