/*
 * A plain flag holder. The three-argument constructor sets the category tab flags, the a, b and c
 * flags are set directly, and a() builds an OffloadSupport from a, b and c in that order.
 */
package unnamed;

/**
 * Two option sets under one name. The category tabs of a list screen: favourites ("01"),
 * continue watching ("00") and an all-titles tab. And the audio offload answer being built:
 * a supported, b gapless, c speed change, made into an OffloadSupport by a().
 */
public final class FilterOptions {
    public boolean withCategory01;
    public boolean withCategory00;
    public boolean withAllCategory;
    public boolean a;
    public boolean b;
    public boolean c;

    public FilterOptions() {
    }

    public FilterOptions(boolean favourites, boolean continueWatching, boolean allTitles) {
        this.withCategory01 = favourites;
        this.withCategory00 = continueWatching;
        this.withAllCategory = allTitles;
    }

    public OffloadSupport a() {
        return new OffloadSupport(a, b, c);
    }
}
