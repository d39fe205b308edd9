package unnamed;

/** How a live window is played back: its place relative to the live edge. */
public final class AdPlaybackHolder {
}
