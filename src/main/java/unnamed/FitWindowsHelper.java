/*
 * Static state shared by every caller: a cached Method and a flag for whether it has been looked
 * up yet.
 */
package unnamed;

import java.lang.reflect.Method;

/** View.computeFitSystemWindows, looked up once by reflection before API 29. */
public final class FitWindowsHelper {
    public static boolean initialized;
    public static Method computeFitSystemWindowsMethod;
}
