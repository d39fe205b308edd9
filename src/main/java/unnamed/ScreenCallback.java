package unnamed;

/** Told which multi-screen layout was picked (0 to 4), or that the picker was backed out of. */
public interface ScreenCallback {
    void onScreenSelected(int screen);

    void onBack();
}
