// Stand-in for the audio sink's offload answer (ExoPlayer's AudioOffloadSupport).
package unnamed;

public final class OffloadSupport {
    /** Not supported. */
    public static final OffloadSupport d = new OffloadSupport(false, false, false);
    public final boolean supported;
    public final boolean gapless;
    public final boolean speedChange;

    public OffloadSupport(boolean supported, boolean gapless, boolean speedChange) {
        this.supported = supported;
        this.gapless = gapless;
        this.speedChange = speedChange;
    }
}
