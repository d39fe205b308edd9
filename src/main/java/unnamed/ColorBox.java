/*
 * Describes one box of a palette quantizer as an index range into the owner's color list. It
 * recomputes the box's pixel population and per-channel bounds whenever fitBox runs.
 */
package unnamed;

/**
 * A box of the palette quantizer: the index range [lowerIndex, upperIndex] of its owner's color list
 * (holder, RGB555 values), with its pixel count and channel bounds (5-bit) from the owner's histogram.
 */
public final class ColorBox {
    public final SettingsSession owner;
    public int lowerIndex;
    public int upperIndex;
    public int population;
    public int minRed, maxRed, minGreen, maxGreen, minBlue, maxBlue;

    public ColorBox(SettingsSession owner, int lowerIndex, int upperIndex) {
        this.owner = owner;
        this.lowerIndex = lowerIndex;
        this.upperIndex = upperIndex;
        fitBox();
    }

    /** Recomputes the population and the bounds over the current index range. */
    public void fitBox() {
        int[] colors = (int[]) owner.holder;
        int[] histogram = (int[]) owner.preferences;
        minRed = minGreen = minBlue = Integer.MAX_VALUE;
        maxRed = maxGreen = maxBlue = Integer.MIN_VALUE;
        population = 0;
        for (int i = lowerIndex; i <= upperIndex; i++) {
            int color = colors[i];
            // The population adds each color's histogram count, indexed by the packed color value
            // itself.
            population += histogram[color];
            // Unpacks RGB555: red is bits 10 to 14, green bits 5 to 9 and blue bits 0 to 4, so
            // 0x7FFF gives 31, 31, 31.
            int r = color >> 10 & 0x1f, g = color >> 5 & 0x1f, b = color & 0x1f;
            minRed = Math.min(minRed, r);
            maxRed = Math.max(maxRed, r);
            minGreen = Math.min(minGreen, g);
            maxGreen = Math.max(maxGreen, g);
            minBlue = Math.min(minBlue, b);
            maxBlue = Math.max(maxBlue, b);
        }
    }

    public int volume() {
        // Counts inclusive levels per channel. Red 2 to 5, green 0 to 0 and blue 1 to 3 give 4*1*3
        // = 12.
        return (maxRed - minRed + 1) * (maxGreen - minGreen + 1) * (maxBlue - minBlue + 1);
    }
}
