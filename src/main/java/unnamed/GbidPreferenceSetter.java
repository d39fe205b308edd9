package unnamed;

/**
 * Writes the "is_gbid" flag into the first or the second bundle of a {@link BundleHolder}.
 */
public final class GbidPreferenceSetter implements BundleWriter {

    /**
     * The same key and value are used whichever bundle is written.
     */
    public final boolean isGbid;

    public GbidPreferenceSetter(boolean isGbid) {
        this.isGbid = isGbid;
    }

    @Override
    public void writeFirst(Object c) {
        ((BundleHolder) c).first.putBoolean("is_gbid", isGbid);
    }

    @Override
    public void writeSecond(Object c) {
        ((BundleHolder) c).second.putBoolean("is_gbid", isGbid);
    }
}
