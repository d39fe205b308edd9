/*
 * Immutable menu choice holding a title, an int resource id for its logo, and a boxed Boolean flag
 * that, unlike a primitive, can be null.
 */
package lantevik.streambox.item;

public final class ItemSelect {

    private final String title;
    private final int logoResId;
    private final Boolean isMore;

    public ItemSelect(String title, int logoResId, Boolean isMore) {
        this.title = title;
        this.logoResId = logoResId;
        this.isMore = isMore;
    }

    public String getTitle() {
        return title;
    }

    public int getLogoResId() {
        return logoResId;
    }

    public Boolean getIsMore() {
        return isMore;
    }
}
