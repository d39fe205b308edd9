package unnamed;

/** Bitmap color format preference. */
public enum BitmapConfigPreference {
    /**
     * ARGB_8888 stores 4 bytes per pixel with alpha; RGB_565 stores 2 bytes without alpha.
     */
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final BitmapConfigPreference DEFAULT = PREFER_ARGB_8888;
}
