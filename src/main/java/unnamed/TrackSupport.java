/*
 * A support level for a track with an optional width and height, derived from the flags of an
 * AdUnitConfig.
 */
package unnamed;

public final class TrackSupport {

    public final byte level;
   
    public final int width;
   
    public final int height;

    public TrackSupport(int support, int width, int height) {
        this.level = (byte) support;
        this.width = width;
        this.height = height;
    }

    public static TrackSupport fromFlags(AdUnitConfig eventListener) {
        // The flags are checked in order, so full support wins over partial and partial over
        // unsupported. Only the fallback level 1 carries the config's width and height; the other
        // levels use 0.
        if (eventListener.fullySupported)
            return new TrackSupport(3, 0, 0);
        if (eventListener.partiallySupported)
            return new TrackSupport(2, 0, 0);
        if (eventListener.unsupported)
            return new TrackSupport(0, 0, 0);
        
        return new TrackSupport(1, eventListener.width, eventListener.height);
    }

    public final boolean isFullySupported() {
        return level == 3;
    }
}
