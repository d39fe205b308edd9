/*
 * Static helpers that share no fields apart from the public constants. They build tab category
 * lists, clamp and format millisecond offsets, guard numeric strings, convert an IconCompat to a
 * platform Icon, fold ASCII case, rewrite ad URLs and read integer or text attributes from a
 * ByteArrayReader. The expiry reminder reads the stored expiry through getExpiryDate and checks a
 * day window and a once-per-day marker; it then either shows a dialog or runs the caller's
 * Runnable at once. Ad rewriting goes through appendDeviceIds and then appendQueryParam, and the
 * uint8 parser builds on parseIntData.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;
import androidx.versionedparcelable.ParcelImpl;

import com.z4iptv.player.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class AppUtils
{
    public static final String[] interpolatorNames = new String[] { "standard", "accelerate", "decelerate", "linear" };
    public static final Object lock = new Object();
    public static final ByteMarker marker = new ByteMarker((byte) 27);
    /**
     * Five flags in this order; all pass -1 and 1L, and only el_capitan passes false as the last
     * argument.
     */
    public static final FeatureFlag[] featureFlags = {
        new FeatureFlag("usage_and_diagnostics_listener", -1, 1L, true),
        new FeatureFlag("usage_and_diagnostics_consents", -1, 1L, true),
        new FeatureFlag("usage_and_diagnostics_check_consents", -1, 1L, true),
        new FeatureFlag("usage_and_diagnostics_settings_access", -1, 1L, true),
        new FeatureFlag("el_capitan", -1, 1L, false) };

    /**
     * With an empty list the index is the position of "01", or 0 when it is absent, and the third
     * argument is true if any flag is set; otherwise the index is categories.size(), one past the
     * last key. Example: withCategory00 and withCategory01 without withAllCategory give [00, 01,
     * 02, 03] and index 1.
     */
    public static FilterResult buildTabState(final FilterOptions options, final boolean firstFlag, final boolean secondFlag, final boolean thirdFlag, final ArrayList list) {
        final boolean with01 = options.withCategory01;
        final ArrayList categories = new ArrayList(4);
        // In this layout withCategory00 is ignored and z4_all always comes last; neither layout
        // adds more than the four slots reserved.
        if (options.withAllCategory) {
            if (with01) {
                categories.add("01");
            }
            categories.add("02");
            categories.add("03");
            categories.add("z4_all");
        }
        else {
            if (options.withCategory00) {
                categories.add("00");
            }
            if (with01) {
                categories.add("01");
            }
            categories.add("02");
            categories.add("03");
        }
        if (list.isEmpty()) {
            final boolean anyFlag = (firstFlag || secondFlag) || thirdFlag;
            final int index = categories.indexOf("01");
            return new FilterResult(categories, (index >= 0) ? index : 0, anyFlag, true);
        }
        return new FilterResult(categories, categories.size(), true, false);
    }

    /**
     * A string over 10000 characters always has more than 30, so the substring for the message
     * cannot go out of range.
     */
    public static void checkNumberLength(final String str) {
        if (str.length() > 10000) {
            throw new NumberFormatException("Number string too large: " + str.substring(0, 30) + "...");
        }
    }

    /**
     * Clamps into -1000..1000, then rounds to the nearest multiple of 25. Example: 37 gives 1.48,
     * rounded to 1, so 25; 38 gives 50; -37 gives -25; 1012 gives 1000; -12 to 12 give 0.
     */
    public static int roundToStep(final int val) {
        final int min = Math.min(1000, val);
        int max;
        if (-1000 > min) {
            max = -1000;
        }
        else {
            max = min;
        }
        return Math.round(max / 25.0f) * 25;
    }

    /**
     * Returns 0 when exp_date is missing, blank, "0" or unparsable, because every exception is
     * swallowed; showExpiryReminder treats the value as seconds.
     */
    public static long getExpiryDate(final Activity activity) {
        try {
            new DispatchHolder(activity);
            final SharedPreferences sharedPreferences = activity.getSharedPreferences("APPLICATION_ID_sp_lantevik", 0);
            sharedPreferences.edit();
            activity.getApplicationContext();
            final String string = sharedPreferences.getString("exp_date", "0");
            if (string != null && !string.trim().isEmpty() && !string.trim().equals("0")) {
                return Long.parseLong(string.trim());
            }
        }
        catch (Exception ex) {}
        return 0L;
    }

    /**
     * An empty list passes; any element makes it throw what StringUtil.unexpectedElement builds
     * from the fresh iterator.
     */
    public static void checkNoMoreElements(final List list) {
        final Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            throw StringUtil.unexpectedElement(iterator);
        }
    }

    /**
     * Returns null when the nested bundle is missing or on any RuntimeException; the Invalid
     * parcel exception is one as well, so a non-ParcelImpl value also ends in null.
     */
    public static SessionTokenCompat getSessionToken(final Bundle bundle) {
        try {
            final Bundle bundle2 = bundle.getParcelable("android.support.v4.media.session.SESSION_TOKEN2");
            if (bundle2 != null) {
                bundle2.setClassLoader(AppUtils.class.getClassLoader());
                final Parcelable parcelable = bundle2.getParcelable("");
                if (parcelable instanceof ParcelImpl) {
                    return ((ParcelImpl) parcelable).getVersionedParcel();
                }
                throw new IllegalArgumentException("Invalid parcel");
            }
        }
        catch (RuntimeException ex) {}
        return null;
    }

    /**
     * Bytes are signed, so continuation bytes 0x80 to 0xBF are -128 to -65 and give false, while
     * ASCII and lead bytes give true. Example: 0xBF is -65, false; 0xC3 is -61, true.
     */
    public static boolean isNotUtf8Continuation(final byte b) {
        return b > -65;
    }

    /**
     * A positive step goes to wrapInt with a "+" prefix, a negative one to appendIntTo as its
     * magnitude; anything that rounds to 0, such as 12 or -12, gives an empty string.
     */
    public static String formatSignedOffset(final int offset) {
        final int roundToStep = roundToStep(offset);
        if (roundToStep > 0) {
            return StringConcat.wrapInt("+", roundToStep, "");
        }
        if (roundToStep < 0) {
            return StringConcat.appendIntTo(-roundToStep, "", new StringBuilder(""));
        }
        return "";
    }

    /** An audio delay label: "+150 ms", "-150 ms", "0 ms". */
    public static String formatDelay(final int delayMs) {
        return (delayMs > 0 ? "+" : "") + delayMs + " ms";
    }

    public static int getSeconds(final int ms) {
        return ms / 1000;
    }

    /** Keeps the server address a notification poll hands out (ext) with the app version and language it came for; an empty one changes nothing. */
    public static void applyServerUrl(final Context context, final String url, final String appVersion, final String language) {
        if (url == null || url.isEmpty()) {
            return;
        }
        context.getSharedPreferences("z4_notify", Context.MODE_PRIVATE).edit()
                .putString("server_url", url).putString("server_url_appv", appVersion).putString("server_url_lang", language).apply();
    }

    /**
     * Days left is the truncated whole number of days from now to the stored expiry, both in
     * seconds, or -1 without a stored expiry. A finishing activity, conditions not met or any
     * exception all run the Runnable directly.
     */
    public static void showExpiryReminder(final Activity activity, final Runnable runnable) {
        try {
            if (activity.isFinishing()) {
                runnable.run();
                return;
            }
            final long expiryDate = getExpiryDate(activity);
            long daysLeft;
            if (expiryDate <= 0L) {
                daysLeft = -1L;
            }
            else {
                // Example: 3 days and 5 hours ahead gives (259200 + 18000) / 86400 = 3; 5 hours in
                // the past gives -18000 / 86400 = 0, as long division truncates toward zero.
                daysLeft = (expiryDate - System.currentTimeMillis() / 1000L) / 86400L;
            }
            final NotificationCenter instance = NotificationCenter.instance;
            final boolean alreadyExpired = expiryDate > 0L && instance != null && instance.hasExpiryForDay(expiryDate);
            int remoteInt;
            // The window in days comes from the center's remote setting or, without a center, a
            // new SettingsSession, clamped to 0..14, so 30 becomes 14 and -2 becomes 0; any
            // exception gives 3.
            try {
                final NotificationCenter instance2 = NotificationCenter.instance;
                if (instance2 != null) {
                    remoteInt = instance2.getRemoteInt(3, "notif_t_line_expiry");
                    if (remoteInt <= 14) {
                        if (remoteInt < 0) {
                            remoteInt = 0;
                        }
                    }
                    else {
                        remoteInt = 14;
                    }
                }
                else {
                    remoteInt = new SettingsSession(activity, (byte) 1).getSettings().getInt(3, "notif_t_line_expiry");
                    if (remoteInt <= 14) {
                        remoteInt = Math.max(0, remoteInt);
                    }
                    else {
                        remoteInt = 14;
                    }
                }
            }
            catch (Exception ex) {
                remoteInt = 3;
            }
            final long today = System.currentTimeMillis() / 86400000L;
            final boolean shownToday = activity.getSharedPreferences("z4k_expiry_reminder", 0).getLong("last_shown_day", -1L) == today;
            // Needs 0 <= daysLeft <= window, a non-zero window, no show on the same UTC day number
            // and no entry for this expiry in the center. Example: window 3 and daysLeft 2 shows;
            // 4 or -1 runs the Runnable.
            if (daysLeft >= 0L && remoteInt > 0 && daysLeft <= remoteInt && !shownToday && !alreadyExpired) {
                final long shownDay = System.currentTimeMillis() / 86400000L;
                // Recorded before showing, so a failure further on still counts as shown today.
                activity.getSharedPreferences("z4k_expiry_reminder", 0).edit().putLong("last_shown_day", shownDay).apply();
                final String s = (daysLeft == 0L) ? activity.getString(R.string.subscription_expiring_today) : activity.getString(R.string.subscription_expiring_days, (int) daysLeft);
                final String string = activity.getString(R.string.subscription_expiring_title);
                if (instance != null && expiryDate > 0L) {
                    try {
                        instance.addAndShow(NotificationCenter.buildExpiryNotification(expiryDate, System.currentTimeMillis() / 1000L, string, s));
                    }
                    catch (Exception ex2) {
                    }
                }
                final AlertDialogBuilder builder = new AlertDialogBuilder(activity, R.style.ThemeDialog);
                builder.setTitle(R.string.subscription_expiring_title);
                final DialogParams params = builder.params;
                params.message = s;
                params.cancelable = false;
                final AlertDialogBuilder setPositiveButton = builder.setPositiveButton(R.string.remind_later, new DialogListener(runnable, (byte) 1));
                new DispatchHolder(activity);
                final SharedPreferences sharedPreferences = activity.getSharedPreferences("APPLICATION_ID_sp_lantevik", 0);
                sharedPreferences.edit();
                activity.getApplicationContext();
                final String string2 = sharedPreferences.getString("customer_purchase_url", "");
                // The renew button appears only for a non-blank stored purchase URL, passed
                // trimmed together with the Runnable.
                if (string2 != null && !string2.trim().isEmpty()) {
                    setPositiveButton.setNegativeButton(R.string.renew_now, new BrowserClickListener(runnable, activity, string2.trim()));
                }
                setPositiveButton.show();
            }
            else {
                runnable.run();
            }
        }
        catch (Exception ex3) {
            runnable.run();
        }
    }

    /**
     * Example: "1E-10000" has scale 10000 and is rejected, while "1E+9999" has scale -9999 and
     * passes. The long cast matters because Math.abs(Integer.MIN_VALUE) stays negative as an int.
     */
    public static BigDecimal parseBigDecimal(final String s) {
        checkNumberLength(s);
        final BigDecimal bigDecimal = new BigDecimal(s);
        if (Math.abs((long)bigDecimal.scale()) >= 10000L) {
            throw new NumberFormatException("Number has unsupported scale: " + s);
        }
        return bigDecimal;
    }

    /**
     * Type -1 returns the wrapped Icon untinted; 1 is a bitmap, 2 a resource, 3 bytes at offset
     * mInt1 with length mInt2, 4 a content URI string, 5 an adaptive bitmap and 6 an adaptive
     * image read from a URI. Unreadable type 6 sources or a missing context log and return null.
     */
    public static Icon toIcon(final IconCompat iconCompat, final Context context) {
        final int type = iconCompat.getType();
        final Bundle bundle = iconCompat.toBundle();
        String resPackage = null;
        Icon icon;
        switch (type) {
            case -1: {
                return (Icon) bundle.get("obj");
            }
            case 1: {
                icon = Icon.createWithBitmap((Bitmap) bundle.get("obj"));
                break;
            }
            case 2: {
                if (type == -1) {
                    final Object b = bundle.get("obj");
                    if (Build.VERSION.SDK_INT >= 28) {
                        resPackage = IconResHelper.getResPackage(b);
                    }
                    else {
                        try {
                            resPackage = (String) b.getClass().getMethod("getResPackage", (Class<?>[]) null).invoke(b, (Object[]) null);
                        }
                        catch (IllegalAccessException ex3) {
                            Log.e("IconCompat", "Unable to get icon package", ex3);
                        }
                        catch (InvocationTargetException ex4) {
                            Log.e("IconCompat", "Unable to get icon package", ex4);
                        }
                        catch (NoSuchMethodException ex5) {
                            Log.e("IconCompat", "Unable to get icon package", ex5);
                        }
                    }
                }
                else {
                    if (type != 2) {
                        LogUtils.logWrongType(iconCompat, "called getResPackage() on ");
                        return null;
                    }
                    // The package is mString1 when non-empty, otherwise the text before the first
                    // colon of obj, so "pkg:drawable/x" gives "pkg"; mInt1 is the resource id.
                    if (iconCompat.mString1 != null && !TextUtils.isEmpty(iconCompat.mString1)) {
                        resPackage = iconCompat.mString1;
                    }
                    else {
                        resPackage = ((String) bundle.get("obj")).split(":", -1)[0];
                    }
                }
                icon = Icon.createWithResource(resPackage, iconCompat.mInt1);
                break;
            }
            case 3: {
                icon = Icon.createWithData((byte[]) bundle.get("obj"), iconCompat.mInt1, iconCompat.mInt2);
                break;
            }
            case 4: {
                icon = Icon.createWithContentUri((String) bundle.get("obj"));
                break;
            }
            case 5: {
                final int sdk_INT = Build.VERSION.SDK_INT;
                final Object b = bundle.get("obj");
                if (sdk_INT >= 26) {
                    icon = AdaptiveIcons.createAdaptiveIcon((Bitmap) b);
                    break;
                }
                icon = IconCompat.createWithAdaptiveBitmap((Bitmap) b).toIcon(context);
                break;
            }
            case 6: {
                // Below API 30, content and file URIs are opened through the ContentResolver, and
                // any other scheme treats obj as a file path; an open failure is logged and leaves
                // the stream null.
                if (Build.VERSION.SDK_INT >= 30) {
                    icon = UriIconFactory.createIcon(iconCompat.getUri());
                    break;
                }
                if (context != null) {
                    final Uri uri = iconCompat.getUri();
                    final String scheme = uri.getScheme();
                    InputStream stream;
                    if (!"content".equals(scheme) && !"file".equals(scheme)) {
                        try {
                            stream = new FileInputStream(new File((String) bundle.get("obj")));
                        }
                        catch (FileNotFoundException ex) {
                            Log.w("IconCompat", "Unable to load image from path: " + uri, ex);
                            stream = null;
                        }
                    }
                    else {
                        try {
                            stream = context.getContentResolver().openInputStream(uri);
                        }
                        catch (Exception ex) {
                            Log.w("IconCompat", "Unable to load image from URI: " + uri, ex);
                            stream = null;
                        }
                    }
                    if (stream != null) {
                        if (Build.VERSION.SDK_INT >= 26) {
                            icon = AdaptiveIcons.createAdaptiveIcon(BitmapFactory.decodeStream(stream));
                            break;
                        }
                        icon = IconCompat.createWithAdaptiveBitmap(BitmapFactory.decodeStream(stream)).toIcon(context);
                        break;
                    }
                    InsetsListener3.logWarning(iconCompat.getUri(), "Cannot load adaptive icon from uri: ");
                    return null;
                }
                ErrorLog.logError(iconCompat.getUri(), "Context is required to resolve the file uri of the icon: ");
                return null;
            }
            default: {
                TaggedDispatcher.throwIllegalArgument("Unknown type");
                return null;
            }
        }
        // The tint mode is stored by enum name; PorterDuff.Mode.valueOf throws
        // IllegalArgumentException for a name that is not a constant.
        final ColorStateList g = iconCompat.mTintList;
        if (g != null) {
            icon.setTintList(g);
        }
        final String h = bundle.getString("tint_mode");
        if (h != null) {
            icon.setTintMode(PorterDuff.Mode.valueOf(h));
        }
        return icon;
    }

    /**
     * With no A-Z letter the same instance comes back and nothing is copied; from the first
     * uppercase letter on, XOR 0x20 flips the case bit, so 'A' (65) becomes 'a' (97). Non-ASCII
     * letters stay as they are.
     */
    public static String toLowerCaseAscii(final String s) {
        final int length = s.length();
        for (int i = 0; i < length; i++) {
            if (isAsciiUpper(s.charAt(i))) {
                final char[] charArray = s.toCharArray();
                for (; i < length; i++) {
                    final char c = charArray[i];
                    if (isAsciiUpper(c)) {
                        charArray[i] = (char)(c ^ '\u0020');
                    }
                }
                return String.valueOf(charArray);
            }
        }
        return s;
    }

    public abstract void onMessage(final String message);

    /**
     * Same scheme for a-z: 'a' (97) XOR 32 gives 'A' (65).
     */
    public static String toUpperCaseAscii(final String str) {
        final int length = str.length();
        for (int i = 0; i < length; i++) {
            final char char1 = str.charAt(i);
            if (char1 >= 'a' && char1 <= 'z') {
                final char[] charArray = str.toCharArray();
                for (; i < length; i++) {
                    final char c = charArray[i];
                    if (c >= 'a' && c <= 'z') {
                        charArray[i] = (char)(c ^ ' ');
                    }
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    /**
     * Every exception is wrapped in WrappedException2, so callers handle one checked type.
     */
    public static RemoteModule loadAdsModule(final Context context) throws WrappedException2 {
        try {
            return RemoteModule.load(context, RemoteModule.DEFAULT_POLICY, "com.google.android.gms.ads.dynamite");
        }
        catch (Exception ex) {
            throw new WrappedException2(ex);
        }
    }

    /**
     * Rewrites only when ADURL_KEY is false or force is set, the helper is enabled, the URL is
     * non-empty and a token exists; otherwise the input returns unchanged. With REPLACE_PARAM_FLAG
     * set and the configured name in the URL, a primary or secondary match stores params built
     * from hashMap, adds device ids and replaces every occurrence of that name with the token. The
     * other branch, gated by SKIP_PARAM_FLAG, inserts the token through appendQueryParam.
     */
    public static String rewriteAdUrl(String s, final Context context, final boolean force, final HashMap hashMap) {
        final AdKey adUrlKey = AdKeys.ADURL_KEY;
        final AdsSettings instance = AdsSettings.INSTANCE;
        if (!(Boolean) instance.store.getValue(adUrlKey) || force) {
            final AdsRegistry instance2 = AdsRegistry.INSTANCE;
            final AdUrlHelper urlHelper = instance2.urlHelper;
            final UrlMatcher matcher = instance2.urlMatcher;
            final AdUrlHelper tokenHelper = instance2.urlHelper;
            final SettingsStore2 settings = instance.store;
            if (urlHelper.isEnabled(context) && !TextUtils.isEmpty(s)) {
                final String token = tokenHelper.getToken(context);
                if (token != null) {
                    final String s2 = (String) settings.getValue(AdKeys.PARAM_NAME_KEY);
                    if ((Boolean) settings.getValue(AdKeys.REPLACE_PARAM_FLAG) && s.contains(s2)) {
                        if (matcher.matchesPrimary(s)) {
                            tokenHelper.saveParam(context, "", token, AdUrlHelper.buildParams((Map) hashMap.get("")));
                            return appendDeviceIds(context, s).replace(s2, token);
                        }
                        if (matcher.matchesSecondary(s)) {
                            tokenHelper.saveParam(context, "", token, AdUrlHelper.buildParams((Map) hashMap.get("")));
                            return appendDeviceIds(context, s).replace(s2, token);
                        }
                    }
                    else if (!s.contains("") && !(Boolean) settings.getValue(AdKeys.SKIP_PARAM_FLAG)) {
                        if (matcher.matchesPrimary(s)) {
                            tokenHelper.saveParam(context, "", token, AdUrlHelper.buildParams((Map) hashMap.get("")));
                            return appendQueryParam(appendDeviceIds(context, s), "", token).toString();
                        }
                        if (matcher.matchesSecondary(s)) {
                            tokenHelper.saveParam(context, "", token, AdUrlHelper.buildParams((Map) hashMap.get("")));
                            s = appendQueryParam(appendDeviceIds(context, s), "", token).toString();
                        }
                    }
                }
            }
        }
        return s;
    }

    /**
     * In FIPS mode the exception is caught, logged and turned into null, so callers must check the
     * result.
     */
    public static AeadConfiguration getAeadConfig() {
        try {
            if (FipsMode.isEnabled()) {
                throw new GeneralSecurityException("Cannot use non-FIPS-compliant AeadConfigurationV1 in FIPS mode");
            }
            return AeadConfigs.AEAD_CONFIG;
        }
        catch (GeneralSecurityException ex) {
            InsetsListener3.logError(ex);
            return null;
        }
    }

    /**
     * Differing characters pass only when both fold to the same letter: 'Q' (81) | 32 is 113,
     * minus 97 is 16, as for 'q'. For '@' (64), 96 - 97 wraps to 65535 and fails. s must not be
     * null, since its length is read first.
     */
    public static boolean equalsIgnoreAsciiCase(final CharSequence charSequence, final String s) {
        final int length = s.length();
        if (s == charSequence) {
            return true;
        }
        if (length == charSequence.length()) {
            for (int i = 0; i < length; i++) {
                final char char1 = s.charAt(i);
                final char char2 = charSequence.charAt(i);
                if (char1 != char2) {
                    // position in the alphabet after folding to lower case; non-letters land at 26 or above
                    final char letter = (char)((char1 | ' ') - 97);
                    if (letter >= 26 || letter != (char)((char2 | ' ') - 97)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Starts from filterChain, or a new Packet, and keeps each Packet returned as entries go in:
     * first each dl2 entry of chain.a through a, in order, then each array element through b.
     * Entries whose a field is com.android.capture.fps are kept only when mode is 2. An empty
     * result leaves targetConfig.k as it was.
     */
    public static void filterAndApply(final int mode, final Packet chain, final xc1 targetConfig, final Packet filterChain, final Packet... array) {
        Packet filterChain2 = filterChain;
        if (filterChain == null) {
            filterChain2 = new Packet();
        }
        if (chain != null) {
            final vz1 emptyIterator = vz1.w;
            ArgChecks.checkNonnegative(4, "initialCapacity");
            Object[] matches = new Object[4];
            final CoordinateLike[] filters = chain.a;
            final int length = filters.length;
            int count = 0;
            for (int i = 0; i < length; i++) {
                final Class<dl2> filterClass = dl2.class;
                final CoordinateLike filter = filters[i];
                if (filterClass.isAssignableFrom(filter.getClass())) {
                    final CoordinateLike match = (CoordinateLike) dl2.class.cast(filter);
                    // null check
                    match.getClass();
                    final int capacity = matches.length;
                    final int newCount = count + 1;
                    final int expanded = CapacityUtil.expandedCapacity(capacity, newCount);
                    if (expanded > capacity) {
                        matches = Arrays.copyOf(matches, expanded);
                    }
                    matches[count] = match;
                    count = newCount;
                }
            }
            final tz1 namedFilters = new tz1(matches, count);
            final int size = namedFilters.size;
            for (int i = 0; i < size; i++) {
                final dl2 namedFilter = (dl2) namedFilters.get(i);
                if (!namedFilter.a.equals("com.android.capture.fps") || mode == 2) {
                    filterChain2 = filterChain2.a(namedFilter);
                }
            }
        }
        for (int length = array.length, i = 0; i < length; ++i) {
            filterChain2 = filterChain2.b(array[i]);
        }
        if (filterChain2.a.length > 0) {
            targetConfig.k = filterChain2;
        }
    }

    public static Uri appendQueryParam(final String s, final String str, final String str2) {
        int n = s.indexOf("&adurl");
        if (n == -1) {
            n = s.indexOf("?adurl");
        }
        if (n != -1) {
            final int n2 = n + 1;
            final StringBuilder sb = new StringBuilder(s.substring(0, n2));
            StringConcat.appendAll(sb, str, "=", str2, "&");
            return Uri.parse(sb.append(s.substring(n2)).toString());
        }
        return Uri.parse(s).buildUpon().appendQueryParameter(str, str2).build();
    }

    /**
     * The primary id is added first, so the secondary step sees the URL already extended; each id
     * needs to be non-empty.
     */
    public static String appendDeviceIds(final Context context, String uri) {
        final AdsRegistry instance = AdsRegistry.INSTANCE;
        final String primaryId = instance.urlHelper.getPrimaryId(context);
        final String secondaryId = instance.urlHelper.getSecondaryId(context);
        if (!uri.contains("") && !TextUtils.isEmpty(primaryId)) {
            uri = appendQueryParam(uri, "", primaryId).toString();
        }
        if (!uri.contains("") && !TextUtils.isEmpty(secondaryId)) {
            return appendQueryParam(uri, "", secondaryId).toString();
        }
        return uri;
    }

    /**
     * The size and tag ints take 8 bytes and 8 more are skipped, so the size minus 16 is the text
     * length; size 21 leaves 5 bytes of UTF-8. Any other tag logs and gives null.
     */
    public static TextAttribute parseTextAtom(final int type, final String s, final ByteArrayReader atomReader) {
        final int n = atomReader.readInt() - 16;
        if (atomReader.readInt() == 1684108385) {
            atomReader.skipBytes(8);
            return new TextAttribute(s, null, vz1.t(atomReader.readString(n, java.nio.charset.StandardCharsets.UTF_8)));
        }
        Checks.warn("MetadataUtil", "Failed to parse text attribute: " + LoadBalancer.typeToString(type));
        return null;
    }

    public static boolean isAsciiUpper(final char c) {
        return c >= 'A' && c <= 'Z';
    }

    /**
     * With asFlag, values above 1 become 1 while -1 stays negative, so 5 becomes 1 and failure is
     * still seen.
     */
    public static Object parseUint8Attribute(final int type, final String s, final ByteArrayReader atomReader, final boolean asText, final boolean asFlag) {
        int value = parseIntData(atomReader);
        if (asFlag) {
            value = Math.min(1, value);
        }
        if (value >= 0) {
            if (asText) {
                return new TextAttribute(s, null, vz1.t(Integer.toString(value)));
            }
            return new CommentFrame("", s, Integer.toString(value));
        }
        else {
            Checks.warn("MetadataUtil", "Failed to parse uint8 attribute: " + LoadBalancer.typeToString(type));
            return null;
        }
    }

    /**
     * The size minus 16 picks the read: 1, 2 or 3 bytes unsigned, or 4 only with the top bit
     * clear, so successes are never negative and -1 can mark failure. Example: size 18 reads an
     * unsigned short.
     */
    public static int parseIntData(final ByteArrayReader atomReader) {
        final int n = atomReader.readInt() - 16;
        if (atomReader.readInt() == 1684108385) {
            atomReader.skipBytes(8);
            if (n == 1) {
                return atomReader.readUnsignedByte();
            }
            if (n == 2) {
                return atomReader.readUnsignedShort();
            }
            if (n == 3) {
                return atomReader.readUnsignedInt24();
            }
            if (n == 4 && (atomReader.peekUnsignedByte() & 0x80) == 0x0) {
                return atomReader.readInt();
            }
        }
        Checks.warn("MetadataUtil", "Failed to parse data atom to int");
        return -1;
    }

    /**
     * 22 bytes cover the 8 header bytes, 10 skipped and two unsigned shorts. Example: 3 and 12
     * give "3/12", 3 and 0 give "3", and an index of 0 logs and returns null.
     */
    public static TextAttribute parseIndexCount(final int n, final String s, final ByteArrayReader atomReader) {
        final int size = atomReader.readInt();
        if (atomReader.readInt() == 1684108385 && size >= 22) {
            atomReader.skipBytes(10);
            final int uint16 = atomReader.readUnsignedShort();
            if (uint16 > 0) {
                String s2 = new StringBuilder(String.valueOf(uint16).length()).append(uint16).toString();
                final int uint17 = atomReader.readUnsignedShort();
                if (uint17 > 0) {
                    s2 = new StringBuilder(s2.length() + 1 + String.valueOf(uint17).length()).append(s2).append("/").append(uint17).toString();
                }
                return new TextAttribute(s, null, vz1.t(s2));
            }
        }
        Checks.warn("MetadataUtil", "Failed to parse index/count attribute: " + LoadBalancer.typeToString(n));
        return null;
    }
}
