/*
 * Collects helpers on an abstract base whose subclasses supply logging, packet creation, typeface
 * creation and view measurement. The static methods cover several areas: colour maths between L*,
 * XYZ and linear channel values; permission checks and requests across Android versions; and
 * broadcast receiver registration. Others parse 'data' metadata atoms through ByteArrayReader,
 * hash a string to 32 bits, split text into words with per-character CJK handling, and pick the
 * best font weight. The remaining ones load themed ColorStateLists, bridge EdgeEffect calls across
 * API levels and build the category list for the channel screen. loadColorStateList keeps results
 * between calls in the cw3 cache, guarded by the cw3.c lock.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.EdgeEffect;

import androidx.core.content.res.ColorStateListInflaterCompat;
import androidx.core.graphics.ColorUtils;

import com.onesignal.core.activities.PermissionsActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class FlowControl
{
    public abstract void logEvent(int i, String s);
    public abstract Packet createFromBuffer(SampleInfo sample, ByteBuffer buffer);

    /**
     * The buffer must start at position 0 and be array-backed from array offset 0. checkArgument
     * enforces this before createFromBuffer receives the same buffer.
     */
    public final Packet decode(SampleInfo sample) {
        ByteBuffer data = sample.data;
        ArgChecks.checkArgument(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0);
        return createFromBuffer(sample, data);
    }

    public abstract void logFormatted(int i, String s, Object... args);

    public static gf2 cachedValue;

    public static final float[][] cat02Matrix = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}
    };
    public static final float[][] inverseCat02Matrix = {
            {1.8620678f, -1.0112547f, 0.14918678f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.0158415f, -0.03412294f, 1.0499644f}
    };
    /**
     * Scale factors that lStarToColor multiplies into x, y and z before building the colour int.
     */
    public static final float[] whitePoint = {95.047f, 100, 108.883f};
    public static final float[][] srgbToXyzMatrix = {
            {0.41233894f, 0.35762063f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.9503448f}
    };
    public static final CompletionState nullType = new CompletionState("NULL", (byte) 3);
    public static final ValueHolder sdkLoaderConfig = new ValueHolder("gads:sdk_core_location", "https://googleads.g.doubleclick.net/mads/static/mad/sdk/native/sdk-core-v40-loader.html", 4);

    public FlowControl() {
    }

    /**
     * The int argument is ignored; this behaves like the no-argument constructor.
     */
    public FlowControl(int i) {
    }

    public abstract Typeface createFromFontInfo(Context context, rc1[] fonts, int style);

    public abstract ViewPropertyAnimator animateViewProperty(android.view.View view, int property);

    public abstract int getOverscrollDistance();

    public abstract Typeface createFromFontFamily(Context context, nc1 entry, Resources resources, int i);

    /**
     * The base version always throws IllegalStateException, so this call only works on a subclass
     * that overrides it.
     */
    public Typeface createFromFontInfoWithFallback(Context context, List list, int style) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    /**
     * Copies the font resource into the file from b5.j and loads the typeface from that path. It
     * returns null when b5.j gives no file, when b5.d returns false, or when loading throws a
     * RuntimeException. Once a file exists, the finally block deletes it whatever the outcome.
     */
    public Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String path, int style) {
        File file = b5.j(context);
        Typeface typeface = null;
        if (file == null) {
            return null;
        }
        try {
            if (b5.d(file, resources, id)) {
                typeface = Typeface.createFromFile(file.getPath());
            }
        } catch (RuntimeException e) {
            // Loading failed; null is returned
        } finally {
            file.delete();
        }
        return typeface;
    }

    /**
     * Builds a neutral colour from an L* lightness, with x and z taking the same ratio as y.
     * Values below 1 give opaque black and values above 99 give white. For example, at L* 50, fy =
     * 66/116 ≈ 0.569 and its cube ≈ 0.184, so XYZ ≈ (17.5, 18.4, 20.0).
     */
    public static int lStarToColor(float lstar) {
        if (lstar < 1.0f) {
            return -16777216;
        }
        if (lstar > 99.0f) {
            return -1;
        }
        float fy = (lstar + 16.0f) / 116.0f;
        // y is luminance
        float y = lstar > 8.0f ? fy * fy * fy : lstar / 903.2963f;
        // x and z are derived from the same value as y
        float xz = fy * fy * fy;
        // When the cube falls below the threshold, x and z switch to the same linear formula that
        // y uses for small L*.
        if (!(xz > 0.008856452f)) {
            xz = (fy * 116.0f - 16.0f) / 903.2963f;
        }
        return ColorUtils.XYZToColor(xz * whitePoint[0], y * whitePoint[1], xz * whitePoint[2]);
    }

    /**
     * Linearises an 8-bit channel on a 0 to 100 scale. For example, 255 gives 100 and 0 gives 0. A
     * value of 10 gives 10/255 ≈ 0.0392, which is at or below the cutoff, so it is divided by
     * 12.92 to give about 0.30.
     */
    public static float colorChannelToLinear(int channel) {
        float normalized = channel / 255.0f;
        float linear;
        if (normalized <= 0.04045f) {
            linear = normalized / 12.92f;
        } else {
            linear = (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4f);
        }
        return linear * 100.0f;
    }

    /**
     * Tries first the permission named after the application package, then on API 29+ the one
     * named after getOpPackageName. It returns the first name that is granted; otherwise it logs
     * that the permission is missing and returns null.
     */
    public static String getDynamicReceiverPermission(Context context) {
        String permission = context.getApplicationContext().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
        if (JsonParser.b(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return permission;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            permission = context.getOpPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
            if (JsonParser.b(context, permission) == PackageManager.PERMISSION_GRANTED) {
                return permission;
            }
        }
        LogUtils.i(StringUtil.k("Permission ", permission, " is required by your application to receive broadcasts, please add it to your manifest"));
        return null;
    }

    /**
     * Builds a Packet by feeding it the dl2 entries of source and then each extra packet. It
     * stores the result on handlerThread.k only when the result's a array is non-empty. A fresh
     * Packet is used when none is passed in.
     */
    public static void applyFeatureSettings(int preference, Packet source, xc1 handlerThread, Packet newWatermarkTracker, Packet... favoriteTracker) {

        newWatermarkTracker = newWatermarkTracker != null ? newWatermarkTracker : new Packet();

        if (source != null) {
            sz1 s2cSendableIds = vz1.n();
            CoordinateLike[] entries = source.a;
            int length = entries.length;
            for (int i = 0; i < length; ++i) {
                CoordinateLike entryWatermarkTracker = entries[i];
                // Only entries whose class is dl2 or a subclass of it are gathered; other
                // CoordinateLike entries are ignored.
                if (dl2.class.isAssignableFrom(entryWatermarkTracker.getClass())) {
                    s2cSendableIds.c((dl2) entryWatermarkTracker);
                }
            }
            u0 iterator = s2cSendableIds.g().listIterator(0);
            while (iterator.hasNext()) {
                dl2 id = (dl2) iterator.next();
                // An entry keyed "com.android.capture.fps" is kept only when preference is 2;
                // every other entry is always kept.
                if (!id.a.equals("com.android.capture.fps") || preference == 2) {
                    newWatermarkTracker = newWatermarkTracker.a(id);
                }
            }
        }
        for (Packet changeNotificationModeWatermarkTracker : favoriteTracker) {
            newWatermarkTracker = newWatermarkTracker.b(changeNotificationModeWatermarkTracker);
        }

        if (newWatermarkTracker.a.length > 0) {
            handlerThread.k = newWatermarkTracker;
        }
    }

    public abstract void logMessage(String message);

    /**
     * Stores set only while the slot is still null, so the first writer wins. The loop retries
     * when compareAndSet fails but the slot still reads null, and returns as soon as another value
     * is present.
     */
    public void setSetOnce(xt7 state, Set set) {
        while (!yt7.i.compareAndSet(state, null, set)) {
            if (yt7.i.get(state) != null) {
                return;
            }
        }
    }

    /**
     * Atomically decrements the counter held for state and returns the new value.
     */
    public int decrementRefCount(xt7 state) {
        return yt7.j.decrementAndGet(state);
    }

    /**
     * Reads the atom size and type; the payload length is the size minus 16, and payload lengths
     * 1, 2, 3 and 4 each use their own reader call (size 18 means a 2-byte read through H). Any
     * other length, a different type, or a 4-byte value where reader.j() has bit 0x80 set logs a
     * warning and returns -1, which callers treat as failure.
     */
    public static int parseIntAttribute(ByteArrayReader reader) {
        int atomSize = reader.m();
        if (reader.m() == 1684108385) {
            reader.O(8);  // TYPE_INDICATOR(4), LOCALE_INDICATOR(4)
            int n = atomSize - 16;
            if (n == 1) {
                return reader.A();
            } else if (n == 2) {
                return reader.H();
            } else if (n == 3) {
                return reader.D();
            } else if (n == 4 && (reader.j() & 0x80) == 0x00) {
                return reader.E();
            }
        }
        PlayerUtils.logWarning("MetadataUtil", "Failed to parse data atom to int");
        return -1;
    }

    /**
     * Accepts the atom only when its type matches and the size covers the 16 header bytes. The
     * text read is the size minus 16 bytes long, so size 26 gives 10 bytes. Otherwise it logs a
     * warning and returns null.
     */
    public static TextAttribute parseTextAttribute(int i, ByteArrayReader reader, String str) {
        int atomSize = reader.m();
        if (reader.m() == 1684108385 && atomSize >= 16) {
            reader.O(8);  // TYPE_INDICATOR(4), LOCALE_INDICATOR(4)
            return new TextAttribute(str, null, vz1.t(reader.w(atomSize - 16)));
        }
        PlayerUtils.logWarning("MetadataUtil", "Failed to parse text attribute: ".concat(LoadBalancer.c(i)));
        return null;
    }

    public static void registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        if (Build.VERSION.SDK_INT >= 33) {
            // API 26 and later use the overload that takes flags.
            context.registerReceiver(broadcastReceiver, intentFilter, 2);
        } else if (Build.VERSION.SDK_INT >= 26) {
            context.registerReceiver(broadcastReceiver, intentFilter, 2);
        } else {
            // Older versions use the overload with a permission and a handler, both passed as
            // null.
            context.registerReceiver(broadcastReceiver, intentFilter, null, null);
        }
    }

    /**
     * Rejects a null or empty entry through throwIllegalArgument and returns without requesting.
     * Below API 33, POST_NOTIFICATIONS entries are removed, so [CAMERA, POST_NOTIFICATIONS]
     * becomes [CAMERA]. When every entry is removed, no request is made at all.
     */
    public static void requestPermissionsSafely(Activity activity, String[] permissions, int requestCode) {
        Set<Integer> indexOfNotificationPermissions = new HashSet<>();
        for (int index = 0; index < permissions.length; index++) {
            if (TextUtils.isEmpty(permissions[index])) {
                TaggedDispatcher.throwIllegalArgument(StringUtils.l(new StringBuilder("Permission request for permissions "), Arrays.toString(permissions), " must not contain null or empty values"));
                return;
            }
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(permissions[index], "android.permission.POST_NOTIFICATIONS")) {
                indexOfNotificationPermissions.add(index);
            }
        }
        int size = indexOfNotificationPermissions.size();
        // When nothing is removed, the caller's array is passed through as is. Otherwise a shorter
        // array keeps the remaining entries in their original order.
        String[] requestPermissions = size > 0 ? new String[permissions.length - size] : permissions;
        if (size > 0) {
            if (size == permissions.length) {
                return;
            }
            int next = 0;
            for (int index = 0; index < permissions.length; index++) {
                if (!indexOfNotificationPermissions.contains(index)) {
                    requestPermissions[next] = permissions[index];
                    next++;
                }
            }
        }
        activity.requestPermissions(requestPermissions, requestCode);
    }

    /**
     * Below API 33, POST_NOTIFICATIONS always answers false. API 32+ asks the activity directly.
     * API 31 calls PackageManager's method by reflection and falls back to the activity if the
     * method can't be found or invoked. Older versions ask the activity.
     */
    public static boolean shouldShowRationale(PermissionsActivity activity, String permission) {
        if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 32) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
        if (Build.VERSION.SDK_INT == 31) {
            try {
                PackageManager packageManager = activity.getApplication().getPackageManager();
                Method shouldShowRequestPermissionRationale = PackageManager.class.getMethod("shouldShowRequestPermissionRationale", String.class);
                return (Boolean) shouldShowRequestPermissionRationale.invoke(packageManager, permission);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException ignored) {
                return activity.shouldShowRequestPermissionRationale(permission);
            }
        }
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Returns 100 times the cube of the constant, about 18.42.
     */
    public static float getEpsilon() {
        float linear = (float) Math.pow(0.5689655172413793, 3.0);
        return 100f * linear;
    }

    /**
     * Hashes the UTF-8 bytes of str, or the platform-default bytes if UTF-8 is unavailable,
     * starting from a zero hash. It mixes 4-byte blocks, then the 1 to 3 leftover bytes, then the
     * length, and finishes with alternating shift-xor and multiply steps. Equal strings always
     * give equal results.
     */
    public static int murmurHash3(String str) {
        byte[] bytes;
        try {
            bytes = str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            bytes = str.getBytes();
        }
        int length = bytes.length;
        int hash = 0;
        // length & -4 rounds down to a multiple of 4, so 7 bytes give blockEnd 4 and a 3-byte
        // tail.
        int blockEnd = length & -4;
        for (int offset = 0; offset < blockEnd; offset += 4) {
            // The last byte is not masked, but shifting it by 24 discards its sign-extended bits.
            // The block is therefore the four bytes in little-endian order.
            int block = ((bytes[offset] & 255) | ((bytes[offset + 1] & 255) << 8) | ((bytes[offset + 2] & 255) << 16) | (bytes[offset + 3] << 24)) * -862048943;
            int mixed = hash ^ (((block << 15) | (block >>> 17)) * 461845907);
            hash = -430675100 + ((mixed << 13) | (mixed >>> 19)) * 5;
        }
        // Remaining 1 to 3 bytes
        int tail = 0;
        int remainder = length & 3;
        // Tail bytes are placed little-endian, with each case adding the lower bytes after it. The
        // mixing step runs only when at least one byte remains, so a length that is a multiple of
        // 4 skips it.
        if (remainder == 3) {
            tail = (bytes[blockEnd + 2] & 255) << 16;
        }
        if (remainder >= 2) {
            tail |= (bytes[blockEnd + 1] & 255) << 8;
        }
        if (remainder >= 1) {
            int block = (tail | (bytes[blockEnd] & 255)) * -862048943;
            hash ^= ((block << 15) | (block >>> 17)) * 461845907;
        }
        // Folding in the byte count makes the length part of the result.
        int result = hash ^ length;
        result = (result ^ (result >>> 16)) * -2048144789;
        result = (result ^ (result >>> 13)) * -1028477387;
        return result ^ (result >>> 16);
    }

    /**
     * Checks only the display with id 0. It returns true only when that display reports HDR and
     * its capabilities list supported type 1. A missing display manager, display or capability set
     * gives false.
     */
    public static boolean isHdrSupported(Context context) {
        Display display;
        DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
        if (displayManager != null) {
            display = displayManager.getDisplay(0);
        } else {
            display = null;
        }
        if (display == null || !display.isHdr()) {
            return false;
        }
        Display.HdrCapabilities hdrCapabilities = display.getHdrCapabilities();
        if (hdrCapabilities != null) {
            for (int supportedHdrType : hdrCapabilities.getSupportedHdrTypes()) {
                if (supportedHdrType == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Chooses bg8's byte argument from the VM name: 0 when java.vm.name equals Dalvik ignoring
     * case, and 1 otherwise. The class's simple name is passed in both cases.
     */
    public static FlowControl createLogger(Class<?> cls) {
        return System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik")
                ? new bg8(cls.getSimpleName(), (byte) 0)
                : new bg8(cls.getSimpleName(), (byte) 1);
    }

    /**
     * Walks the text by code point and builds words from letters, digits and marks of Character
     * types 6 and 8, plus the ASCII apostrophe when keepApostrophes is set. Any other character
     * ends the current word and is dropped. For example, "don't 日本" gives [don't, 日, 本] when
     * apostrophes are kept and [don, t, 日, 本] otherwise. A null input returns null and an empty
     * string returns an empty array.
     */
    public static String[] splitIntoWords(String str, boolean keepApostrophes) {
        if (str == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        char[] charArray = str.toCharArray();
        int i = 0;
        boolean inWord = false;
        int wordStart = 0;
        int charCount;
        for (; i < str.length(); i += charCount) {
            int codePointAt = Character.codePointAt(charArray, i);
            charCount = Character.charCount(codePointAt);
            boolean isCjk = false;
            if (Character.isLetter(codePointAt)) {
                Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(codePointAt);
                // Letters in the listed CJK, kana and Hangul blocks, plus two explicit code point
                // ranges, count as standalone characters.
                isCjk = unicodeBlock.equals(Character.UnicodeBlock.BOPOMOFO) || unicodeBlock.equals(Character.UnicodeBlock.BOPOMOFO_EXTENDED) || unicodeBlock.equals(Character.UnicodeBlock.CJK_COMPATIBILITY) || unicodeBlock.equals(Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS) || unicodeBlock.equals(Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT) || unicodeBlock.equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) || unicodeBlock.equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A) || unicodeBlock.equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B) || unicodeBlock.equals(Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS) || unicodeBlock.equals(Character.UnicodeBlock.HANGUL_JAMO) || unicodeBlock.equals(Character.UnicodeBlock.HANGUL_SYLLABLES) || unicodeBlock.equals(Character.UnicodeBlock.HIRAGANA) || unicodeBlock.equals(Character.UnicodeBlock.KATAKANA) || unicodeBlock.equals(Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS) || (codePointAt >= 65382 && codePointAt <= 65437) || (codePointAt >= 65441 && codePointAt <= 65500);
            }
            if (isCjk) {
                // Every CJK character is a word of its own
                if (inWord) {
                    arrayList.add(new String(charArray, wordStart, i - wordStart));
                }
                arrayList.add(new String(charArray, i, charCount));
                inWord = false;
            } else if (Character.isLetterOrDigit(codePointAt) || Character.getType(codePointAt) == 6 || Character.getType(codePointAt) == 8
                    || (keepApostrophes && Character.charCount(codePointAt) == 1 && Character.toChars(codePointAt)[0] == '\'')) {
                if (!inWord) {
                    wordStart = i;
                }
                inWord = true;
            } else {
                if (inWord) {
                    arrayList.add(new String(charArray, wordStart, i - wordStart));
                }
                inWord = false;
            }
        }
        // Flushes a word that runs to the end of the text.
        if (inWord) {
            arrayList.add(new String(charArray, wordStart, i - wordStart));
        }
        return (String[]) arrayList.toArray(new String[arrayList.size()]);
    }

    public static final ErrorCode defaultKey = new ErrorCode((byte) 27);

    public abstract int getMarginOffset(View view, ViewGroup.MarginLayoutParams marginLayoutParams);

    /**
     * Raises str through TaggedDispatcher.throwIllegalArgument when success is false; nothing
     * happens when it is true.
     */
    public static void logFailure(String str, boolean success) {
        if (!success) {
            TaggedDispatcher.throwIllegalArgument(str);
        }
    }

    /**
     * Negative values are passed on to InsetsListener3.g(); zero and positive values pass through.
     */
    public static void checkNonNegative(int i) {
        if (i < 0) {
            InsetsListener3.g();
        }
    }

    public static void requireNonNull(Object obj, String str) {
        if (obj == null) {
            ErrorLog.d(str);
        }
    }

    /**
     * Any value below 1, including 0, is reported with the value included in the message.
     */
    public static final void requirePositiveParallelism(int i) {
        if (i < 1) {
            TaggedDispatcher.throwIllegalArgument(StringAppender.i(i, "Expected positive parallelism level, but got "));
        }
    }

    public static int checkNotificationPermission(Context context, String permission) {
        if (permission == null) {
            ErrorLog.d("permission must be non-null");
            return 0;
        }
        // Before API 33 the notification permission follows the notification setting
        if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            return new v53(context).b.areNotificationsEnabled()
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // Every other permission is checked for this process's pid and uid through
        // Context.checkPermission.
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        return context.checkPermission(permission, pid, uid);
    }

    /**
     * Aims for weight 700 when style bit 1 is set and 400 otherwise, and wants italic when bit 2
     * is set. The score is twice the weight distance plus 1 for an italic mismatch. The lowest
     * score wins, and ties keep the earlier font. For example, for bold non-italic, a 600 regular
     * font scores 200 and a 700 italic scores 1, so the 700 is chosen. An empty array returns
     * null.
     */
    public static rc1 selectBestMatch(rc1[] fonts, int style) {
        int targetWeight;
        if ((style & 1) == 0) {
            targetWeight = 400;
        } else {
            targetWeight = 700;
        }
        boolean italic = false;
        if ((style & 2) != 0) {
            italic = true;
        }
        rc1 bestMatch = null;
        int bestScore = Integer.MAX_VALUE;
        for (rc1 font : fonts) {
            int weight = font.c;
            int score = (Math.abs(weight - targetWeight) * 2) + (font.d == italic ? 0 : 1);
            if (bestMatch == null || bestScore > score) {
                bestMatch = font;
                bestScore = score;
            }
        }
        return bestMatch;
    }

    /**
     * Looks up a cached list keyed by resources and theme while holding the cw3.c lock. An entry
     * counts only if its stored configuration equals the current one and its theme hash matches (0
     * when there is no theme); a stale entry is removed. On a miss the resource is inflated as XML
     * with the theme. Only a successful inflation is cached.
     */
    public static ColorStateList loadColorStateList(Context context, int i) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        aw3 key = new aw3(resources, theme);
        ColorStateList cached = null;
        synchronized (cw3.c) {
            SparseArray entries = (SparseArray) cw3.b.get(key);
            if (entries != null && entries.size() > 0) {
                zv3 entry = (zv3) entries.get(i);
                if (entry != null) {
                    if (entry.b.equals(resources.getConfiguration()) && (theme == null ? entry.c == 0 : entry.c == theme.hashCode())) {
                        cached = entry.a;
                    } else {
                        entries.remove(i);
                    }
                }
            }
        }
        if (cached != null) {
            return cached;
        }
        ThreadLocal threadLocal = cw3.a;
        // One TypedValue per thread is reused across calls, so threads never share it.
        TypedValue typedValue = (TypedValue) threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        resources.getValue(i, typedValue, true);
        ColorStateList colorStateList = null;
        int type = typedValue.type;
        // Plain color values (types 28 to 31) are left to the framework
        if (type < 28 || type > 31) {
            XmlResourceParser xml = resources.getXml(i);
            try {
                colorStateList = ColorStateListInflaterCompat.createFromXml(resources, xml, theme);
            } catch (Exception e) {
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }
        if (colorStateList != null) {
            synchronized (cw3.c) {
                WeakHashMap weakHashMap = cw3.b;
                SparseArray sparseArray = (SparseArray) weakHashMap.get(key);
                if (sparseArray == null) {
                    sparseArray = new SparseArray<>();
                    weakHashMap.put(key, sparseArray);
                }
                sparseArray.append(i, new zv3(colorStateList, key.a.getConfiguration(), theme));
            }
        } else {
            // If inflation was not attempted or failed, the framework result is returned without
            // caching it.
            colorStateList = resources.getColorStateList(i, theme);
        }
        return colorStateList;
    }

    /**
     * Before API 31 there is no distance to read, so 0 is returned.
     */
    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.getDistance();
        }
        return 0.0f;
    }

    /**
     * Before API 31, onPull is applied and the whole requested delta f is reported as consumed.
     */
    public static float onEdgePull(EdgeEffect edgeEffect, float f, float f2) {
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.onPullDistance(f, f2);
        }
        edgeEffect.onPull(f, f2);
        return f;
    }

    /**
     * Builds the list in this order: Favourites when enabled and non-empty, Recently watched under
     * the same rule, then each non-null category with a positive count. Adult categories are
     * skipped when hideAdult is set. For example, favourites off, history 4 and categories with
     * counts 0 and 12 give [Recently watched, the 12 category].
     */
    public static ArrayList buildChannelList(boolean hasFavorite, int favoritesCount, boolean hasHistory, int historyCount, ArrayList categories, boolean hideAdult) {
        ArrayList out = new ArrayList();
        // Pinned "Favourites" category at the top
        if (hasFavorite && favoritesCount > 0) {
            out.add(new CategoryItem("__fav__", favoritesCount, "Favourites", false));
        }
        if (hasHistory && historyCount > 0) {
            out.add(new CategoryItem("__recent__", historyCount, "Recently watched", false));
        }
        // Real provider categories (skip empty ones)
        for (Object object : categories) {
            CategoryItem category = (CategoryItem) object;
            if (category != null && category.count > 0) {
                if (hideAdult && category.adult) continue;
                out.add(category);
            }
        }
        return out;
    }

    /**
     * Parses a cover art attribute. Only JPEG and PNG images are recognised.
     * Format:
     * - Bytes 0-3: total atom size
     * - Bytes 4-7: atom type ('data')
     * - Bytes 8-11: flags (version + type)
     * - Bytes 12-15: skipped
     * - Bytes 16+: image data
     */
    public static CoverArtEntry parseCoverArt(ByteArrayReader reader) {
        int atomSize = reader.m();
        if (reader.m() == 1684108385 && atomSize >= 16) { // 'data' atom type
            int flags = reader.m(); // version + type
            String mimeType;
            // Only the low 24 bits of the flags word pick the image type; any value other than 13
            // or 14 is rejected.
            int flagType = flags & 0x00FFFFFF;
            if (flagType == 13) {
                mimeType = "image/jpeg";
            } else if (flagType == 14) {
                mimeType = "image/png";
            } else {
                mimeType = null;
            }
            if (mimeType == null) {
                StringUtils.u("Unrecognized cover art flags: ", flagType, "MetadataUtil");
                return null;
            }
            // Skipping these 4 bytes puts the read at offset 16. The image is the rest of the
            // atom, so atomSize 1016 gives 1000 bytes.
            reader.O(4);
            int dataSize = atomSize - 16;
            byte[] data = new byte[dataSize];
            reader.k(0, data, dataSize); // image data
            return new CoverArtEntry(mimeType, null, 3, data);
        }
        PlayerUtils.logWarning("MetadataUtil", "Failed to parse cover art attribute");
        return null;
    }

    /**
     * Parses a uint8 attribute.
     */
    public static MetadataEntry parseUint8Attribute(int type, String key, ByteArrayReader reader, boolean isFreeFormat, boolean isPartOfCompilation) {
        // isPartOfCompilation caps the value at 1, so 5 becomes 1 and 0 stays 0. The -1 from a
        // failed parse stays negative and is reported as a failure. Free-format keys produce a
        // TextAttribute; others produce a LocaleTextAttribute with language "und".
        int value = parseIntAttribute(reader);
        if (isPartOfCompilation) {
            value = Math.min(1, value);
        }
        if (value >= 0) {
            if (isFreeFormat) {
                return new TextAttribute(key, null, vz1.t(Integer.toString(value)));
            }
            return new LocaleTextAttribute("und", key, Integer.toString(value));
        }
        PlayerUtils.logWarning("MetadataUtil", "Failed to parse uint8 attribute: ".concat(LoadBalancer.c(type)));
        return null;
    }

    /**
     * Parses an index/count attribute.
     */
    public static TextAttribute parseIndexCountAttribute(int type, ByteArrayReader reader, String key) {
        int atomSize = reader.m();
        // 22 bytes is the minimum: 8 for size and type, 10 skipped, 2 for the index and 2 for the
        // total.
        if (reader.m() == 1684108385 && atomSize >= 22) {
            reader.O(10); // data_indicator(4), locale(4), reserved(2)
            int index = reader.H();
            // A zero index counts as a failure. A zero total is simply left out, giving "3"
            // instead of "3/11".
            if (index > 0) {
                String value = String.valueOf(index);
                int total = reader.H();
                if (total > 0) {
                    value += "/" + total; // e.g. "3/11"
                }
                return new TextAttribute(key, null, vz1.t(value));
            }
        }
        PlayerUtils.logWarning("MetadataUtil", "Failed to parse index/count attribute: ".concat(LoadBalancer.c(type)));
        return null;
    }
}
