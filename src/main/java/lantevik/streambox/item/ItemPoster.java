/*
 * Immutable holder of one image string, returned unchanged by getImage.
 */
package lantevik.streambox.item;

public final class ItemPoster {

    private final String image;

    public ItemPoster(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
