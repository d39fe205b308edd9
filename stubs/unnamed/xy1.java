// Stand-in for Firebase In-App Messaging's action: its URL and button text.
package unnamed;

import java.util.Objects;

public final class xy1 {
    public final String a;
    public final rm4 button;

    public xy1(String actionUrl, rm4 button) {
        this.a = actionUrl;
        this.button = button;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof xy1 && Objects.equals(a, ((xy1) o).a) && Objects.equals(button, ((xy1) o).button);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a) + Objects.hashCode(button);
    }
}
