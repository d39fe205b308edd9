/*
 * Collects unrelated helpers: Java-to-Kotlin type names, null checks, a toString builder named
 * after the class, and an eager list transform. It also has readers for playback settings that let
 * the provider's overrides decide over the user's own stored choices. The settings readers take a
 * SettingsSession whose preferences field must be a SharedPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

/** Small shared checks and helpers. */
public final class ClassNames {
    private static final HashMap<String, String> KOTLIN_NAMES = new HashMap<>();

    static {
        String[][] names = {
                {"boolean", "Boolean"}, {"char", "Char"}, {"byte", "Byte"}, {"short", "Short"}, {"int", "Int"},
                {"float", "Float"}, {"long", "Long"}, {"double", "Double"},
                {"java.lang.Boolean", "Boolean"}, {"java.lang.Character", "Char"}, {"java.lang.Byte", "Byte"},
                {"java.lang.Short", "Short"}, {"java.lang.Integer", "Int"}, {"java.lang.Float", "Float"},
                {"java.lang.Long", "Long"}, {"java.lang.Double", "Double"}, {"java.lang.Object", "Any"},
                {"java.lang.String", "String"}, {"java.lang.CharSequence", "CharSequence"},
                {"java.lang.Throwable", "Throwable"}, {"java.lang.Cloneable", "Cloneable"},
                {"java.lang.Number", "Number"}, {"java.lang.Comparable", "Comparable"}, {"java.lang.Enum", "Enum"},
                {"java.lang.annotation.Annotation", "Annotation"}, {"java.lang.Iterable", "collections.Iterable"},
                {"java.util.Iterator", "collections.Iterator"}, {"java.util.Collection", "collections.Collection"},
                {"java.util.List", "collections.List"}, {"java.util.Set", "collections.Set"},
                {"java.util.ListIterator", "collections.ListIterator"}, {"java.util.Map", "collections.Map"},
                {"java.util.Map$Entry", "collections.Map.Entry"},
        };
        // Every Kotlin name gets the "kotlin." prefix, so "int" and "java.lang.Integer" both give
        // "kotlin.Int", and "java.util.List" gives "kotlin.collections.List".
        for (String[] name : names) KOTLIN_NAMES.put(name[0], "kotlin." + name[1]);
    }

    /** The Kotlin name of a Java class or primitive name, or null when Kotlin has none of its own. */
    public static String kotlinName(String javaName) {
        return KOTLIN_NAMES.get(javaName);
    }

    public static Object requireNonNull(Object value) {
        return Objects.requireNonNull(value);
    }

    /** For provided values, which must never be null. */
    public static Object checkNotNull(Object value) {
        // Throws NullPointerException with that message for null; otherwise returns the value.
        return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PollResult toStringHelper(Object self) {
        // Only the simple class name is used, so an anonymous class gives an empty name.
        return new PollResult(self.getClass().getSimpleName());
    }

    public static PollResult describe(Object self) {
        return toStringHelper(self);
    }

    public static PollResult stringHelper(Object self) {
        return toStringHelper(self);
    }

    /** A new list holding function applied to each element, in order. */
    public static List transform(List list, Function function) {
        // The copy is eager: function runs once per element right away, and later changes to list
        // do not show in the result.
        ArrayList result = new ArrayList(list.size());
        for (Object element : list) result.add(function.apply(element));
        return result;
    }

    /** The provider's audio_boost override, else the user's choice; off by default. */
    public static boolean isAudioBoostOn(SettingsSession prefs) {
        return prefs.getOverrides().getBoolean("audio_boost",
                ((SharedPreferences) prefs.preferences).getBoolean("audio_boost", false));
    }

    /** The night mode row shows unless the provider turns the feature off. */
    public static boolean isNightModeSupported(SettingsSession prefs) {
        try {
            return prefs.getOverrides().isEnabled("night_mode");
        } catch (Exception e) {
            // If reading the overrides throws, the row still shows.
            return true;
        }
    }

    /** Catch-up (archive) playback is offered while the catchup feature is on. */
    public static boolean supportsArchive(SettingsSession settings) {
        return settings.getFeatures().isEnabled("catchup");
    }

    /** The audio delay in ms: the user's audio_delay_ms unless the provider sets it. */
    public static int getAudioDelayMs(Context context, SettingsSession prefs) {
        return prefs.getOverrides().overrideInt(((SharedPreferences) prefs.preferences).getInt("audio_delay_ms", 0), "audio_delay_ms");
    }

    /** The night mode row shows while night mode is offered (PlaybackController.mode 1 off, 2 on). */
    public static boolean hasStatusLine(int mode) {
        // Only mode 0 hides the row.
        return mode != 0;
    }

    /** The volume boost stays off while night mode's compressor and limiter run. */
    public static boolean allowsLoudness(int mode) {
        // Only mode 2 blocks the boost.
        return mode != 2;
    }
}
