// Stand-in for Firebase In-App Messaging's image data: its URL.
package unnamed;

public final class v3 {
    public final String imageUrl;

    public v3(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof v3 && imageUrl.equals(((v3) o).imageUrl);
    }

    @Override
    public int hashCode() {
        return imageUrl.hashCode();
    }
}
