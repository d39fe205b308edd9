/*
 * Holds NO_LOCALE (0); class loading builds two Locale objects and keeps neither.
 */
package unnamed;

import java.util.Locale;

public abstract class LocaleHolder {
    public static final int NO_LOCALE = 0;

    static {
        new Locale("", "");
        new Locale("", "");
    }
}
