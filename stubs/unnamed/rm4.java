// Stand-in for Firebase In-App Messaging's text: content and hex colour.
package unnamed;

import java.util.Objects;

public final class rm4 {
    public final String text;
    public final String hexColor;

    public rm4(String text, String hexColor) {
        this.text = text;
        this.hexColor = hexColor;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof rm4 && Objects.equals(text, ((rm4) o).text) && hexColor.equals(((rm4) o).hexColor);
    }

    @Override
    public int hashCode() {
        return (text == null ? 0 : text.hashCode()) + hexColor.hashCode();
    }
}
