package unnamed;

import android.graphics.drawable.Icon;

public final class IconResHelper {
    public static String getResPackage(Object icon) {
        return ((Icon) icon).getResPackage();
    }
}
