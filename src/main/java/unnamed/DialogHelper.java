/*
 * Holds static helpers that build and show the app's modal dialogs and that collect view geometry
 * and state into JSON objects. Most dialog builders share the static currentDialog. Each one
 * dismisses whatever that slot holds, builds a new Dialog with either a TV or a phone layout,
 * wires click listeners, shows it, and then stretches the window to full width. The JSON builders
 * read flags from AdsSettings.instance.store to decide which optional fields to write, and they
 * convert pixel values to dp through ViewDimens.instance.converter. The rest are small file,
 * string, logging, lookup and time-offset utilities, plus a binary search over a newline-separated
 * byte list.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.nemosofts.material.ImageViewRound;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lantevik.streambox.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is abstract so that subclasses supply prepare, handle, getLabel and clear. Every other
 * member is static and is used without an instance.
 */
public abstract class DialogHelper implements HelperBase {

    public static final Object lock = new Object();

    public static final ByteMarker byteMarker = new ByteMarker((byte) 14);

    public static final TaggedHandler taggedHandler = new TaggedHandler((byte) 8);

    public static boolean shown = false;

    public static final int MODE = 0;

    /**
     * The one dialog slot shared by the show methods that build a Dialog directly. Each of them
     * calls dismissCurrentDialog and nulls this field before assigning a new Dialog, so opening
     * one of these dialogs closes the previous one.
     */
    public static Dialog currentDialog;

    public static Method reflectedMethod;

    /**
     * Sort-order choice loaded by showFilterDialog. It is static, so the value outlives that call.
     * Each call resets it to FALSE before reading the stored preference.
     */
    public static Boolean filterOrder = Boolean.FALSE;

    /**
     * Builds a copy through the response's builder and swaps the body for a DetachedResponseBody.
     * That body is made from the original body's content type and content length only.
     */
    public static final NetworkResponse copyResponse(NetworkResponse response) {
        NetworkResponseBuilder builder = response.newBuilder();
        NetworkResponseBody body = response.body;
        builder.body = new DetachedResponseBody(body.contentType(), body.contentLength());
        return builder.build();
    }

    /**
     * ensureMutable runs before readOnly is set. A non-empty map is returned itself, but an empty
     * one is replaced by the shared BuildableMap.EMPTY, so callers must use the return value
     * rather than the argument.
     */
    public static BuildableMap markReady(BuildableMap map) {
        map.ensureMutable();
        map.readOnly = true;
        if (map.size > 0) {
            return map;
        } else {
            return BuildableMap.EMPTY;
        }
    }

    /**
     * Prefixes the tag with "TRuntime.", which is 9 characters. Below API 26 the result is cut to
     * 23 characters, the limit Log.isLoggable enforces there. For example, a 16-character tag
     * gives 25 characters, and the last 2 are dropped.
     */
    public static String tagFor(final String str) {
        if (Build.VERSION.SDK_INT < 26) {
            final String value = "TRuntime.".concat(str);
            return (value.length() > 23) ? value.substring(0, 23) : value;
        }
        return "TRuntime.".concat(str);
    }

    /**
     * isLoggable is checked for the prefixed tag first, so the message and its stack trace reach
     * logcat only when that tag is enabled at the error level.
     */
    public static void logError(final String s, final String s2, final Exception ex) {
        final String tagFor = tagFor(s);
        if (Log.isLoggable(tagFor, 6)) {
            Log.e(tagFor, s2, (Throwable)ex);
        }
    }

    /**
     * String.format sits inside the isLoggable check, so formatting runs only when debug logging
     * is on for the tag. s2 is a format pattern filled from the single arg.
     */
    public static void logDebug(final String s, final String s2, final Object arg) {
        final String tagFor = tagFor(s);
        if (Log.isLoggable(tagFor, 3)) {
            Log.d(tagFor, String.format(s2, arg));
        }
    }

    /**
     * Starts from wrap-content width and height with zero x and y offsets. The flags are then
     * taken from the value stored under AdKeys.popupWindowFlags, which must be an Integer for the
     * cast to succeed.
     */
    public static WindowManager.LayoutParams createPopupLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-2, -2, 0, 0, -2);
        AdKey flagsKey = AdKeys.popupWindowFlags;
        layoutParams.flags = (Integer) AdsSettings.instance.store.get(flagsKey);
        layoutParams.type = 2;
        layoutParams.gravity = 8388659;
        return layoutParams;
    }

    /**
     * Leaves a directory at the path. With deleteOnExists, a regular file already at the path is
     * deleted first; then mkdirs creates the path and any missing parents. An existing directory
     * is kept in both modes, and the results of delete and mkdirs are ignored.
     */
    public static void ensureFile(File file, boolean deleteOnExists) {
        if (deleteOnExists) {
            if (file.exists() && !file.isDirectory()) {
                file.delete();
            }
        }
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * A null or empty name returns null without touching the disk. Otherwise parent/name is
     * created as a directory (a file already there is never deleted), and the File is returned
     * even when creation failed.
     */
    public static File ensureDir(File file, String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        File file2 = new File(file, name);
        ensureFile(file2, false);
        return file2;
    }

    /**
     * Deletes in post-order: children go before their directory, because File.delete fails on a
     * non-empty directory. A missing path counts as success. For a regular file, listFiles returns
     * null, so only the file itself is deleted.
     */
    public static boolean deleteRecursively(File file) {
        boolean ok = true;
        if (!file.exists()) {
            return true;
        }
        File[] files = file.listFiles();
        if (files != null) {
            // all turns false at the first child that is null or fails to delete, and then stays
            // false. The loop still visits every remaining child, so as much as possible is
            // removed.
            boolean all = true;
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                if (f != null && deleteRecursively(f) && all) {
                    all = true;
                } else {
                    all = false;
                }
            }
            ok = all;
        }
        // delete() is tried even when a child failed. The result is true only if both the children
        // and this entry were removed.
        return file.delete() && ok;
    }

    /**
     * Both names must be non-empty, or the result is null. ensureDir creates the parent directory
     * under parentFile, but only a File object is made for fileName; the file itself is not
     * created.
     */
    public static File fileFromParts(@Nullable String parentDirectoryPath, @Nullable String fileName, File parentFile) {
        if (!TextUtils.isEmpty(parentDirectoryPath) && !TextUtils.isEmpty(fileName)) {
            return new File(ensureDir(parentFile, parentDirectoryPath), fileName);
        }
        return null;
    }

    /**
     * Opens the file, creating or truncating it, writes every byte and flushes. The stream is
     * closed quietly on every path. Any IOException, including a failure to open, returns false.
     */
    public static boolean writeBytesToFile(File file, byte[] bArr) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // On API 34 and later the file is marked read-only only after the stream is open. The
            // write below therefore still goes through the already-open stream.
            if (Build.VERSION.SDK_INT >= 34) {
                file.setReadOnly();
            }
            fileOutputStream.write(bArr);
            fileOutputStream.flush();
        } catch (IOException unused) {
            return false;
        } finally {
            StreamUtils.closeQuietly(fileOutputStream);
        }
        return true;
    }

    /**
     * Treats keys and values as parallel arrays and walks only up to the shorter length, so values
     * is never indexed past its end. Keys compare with equals, and null matches null. With
     * duplicate keys the first match wins; no match gives null.
     */
    public static String findMapped(String key, String[] keys, String[] values) {
        int count = Math.min(keys.length, values.length);
        for (int i = 0; i < count; i++) {
            String candidate = keys[i];
            if (key == null ? candidate == null : key.equals(candidate)) {
                return values[i];
            }
        }
        return null;
    }

    /**
     * Uppercases only ASCII a to z and leaves every other character as it is, so the result does
     * not depend on the default locale. When the string has no lowercase ASCII letter, the same
     * instance is returned without copying.
     */
    @NonNull
    public static String toUpperAscii(@NonNull String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt >= 'a' && charAt <= 'z') {
                // The array copy is made at the first lowercase letter. The inner loop continues
                // from that index, since the earlier characters are known to need no change.
                char[] charArray = str.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (c >= 'a' && c <= 'z') {
                        // Lowercase and uppercase ASCII letters differ only in bit 0x20, and XOR
                        // with the space character (0x20) clears it. For example, 'q' (113) ^ 32 =
                        // 81, which is 'Q'.
                        charArray[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    /**
     * Looks up the string resource named google_app_id in pkg. When pkg is null or empty, it uses
     * the package name that VolumeUtils gives for the context instead. getIdentifier returns 0
     * when no such resource exists, and that case gives null, as does a NotFoundException on read.
     */
    public static String getGoogleAppId(Context context, String pkg) {
        CastUtils.checkNotNull(context);
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("google_app_id", "string", TextUtils.isEmpty(pkg) ? VolumeUtils.getResourcePackageName(context) : pkg);
        if (identifier == 0) {
            return null;
        }
        try {
            return resources.getString(identifier);
        } catch (Resources.NotFoundException unused) {
            return null;
        }
    }

    /**
     * Versions above the fixed threshold are rejected only when version checking is enabled and
     * not bypassed. The threshold value itself always passes, and every version passes when either
     * flag allows it.
     */
    public static boolean isAllowedVersion(int i) {
        AdKey enabledKey = AdKeys.versionCheckEnabled;
        AdsSettings settings = AdsSettings.instance;
        if ((Boolean) settings.store.get(enabledKey)) {
            AdKey bypassKey = AdKeys.versionCheckBypass;
            if (!(Boolean) settings.store.get(bypassKey) && i > 15299999) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null view gives an empty object. If anything in the first try throws, a warning is logged
     * and the template, layout and alpha fields are still added, so callers can receive a partial
     * object.
     */
    public static JSONObject getNativeAdJson(Context context, View view) {
        String templateTypeName;
        JSONObject jsonObject = new JSONObject();
        if (view == null) {
            return jsonObject;
        }
        try {
            // getLocationOnScreen fills the top-left x and y in screen pixels, which are converted
            // to dp below.
            int[] mainWindowLocation = new int[2];
            view.getLocationOnScreen(mainWindowLocation);

            int[] viewSize = new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};

            // The visible size is limited by every enclosing view group
            ViewParent currentParent = view.getParent();
            // Each ancestor's measured size caps the running width and height. For example, a 300
            // px wide view inside a 200 px wide parent reports maximum_visible_width as 200 px in
            // dp. The walk stops at the first parent that is not a ViewGroup.
            while (currentParent instanceof ViewGroup) {
                ViewGroup ancestor = (ViewGroup) currentParent;
                viewSize[0] = Math.min(ancestor.getMeasuredWidth(), viewSize[0]);
                viewSize[1] = Math.min(ancestor.getMeasuredHeight(), viewSize[1]);
                currentParent = currentParent.getParent();
            }

            JSONObject frameJson = new JSONObject();

            ViewDimens dimens = ViewDimens.instance;
            DimensionConverter converter = dimens.converter;
            DimensionConverter converter2 = dimens.converter;
            frameJson.put("width", converter.pxToDp(context, view.getMeasuredWidth()));
            frameJson.put("height", converter2.pxToDp(context, view.getMeasuredHeight()));
            frameJson.put("x", converter2.pxToDp(context, mainWindowLocation[0]));
            frameJson.put("y", converter2.pxToDp(context, mainWindowLocation[1]));
            frameJson.put("maximum_visible_width", converter2.pxToDp(context, viewSize[0]));
            frameJson.put("maximum_visible_height", converter2.pxToDp(context, viewSize[1]));
            frameJson.put("relative_to", "window");
            jsonObject.put("frame", frameJson);

            // getGlobalVisibleRect returns false when no part of the view is visible. In that case
            // a zero-sized rectangle at the view's screen position is written instead.
            Rect visibleBounds = new Rect();
            boolean visible = view.getGlobalVisibleRect(visibleBounds);
            JSONObject visibleBoundsJson;
            if (visible) {
                visibleBoundsJson = getRectJson(context, visibleBounds);
            } else {
                visibleBoundsJson = new JSONObject();
                visibleBoundsJson.put("width", 0);
                visibleBoundsJson.put("height", 0);
                visibleBoundsJson.put("x", converter2.pxToDp(context, mainWindowLocation[0]));
                visibleBoundsJson.put("y", converter2.pxToDp(context, mainWindowLocation[1]));
                visibleBoundsJson.put("relative_to", "window");
            }
            jsonObject.put("visible_bounds", visibleBoundsJson);
        } catch (Exception unused) {
            AdLogger.warn("Unable to get native ad view bounding box");
        }
        // The template type is read by reflection from the parent, because getTemplateTypeName is
        // not part of ViewParent. A missing public method quietly yields an empty name, while
        // access or invocation failures are logged first and also yield an empty name.
        ViewParent currentParent = view.getParent();
        if (currentParent != null) {
            try {
                Method method = currentParent.getClass().getMethod("getTemplateTypeName");
                templateTypeName = (String) method.invoke(currentParent);
            } catch (NoSuchMethodException unused2) {
                templateTypeName = "";
            } catch (SecurityException | IllegalAccessException | InvocationTargetException e) {
                AdLogger.error("Cannot access method getTemplateTypeName: ", e);
                templateTypeName = "";
            }
        } else {
            templateTypeName = "";
        }
        try {
            // This is a switch on strings: the hash is compared before equals, and c stays 65535
            // for any other name. medium_template maps to 2, small_template to 1, and anything
            // else, including the empty name, to 0.
            char c = 65535;
            int hashCode = templateTypeName.hashCode();
            if (hashCode != -2066603854) {
                if (hashCode == 2019754500 && templateTypeName.equals("medium_template")) {
                    c = 0;
                }
            } else if (templateTypeName.equals("small_template")) {
                c = 1;
            }
            if (c == 0) {
                jsonObject.put("native_template_type", 2);
            } else if (c != 1) {
                jsonObject.put("native_template_type", 0);
            } else {
                jsonObject.put("native_template_type", 1);
            }
        } catch (JSONException e) {
            AdLogger.error("Could not log native template signal to JSON", e);
        }
        // getLayoutType returns 4, 3 or 2, so after subtracting 1, wrap_content is stored as 3,
        // match_parent as 2 and a fixed size as 1. A view without LayoutParams throws here, and
        // only an info line is logged.
        AdKey layoutTypesKey = AdKeys.logLayoutTypes;
        if ((Boolean) AdsSettings.instance.store.get(layoutTypesKey)) {
            try {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                jsonObject.put("view_width_layout_type", getLayoutType(layoutParams.width) - 1);
                jsonObject.put("view_height_layout_type", getLayoutType(layoutParams.height) - 1);
            } catch (Exception unused4) {
                AdLogger.info("Unable to get native ad view layout types");
            }
        }
        // alpha is written only when the logAlpha flag is set; the same flag gates per-asset alpha
        // in getAssetViewsJson.
        AdKey alphaKey = AdKeys.logAlpha;
        if ((Boolean) AdsSettings.instance.store.get(alphaKey)) {
            try {
                jsonObject.put("alpha", view.getAlpha());
            } catch (JSONException e) {
                AdLogger.error("Could not log container view alpha signal to JSON", e);
            }
        }
        return jsonObject;
    }

    /**
     * A null view gives an empty object. Any exception is swallowed, so the result may hold only
     * the fields written before the failure.
     */
    public static JSONObject getScrollViewInfo(View view) {
        JSONObject jsonObject = new JSONObject();
        if (view == null) {
            return jsonObject;
        }
        try {
            String scrollViewTypeKey = "scroll_view_type";
            String containedKey = "contained_in_scroll_view";
            int position = -1;
            AdKey scrollSignalsKey = AdKeys.scrollViewSignals;
            AdsSettings settings = AdsSettings.instance;
            boolean booleanValue = (Boolean) settings.store.get(scrollSignalsKey);
            SettingsStore2 store = settings.store;
            // With scroll signals off, the code walks up to the nearest AdapterView ancestor and
            // asks it for the view's position. getPositionForView gives -1 when the view is not
            // found, and having no AdapterView ancestor also leaves -1, so
            // contained_in_scroll_view is false in both cases.
            if (!booleanValue) {
                UrlMatcher matcher = AdsRegistry.instance.urlMatcher;
                ViewParent parent = view.getParent();
                while (true) {
                    if (parent == null) {
                        break;
                    } else if (parent instanceof AdapterView) {
                        position = ((AdapterView) parent).getPositionForView(view);
                        break;
                    } else {
                        parent = parent.getParent();
                    }
                }
                jsonObject.put(containedKey, position != -1);
            } else {
                // With scroll signals on, each field has its own flag. contained_in_scroll_view is
                // true whenever UrlMatcher.getScrollViewType returns a nonzero type, and
                // scroll_view_type carries that type itself.
                AdKey containedSignalKey = AdKeys.logContainedInScrollView;
                if (((Boolean) store.get(containedSignalKey))) {
                    UrlMatcher matcher = AdsRegistry.instance.urlMatcher;
                    jsonObject.put(containedKey, UrlMatcher.getScrollViewType(view) != 0);
                }
                AdKey typeSignalKey = AdKeys.logScrollViewType;
                if (((Boolean) store.get(typeSignalKey))) {
                    UrlMatcher matcher = AdsRegistry.instance.urlMatcher;
                    jsonObject.put(scrollViewTypeKey, UrlMatcher.getScrollViewType(view));
                }
            }
        } catch (Exception unused) {
        }
        return jsonObject;
    }

    /**
     * A null view gives an empty object. can_show_on_lock_screen comes from UrlMatcher.
     * is_keyguard_locked is true only when the context is non-null, its keyguard service is a
     * KeyguardManager, and that manager reports the keyguard as locked; a null context therefore
     * reports false.
     */
    public static JSONObject getLockScreenInfo(Context context, View view) {
        JSONObject jsonObject = new JSONObject();
        if (view == null) {
            return jsonObject;
        }
        try {
            UrlMatcher matcher = AdsRegistry.instance.urlMatcher;
            jsonObject.put("can_show_on_lock_screen", UrlMatcher.canShowOnLockScreen(view));
            boolean z = false;
            if (context != null) {
                Object systemService = context.getSystemService("keyguard");
                if (systemService == null || !(systemService instanceof KeyguardManager)) {
                    systemService = null;
                }
                KeyguardManager keyguardManager = (KeyguardManager) systemService;
                if (keyguardManager != null && keyguardManager.isKeyguardLocked()) {
                    z = true;
                }
            }
            jsonObject.put("is_keyguard_locked", z);
        } catch (JSONException unused) {
            AdLogger.warn("Unable to get lock screen information");
        }
        return jsonObject;
    }

    /**
     * map holds asset names mapped to WeakReferences of their views, and entries whose view was
     * collected are skipped. Positions are relative to the ad view: an asset at screen x 150
     * inside an ad view at x 100 gets x = 50 px before dp conversion. A JSONException drops only
     * that asset, and the loop goes on.
     */
    public static JSONObject getAssetViewsJson(Context context, Map map, Map map2, View view, ImageView.ScaleType mediaViewScaleType) {
        JSONObject jsonObject = new JSONObject();
        if (map == null || view == null) {
            return jsonObject;
        }
        int[] adViewLocation = new int[2];
        view.getLocationOnScreen(adViewLocation);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            View assetView = (View) ((WeakReference) entry.getValue()).get();
            if (assetView != null) {
                int[] assetLocation = new int[2];
                assetView.getLocationOnScreen(assetLocation);
                JSONObject assetJson = new JSONObject();
                JSONObject frameJson = new JSONObject();
                boolean clickable = true;
                try {
                    ViewDimens dimens = ViewDimens.instance;
                    frameJson.put("width", dimens.converter.pxToDp(context, assetView.getMeasuredWidth()));
                    frameJson.put("height", dimens.converter.pxToDp(context, assetView.getMeasuredHeight()));
                    int i = assetLocation[0] - adViewLocation[0];
                    DimensionConverter converter = dimens.converter;
                    frameJson.put("x", converter.pxToDp(context, i));
                    frameJson.put("y", converter.pxToDp(context, assetLocation[1] - adViewLocation[1]));
                    frameJson.put("relative_to", "ad_view");
                    assetJson.put("frame", frameJson);
                    Rect rect = new Rect();
                    // getLocalVisibleRect gives the visible part in the asset's own coordinates.
                    // When nothing is visible, a zero-sized rectangle at the asset's offset inside
                    // the ad view is written instead.
                    boolean localHasVisibleRect = assetView.getLocalVisibleRect(rect);
                    JSONObject visibleRectJson;
                    if (localHasVisibleRect) {
                        visibleRectJson = getRectJson(context, rect);
                    } else {
                        visibleRectJson = new JSONObject();
                        visibleRectJson.put("width", 0);
                        visibleRectJson.put("height", 0);
                        visibleRectJson.put("x", converter.pxToDp(context, assetLocation[0] - adViewLocation[0]));
                        visibleRectJson.put("y", converter.pxToDp(context, assetLocation[1] - adViewLocation[1]));
                        visibleRectJson.put("relative_to", "ad_view");
                    }
                    assetJson.put("visible_bounds", visibleRectJson);
                    String assetName = (String) entry.getKey();
                    // Only the asset keyed "3010" gets the extra matrix, layout-type, view-path
                    // and scale-type fields. Each sits behind its own flag except the scale type,
                    // which is written whenever it is non-null.
                    if (assetName.equals("3010")) {
                        AdKey matrixKey = AdKeys.logMediaViewMatrix;
                        AdsSettings settings = AdsSettings.instance;
                        if (((Boolean) settings.store.get(matrixKey))) {
                            assetJson.put("mediaview_graphics_matrix", assetView.getMatrix().toShortString());
                        }
                        AdKey layoutTypesKey = AdKeys.logLayoutTypes;
                        if (((Boolean) settings.store.get(layoutTypesKey))) {
                            ViewGroup.LayoutParams layoutParams = assetView.getLayoutParams();
                            assetJson.put("view_width_layout_type", getLayoutType(layoutParams.width) - 1);
                            assetJson.put("view_height_layout_type", getLayoutType(layoutParams.height) - 1);
                        }
                        AdKey viewPathKey = AdKeys.logViewPath;
                        if (((Boolean) settings.store.get(viewPathKey))) {
                            // view_path lists the asset's id and then each View ancestor's id,
                            // nearest first, joined by '/'. For example, ids 12 inside 7 inside 3
                            // give "12/7/3". The walk stops at the first parent that is not a
                            // View.
                            ArrayList arrayList = new ArrayList();
                            arrayList.add(Integer.valueOf(assetView.getId()));
                            for (ViewParent parent = assetView.getParent(); parent instanceof View; parent = parent.getParent()) {
                                arrayList.add(Integer.valueOf(((View) parent).getId()));
                            }
                            assetJson.put("view_path", TextUtils.join("/", arrayList));
                        }
                        if (mediaViewScaleType != null) {
                            assetJson.put("mediaview_scale_type", mediaViewScaleType.ordinal());
                        }
                    }
                    // Text assets also carry the current text colour, the text size in pixels as
                    // TextView reports it, and the text itself.
                    if (assetView instanceof TextView) {
                        TextView textView = (TextView) assetView;
                        assetJson.put("text_color", textView.getCurrentTextColor());
                        assetJson.put("font_size", textView.getTextSize());
                        assetJson.put("text", textView.getText());
                    }
                    // An asset counts as clickable only when map2 also lists its name and the view
                    // itself is clickable. A null map2 makes every asset non-clickable.
                    if (map2 == null || !map2.containsKey(assetName) || !assetView.isClickable()) {
                        clickable = false;
                    }
                    assetJson.put("is_clickable", clickable);
                    AdKey alphaKey = AdKeys.logAlpha;
                    if (((Boolean) AdsSettings.instance.store.get(alphaKey))) {
                        assetJson.put("alpha", assetView.getAlpha());
                    }
                    jsonObject.put(assetName, assetJson);
                } catch (JSONException unused) {
                    AdLogger.warn("Unable to get asset views information");
                }
            }
        }
        return jsonObject;
    }

    /**
     * Builds click_point from point2 (x, y) and point (start_x, start_y), both in dp, plus
     * asset_id. A JSONException in the inner block is logged, and clickPoint stays null. A null
     * point throws outside the inner catch, so the outer catch logs it and returns the
     * already-created object without click_point or asset_id.
     */
    @Nullable
    public static JSONObject getClickSignals(String str, Context context, @Nullable Point point, Point point2) {
        JSONObject ret = null;
        try {
            ret = new JSONObject();
            JSONObject clickPoint = null;
            try {
                JSONObject coordinates = new JSONObject();
                ViewDimens dimens = ViewDimens.instance;
                coordinates.put("x", dimens.converter.pxToDp(context, point2.x));
                coordinates.put("y", dimens.converter.pxToDp(context, point2.y));
                coordinates.put("start_x", dimens.converter.pxToDp(context, point.x));
                coordinates.put("start_y", dimens.converter.pxToDp(context, point.y));
                clickPoint = coordinates;
            } catch (JSONException e) {
                AdLogger.error("Error occurred while putting signals into JSON object.", e);
            }
            ret.put("click_point", clickPoint);
            ret.put("asset_id", str);
            return ret;
        } catch (Exception e2) {
            AdLogger.error("Error occurred while grabbing click signals.", e2);
        }
        return ret;
    }

    /**
     * Reports the default display's full width and height in dp. Unlike the other builders, this
     * one returns null rather than an empty object on a JSONException, so callers must handle
     * null.
     */
    public static JSONObject getScreenSignals(Context context) {
        JSONObject jSONObject = new JSONObject();
        UrlMatcher matcher = AdsRegistry.instance.urlMatcher;
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        try {
            int widthPixels = displayMetrics.widthPixels;
            ViewDimens dimens = ViewDimens.instance;
            jSONObject.put("width", dimens.converter.pxToDp(context, widthPixels));
            jSONObject.put("height", dimens.converter.pxToDp(context, displayMetrics.heightPixels));
            return jSONObject;
        } catch (JSONException unused) {
            return null;
        }
    }

    /**
     * Converts the rectangle's size and top-left corner to dp. For example, Rect(10, 20, 110, 70)
     * gives width 100 px and height 50 px before conversion. The bounds are tagged relative_to
     * self.
     */
    public static JSONObject getRectJson(Context context, Rect rect) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        ViewDimens dimens = ViewDimens.instance;
        DimensionConverter converter = dimens.converter;
        jsonObject.put("width", converter.pxToDp(context, rect.right - rect.left));
        DimensionConverter converter2 = dimens.converter;
        jsonObject.put("height", converter2.pxToDp(context, rect.bottom - rect.top));
        jsonObject.put("x", converter2.pxToDp(context, rect.left));
        jsonObject.put("y", converter.pxToDp(context, rect.top));
        jsonObject.put("relative_to", "self");
        return jsonObject;
    }

    /**
     * Returns false unless adConfig.checkPackages is set. When the override flag is on, its stored
     * boolean is returned as it is. Otherwise the allowed-packages setting is split on ';', and
     * the app's package must equal one entry exactly: with "a.one;b.two", package b.two passes. An
     * empty list or a null context gives false.
     */
    public static boolean isPackageAllowed(Context context, AdConfig adConfig) {
        String packageName;
        if (adConfig.checkPackages) {
            AdKey overrideKey = AdKeys.clickOverrideEnabled;
            AdsSettings settings = AdsSettings.instance;
            SettingsStore2 store = settings.store;
            if (((Boolean) store.get(overrideKey))) {
                return ((Boolean) settings.store.get((AdKeys.clickOverrideValue))).booleanValue();
            } else {
                // enable the click when the package names in the whitelist
                String str = (String) store.get(AdKeys.clickAllowedPackages);
                if (!str.isEmpty() && context != null) {
                    packageName = context.getPackageName();
                    ClickPolicy policy = ClickPolicy.withSeparator(new SeparatorMatcher(';'));
                    Iterator it = ((SplitStrategy) policy.strategy).iterator(policy, str);
                    while (it.hasNext()) {
                        if (((String) it.next()).equals(packageName)) {
                            return true;
                        }
                    }
                }
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Maps a LayoutParams dimension to a code: -2 (WRAP_CONTENT) to 4, -1 (MATCH_PARENT) to 3 and
     * any explicit size to 2. Callers subtract 1 before storing the code.
     */
    public static int getLayoutType(int i) {
        if (i != -2) {
            if (i != -1) {
                return 2;
            }
            return 3;
        }
        return 4;
    }

    /**
     * Writes a presence marker before the payload: 0 and nothing more for null, or 1 followed by
     * writeToParcel with no flags. The reading side must read the int first and read the object
     * only when it is 1.
     */
    public static void writeParcelable(final Parcel parcel, final Parcelable parcelable) {
        if (parcelable == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
        }
    }

    /**
     * A null or finishing activity returns before any dialog is made. The TV layout uses
     * tv_dialog_desc and the tv_do_* buttons, while the phone layout uses a title, a close icon
     * and the tv_dialog_* buttons, so each branch looks up different ids.
     */
    public static void showAccountDialog(final Activity activity, final AccountCallback presenter) {

        if (activity == null || activity.isFinishing()) {
            return;
        }

        boolean isTvBox = DeviceUtils.isTvBox(activity);
        if (currentDialog != null) {
            dismissCurrentDialog();
            currentDialog = null;
        }

        currentDialog = new Dialog(activity);
        currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (isTvBox) {
            currentDialog.setContentView(R.layout.dialog_app_tv);
        } else {
            currentDialog.setContentView(R.layout.dialog_app);
        }
        if (isTvBox) {

            ImageView image1 = currentDialog.findViewById(R.id.iv_dialog_icon);
            image1.setImageResource(R.drawable.ic_outline_person);
            // The icon rotates to 10 degrees over 300 ms. What follows is left to
            // AnimationEndAction, whose tag differs per dialog and per layout.
            image1.animate()
                    .rotation(10)
                    .setDuration(300)
                    .withEndAction(new AnimationEndAction(image1, (byte) 9));

            TextView tv_message = currentDialog.findViewById(R.id.tv_dialog_desc);
            tv_message.setText(R.string.account);

            TextView tv2 = currentDialog.findViewById(R.id.tv_do_yes);
            tv2.setText(R.string.logout);
            tv2.setOnClickListener(new LogoutClickListener(presenter, (byte) 0));

            TextView tv_cancel = currentDialog.findViewById(R.id.tv_do_cancel);
            tv_cancel.setText(R.string.cancel);
            tv_cancel.setOnClickListener(new DialogClickListener((byte) 19));


            StringUtil.setWindowBackground(currentDialog, android.R.color.transparent);
            currentDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
            currentDialog.show();

            // On TV the cancel button takes focus after show(), so the remote's initial focus is
            // on cancel rather than logout.
            currentDialog.findViewById(R.id.tv_do_cancel).requestFocus();
        } else {
            ImageView image0 = currentDialog.findViewById(R.id.iv_dialog_icon);
            image0.setImageResource(R.drawable.ic_outline_person);
            image0.animate()
                    .rotation(10)
                    .setDuration(300)
                    .withEndAction(new AnimationEndAction(image0, (byte) 10));

            TextView tv_title = currentDialog.findViewById(R.id.tv_dialog_title);
            tv_title.setText(R.string.account);

            TextView tv_message = currentDialog.findViewById(R.id.tv_dialog_msg);
            tv_message.setVisibility(View.GONE);

            View iv_close = currentDialog.findViewById(R.id.iv_dialog_close);
            iv_close.setOnClickListener(new DialogClickListener((byte) 20));

            TextView tv_no = currentDialog.findViewById(R.id.tv_dialog_no);
            tv_no.setText(R.string.cancel);
            tv_no.setOnClickListener(new DialogClickListener((byte) 21));

            TextView tv_yes = currentDialog.findViewById(R.id.tv_dialog_yes);
            tv_yes.setText(R.string.logout);
            tv_yes.setOnClickListener(new LogoutClickListener(presenter, (byte) 1));

            StringUtil.setWindowBackground(currentDialog, android.R.color.transparent);
            currentDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
            currentDialog.show();
        }

        // Runs for both layouts after show(). The switch and resume views are looked up by id and
        // may be missing from a layout, hence the null checks. Resume is offered only when the
        // date_tv preference is non-empty.
        if (currentDialog != null) {
            SettingsSession preferences = new SettingsSession(activity, (byte) 1);
            TextView switchAcc = currentDialog.findViewById(R.id.tv_dialog_switch);
            if (switchAcc != null) {
                switchAcc.setVisibility(View.VISIBLE);
                switchAcc.setOnClickListener(new PairClickListener(preferences, activity, (byte) 4));
            }

            TextView resume = currentDialog.findViewById(R.id.tv_dialog_resume);
            if (resume != null) {
                if (!preferences.getString("date_tv").isEmpty()) {
                    resume.setVisibility(View.VISIBLE);
                    resume.setOnClickListener(new ActivityClickListener(activity, (byte) 5));
                } else {
                    resume.setVisibility(View.GONE);
                }
            }
        }

        // The window is sized after show(), to full width (-1, MATCH_PARENT) and wrap-content
        // height (-2).
        Window window = currentDialog.getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
        }
    }

    /**
     * Snaps the magnitude to the nearest multiple of 30, keeps the sign, then limits the result to
     * ±720. Math.round rounds half up, so 45 gives 60 and -47 gives -60. 1000 snaps to 990 and is
     * then clamped to 720.
     */
    public static int clampRotation(int degrees) {
        int snapped = Math.round(Math.abs(degrees) / 30.0f) * 30;
        if (degrees < 0) {
            snapped = -snapped;
        }
        return Math.max(-720, Math.min(720, snapped));
    }

    /**
     * Does nothing for a null dialog or below API 33, where OnBackInvokedDispatcher does not
     * exist. The callback is registered with the dialog's dispatcher. A BackDismissListener
     * holding both is installed as the dismiss listener, replacing any listener set earlier. Any
     * exception is ignored, and the dialog is then left without the callback.
     */
    public static void setOnBackInvoked(Dialog dialog, Runnable runnable) {
        if (dialog == null || Build.VERSION.SDK_INT < 33){
            return;
        }
        try {
            OnBackInvokedDispatcher onBackInvokedDispatcher = dialog.getOnBackInvokedDispatcher();
            final BackCallback callback = new BackCallback(runnable, (byte) 2);
            BackDispatchers.register(onBackInvokedDispatcher, callback);

            dialog.setOnDismissListener(new BackDismissListener(onBackInvokedDispatcher, callback));
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows a titled list of radio options in a two-column grid. RadioAdapter receives the
     * preselected radioId and the list. Submit hands the presenter and the adapter together to
     * PairClickListener, while close and cancel only use DialogClickListener.
     */
    public static void showRadioDialog(@NonNull Context context, @NonNull ArrayList radioList, int radioId, String title, @NonNull RadioCallback presenter) {
        if (context == null) {
            return;
        }
        if (currentDialog != null) {
            dismissCurrentDialog();
            currentDialog = null;
        }

        currentDialog = new Dialog(context);
        currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        currentDialog.setContentView(R.layout.dialog_radio_btn);

        TextView tv_title = currentDialog.findViewById(R.id.tv_page_title_dil);
        tv_title.setText(title);

        RecyclerView rv_radio = currentDialog.findViewById(R.id.rv_radio_btn);

        GridLayoutManager mLayoutManager1 = new GridLayoutManager(context, 2);
        mLayoutManager1.setSpanCount(2);
        rv_radio.setLayoutManager(mLayoutManager1);
        RecyclerView.ItemAnimator itemAnimator1 = new ListItemAnimator();
        rv_radio.setItemAnimator(itemAnimator1);
        RadioAdapter adapterRadio = new RadioAdapter(radioId, context, radioList);
        rv_radio.setAdapter(adapterRadio);

        currentDialog.findViewById(R.id.tv_submit).setOnClickListener(new PairClickListener(presenter, adapterRadio, (byte) 3));
        currentDialog.findViewById(R.id.iv_close).setOnClickListener(new DialogClickListener((byte) 11));
        currentDialog.findViewById(R.id.tv_cancel).setOnClickListener(new DialogClickListener((byte) 12));

        StringUtil.setWindowBackground(currentDialog, android.R.color.transparent);
        currentDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
        currentDialog.show();
        Window window = currentDialog.getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
        }
    }

    /**
     * filterYour picks which preference to read: 1 for live_order, 2 for movie_order, 3 for
     * series_order. Any other value keeps filterOrder FALSE. rd_1 is checked when the stored order
     * is true, and rd_2 otherwise.
     */
    public static void showFilterDialog(Context context, int filterYour, ReloadListener callback) {
        if (currentDialog != null) {
            dismissCurrentDialog();
            currentDialog = null;
        }

        CachePolicy settingsHelper = new CachePolicy(context);
        currentDialog = new Dialog(context);
        currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        currentDialog.setContentView(R.layout.dialog_filter);

        currentDialog.findViewById(R.id.iv_close_btn).setOnClickListener(new DialogClickListener((byte) 15));

        filterOrder = false;
        if (filterYour == 1) {
            filterOrder = settingsHelper.getBoolean("live_order");
        } else if (filterYour == 2) {
            filterOrder = settingsHelper.getBoolean("movie_order");
        } else if (filterYour == 3) {
            filterOrder = settingsHelper.getBoolean("series_order");
        }

        RadioGroup radioGroup = currentDialog.findViewById(R.id.rg);
        if (Boolean.TRUE.equals(filterOrder)) {
            radioGroup.check(R.id.rd_1);
        } else {
            radioGroup.check(R.id.rd_2);
        }

        currentDialog.findViewById(R.id.rd_1).setOnClickListener(new DialogClickListener((byte) 16));
        currentDialog.findViewById(R.id.rd_2).setOnClickListener(new DialogClickListener((byte) 17));

        // Cancel and submit share FilterClickListener with the same section, settings and
        // callback; only the trailing tag tells them apart.
        currentDialog.findViewById(R.id.btn_cancel_filter).setOnClickListener(new FilterClickListener(filterYour, settingsHelper, callback, (byte) 0));
        currentDialog.findViewById(R.id.btn_submit_filter).setOnClickListener(new FilterClickListener(filterYour, settingsHelper, callback, (byte) 1));

        StringUtil.setWindowBackground(currentDialog, android.R.color.transparent);
        currentDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
        currentDialog.show();
        currentDialog.getWindow().setLayout(-1, -2);
    }

    /**
     * The existing dialog is dismissed before the ad data is checked. A call with no ad image or
     * no redirect URL therefore still closes the current dialog and shows nothing.
     */
    public static void showPopupAds(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (currentDialog != null) {
            dismissCurrentDialog();
            currentDialog = null;
        }

        // We don't even have ad info
        if (Callback.getAdsImage().isEmpty() || Callback.getAdsRedirectURL().isEmpty()) {
            return;
        }

        currentDialog = new Dialog(activity);
        currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        currentDialog.setContentView(R.layout.dialog_popup_ads);

        ImageViewRound iv_ads = currentDialog.findViewById(R.id.iv_ads);
        ProgressBar pb_ads = currentDialog.findViewById(R.id.pb_ads);

        currentDialog.findViewById(R.id.vw_ads).setOnClickListener(new ActivityClickListener(activity, (byte) 3));

        // Spaces in the image URL become %20 before loading. The white colour resource is shown
        // while loading and on error, and the progress bar goes to TypedHolder along with the
        // image view.
        ImageRequest req = ImageLoader.get().load(Callback.getAdsImage().replace(" ", "%20"));
        req.placeholder(R.color.white);
        req.error(R.color.white);
        req.into(iv_ads,new TypedHolder(pb_ads, (byte) 12));

        currentDialog.findViewById(R.id.iv_back_ads).setOnClickListener(new DialogClickListener((byte) 2));

        // On TV the back control gets focus, so the remote starts on it.
        if (DeviceUtils.isTvBox(activity)) {
            currentDialog.findViewById(R.id.iv_back_ads).requestFocus();
        }

        StringUtil.setWindowBackground(currentDialog, android.R.color.transparent);
        currentDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
        currentDialog.show();

        Window window = currentDialog.getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
        }
    }

    /**
     * Follows the same flow as the account dialog, with a trash icon and the sure_delete text. The
     * delete button goes to DeleteClickListener with tag 0 on TV and 1 on the phone layout; the
     * other buttons only use DialogClickListener.
     */
    public static void showDeleteDialog(Context context, DeleteCallback callback) {
        if (context == null) {
            return;
        }
        boolean isTvBox = DeviceUtils.isTvBox(context);

        if (currentDialog != null) {
            dismissCurrentDialog();
            currentDialog = null;
        }

        currentDialog = new Dialog(context);
        currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (isTvBox) {
            currentDialog.setContentView(R.layout.dialog_app_tv);
        } else {
            currentDialog.setContentView(R.layout.dialog_app);
        }
        if (isTvBox) {

            ImageView image0 = currentDialog.findViewById(R.id.iv_dialog_icon);
            image0.setImageResource(R.drawable.ic_trash);
            image0.animate()
                    .rotation(10)
                    .setDuration(300)
                    .withEndAction(new AnimationEndAction(image0, (byte) 7));

            TextView tv_message = currentDialog.findViewById(R.id.tv_dialog_desc);
            tv_message.setText(R.string.sure_delete);

            TextView tv2 = currentDialog.findViewById(R.id.tv_do_yes);
            tv2.setText(R.string.delete);
            tv2.setOnClickListener(new DeleteClickListener(callback,  (byte) 0));

            TextView tv_cancel = currentDialog.findViewById(R.id.tv_do_cancel);
            tv_cancel.setText(R.string.cancel);
            tv_cancel.setOnClickListener(new DialogClickListener((byte) 7));

            StringUtil.setWindowBackground(currentDialog, android.R.color.transparent);
            currentDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
            currentDialog.show();

            currentDialog.findViewById(R.id.tv_do_cancel).requestFocus();
        } else {
            ImageView image1 = currentDialog.findViewById(R.id.iv_dialog_icon);
            image1.setImageResource(R.drawable.ic_trash);
            image1.animate()
                    .rotation(10)
                    .setDuration(300)
                    .withEndAction(new AnimationEndAction(image1, (byte) 8));

            TextView tv_title = currentDialog.findViewById(R.id.tv_dialog_title);
            tv_title.setText(R.string.delete);

            TextView tv_message = currentDialog.findViewById(R.id.tv_dialog_msg);
            tv_message.setText(R.string.sure_delete);

            View iv_close = currentDialog.findViewById(R.id.iv_dialog_close);
            iv_close.setOnClickListener(new DialogClickListener((byte) 8));

            TextView tv_no = currentDialog.findViewById(R.id.tv_dialog_no);
            tv_no.setText(R.string.cancel);
            tv_no.setOnClickListener(new DialogClickListener((byte) 9));

            TextView tv_yes = currentDialog.findViewById(R.id.tv_dialog_yes);
            tv_yes.setText(R.string.delete);
            tv_yes.setOnClickListener(new DeleteClickListener(callback, (byte) 1));

            StringUtil.setWindowBackground(currentDialog, android.R.color.transparent);
            currentDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
            currentDialog.show();
        }
        Window window = currentDialog.getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
        }
    }

    /**
     * Asks whether to download. Yes goes to DownloadClickListener, while no and the close icon use
     * DialogClickListener. The phone layout also sets the live_not_downloaded title.
     */
    public static void showDownloadDialog(Activity activity, DownloadCallback callback) {
        if (currentDialog != null) {
            dismissCurrentDialog();
            currentDialog = null;
        }
        boolean isTvBox = DeviceUtils.isTvBox(activity);

        currentDialog = new Dialog(activity);
        currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (isTvBox) {
            currentDialog.setContentView(R.layout.dialog_app_tv);
        } else {
            currentDialog.setContentView(R.layout.dialog_app);
        }
        if (isTvBox) {

            ImageView iv_icon = currentDialog.findViewById(R.id.iv_dialog_icon);
            iv_icon.setImageResource(R.drawable.ic_file_download);
            iv_icon.animate()
                    .rotation(10)
                    .setDuration(300)
                    .withEndAction(new AnimationEndAction(iv_icon, (byte) 5));

            TextView tv_message = currentDialog.findViewById(R.id.tv_dialog_desc);
            tv_message.setText(R.string.want_to_download);

            TextView tv2 = currentDialog.findViewById(R.id.tv_do_yes);
            tv2.setText(R.string.yes);
            tv2.setOnClickListener(new DownloadClickListener(callback, (byte) 0));

            TextView tv_cancel = currentDialog.findViewById(R.id.tv_do_cancel);
            tv_cancel.setText(R.string.no);
            tv_cancel.setOnClickListener(new DialogClickListener((byte) 4));

            StringUtil.setWindowBackground(currentDialog, android.R.color.transparent);
            currentDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
            currentDialog.show();

            currentDialog.findViewById(R.id.tv_do_cancel).requestFocus();
        } else {
            ImageView iv_icon = currentDialog.findViewById(R.id.iv_dialog_icon);
            iv_icon.setImageResource(R.drawable.ic_file_download);
            iv_icon.animate()
                    .rotation(10)
                    .setDuration(300)
                    .withEndAction(new AnimationEndAction(iv_icon, (byte) 6));

            TextView tv_title = currentDialog.findViewById(R.id.tv_dialog_title);
            tv_title.setText(R.string.live_not_downloaded);

            TextView tv_message = currentDialog.findViewById(R.id.tv_dialog_msg);
            tv_message.setText(R.string.want_to_download);

            View iv_close = currentDialog.findViewById(R.id.iv_dialog_close);
            iv_close.setOnClickListener(new DialogClickListener((byte) 5));

            TextView tv_no = currentDialog.findViewById(R.id.tv_dialog_no);
            tv_no.setText(R.string.no);
            tv_no.setOnClickListener(new DialogClickListener((byte) 6));

            TextView tv_yes = currentDialog.findViewById(R.id.tv_dialog_yes);
            tv_yes.setText(R.string.yes);
            tv_yes.setOnClickListener(new DownloadClickListener(callback, (byte) 1));

            StringUtil.setWindowBackground(currentDialog, android.R.color.transparent);
            currentDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
            currentDialog.show();
        }
        Window window = currentDialog.getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
        }
    }

    /**
     * Builds its confirmation through AlertDialogBuilder and leaves currentDialog alone, so
     * whatever that slot holds is not dismissed. The message is written straight into the
     * builder's params, using the params' own context to resolve the text.
     */
    public static void showDeleteConfirm(Activity activity) {

        if (activity.isFinishing()) {
            return;
        }

        AlertDialogBuilder builder = new AlertDialogBuilder(activity, R.style.ThemeDialog);
        builder.setTitle(R.string.p2_delete_account);
        DialogParams params = builder.params;
        params.message = params.context.getText(R.string.p2_delete_account_msg);

        builder.setPositiveButton(R.string.p2_continue, new ActivityDialogListener(activity, (byte) 2))
                .setNegativeButton(R.string.cancel, new DialogButtonListener((byte) 10)).showDialog();
    }

    /**
     * Lays out a vertical, centred column: instructions first, then a QR code image if encoding
     * succeeds, then the link text. Padding is 16 dp converted to pixels, with half of it placed
     * between items. Like showDeleteConfirm, it does not use currentDialog.
     */
    public static void showDeleteAccountQrDialog(Activity activity) {

        if (activity.isFinishing()) {
            return;
        }

        AlertDialogBuilder builder = new AlertDialogBuilder(activity, R.style.ThemeDialog);
        Context context = builder.getContext();
        int padding = Math.round(TypedValue.applyDimension(1, 16.0f, activity.getResources().getDisplayMetrics()));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(1);
        layout.setGravity(1);
        int halfPadding = padding / 2;
        layout.setPadding(padding, halfPadding, padding, 0);

        TextView tv_message = new TextView(context);
        tv_message.setText(R.string.p2_delete_account_tv);
        tv_message.setGravity(17);
        layout.addView(tv_message);

        // The code is encoded at 360 px and shown in a 180 dp square on a white background, with a
        // quarter of the padding as its border. A null bitmap simply leaves the image out.
        Bitmap codeBitmap = QrCodes.encode(360, "https://accounts.example/account-delete-request");
        if (codeBitmap != null) {
            ImageView iv_code = new ImageView(context);
            iv_code.setImageBitmap(codeBitmap);
            iv_code.setBackgroundColor(-1);
            int codePadding = padding / 4;
            iv_code.setPadding(codePadding, codePadding, codePadding, codePadding);
            int codeSize = Math.round(TypedValue.applyDimension(1, 180.0f, activity.getResources().getDisplayMetrics()));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(codeSize, codeSize);
            params.topMargin = halfPadding;
            layout.addView(iv_code, params);
        }

        TextView tv_link = new TextView(context);
        tv_link.setText("https://accounts.example/account-delete-request".replaceFirst("^https?://", ""));
        tv_link.setGravity(17);
        tv_link.setTypeface(tv_link.getTypeface(), 1);
        tv_link.setPadding(0, halfPadding, 0, 0);
        layout.addView(tv_link);

        builder.setTitle(R.string.p2_delete_account);
        builder.setView(layout).setPositiveButton(R.string.p2_close, new DialogButtonListener((byte) 11)).showDialog();
    }

    /**
     * Asks for confirmation before a reload. id travels with callback into ReloadClickListener in
     * both layouts, and the no and close buttons only use DialogClickListener.
     */
    public static void showReloadDialog(Activity activity, String id, ReloadCallback callback) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        boolean isTvBox = DeviceUtils.isTvBox(activity);

        if (currentDialog != null) {
            dismissCurrentDialog();
            currentDialog = null;
        }

        currentDialog = new Dialog(activity);
        currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (isTvBox) {
            currentDialog.setContentView(R.layout.dialog_app_tv);
        } else {
            currentDialog.setContentView(R.layout.dialog_app);
        }
        if (isTvBox) {

            ImageView image0 = currentDialog.findViewById(R.id.iv_dialog_icon);
            image0.setImageResource(R.drawable.ic_reset);
            image0.animate()
                    .rotation(10)
                    .setDuration(300)
                    .withEndAction(new AnimationEndAction(image0, (byte) 11));

            TextView tv_message = currentDialog.findViewById(R.id.tv_dialog_desc);
            tv_message.setText(R.string.sure_reload_data);

            TextView tv2 = currentDialog.findViewById(R.id.tv_do_yes);
            tv2.setText(R.string.yes);
            tv2.setOnClickListener(new ReloadClickListener(callback,  id,(byte) 0));

            TextView tv_cancel = currentDialog.findViewById(R.id.tv_do_cancel);
            tv_cancel.setText(R.string.no);
            tv_cancel.setOnClickListener(new DialogClickListener((byte) 22));

            StringUtil.setWindowBackground(currentDialog, android.R.color.transparent);
            currentDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
            currentDialog.show();

            currentDialog.findViewById(R.id.tv_do_cancel).requestFocus();
        } else {
            ImageView image1 = currentDialog.findViewById(R.id.iv_dialog_icon);
            image1.setImageResource(R.drawable.ic_reset);
            image1.animate()
                    .rotation(10)
                    .setDuration(300)
                    .withEndAction(new AnimationEndAction(image1, (byte) 12));

            TextView tv_title = currentDialog.findViewById(R.id.tv_dialog_title);
            tv_title.setText(R.string.reload_data);

            TextView tv_message = currentDialog.findViewById(R.id.tv_dialog_msg);
            tv_message.setText(R.string.sure_reload_data);

            View iv_close = currentDialog.findViewById(R.id.iv_dialog_close);
            iv_close.setOnClickListener(new DialogClickListener((byte) 23));

            TextView tv_no = currentDialog.findViewById(R.id.tv_dialog_no);
            tv_no.setText(R.string.no);
            tv_no.setOnClickListener(new DialogClickListener((byte) 24));

            TextView tv_yes = currentDialog.findViewById(R.id.tv_dialog_yes);
            tv_yes.setText(R.string.yes);
            tv_yes.setOnClickListener(new ReloadClickListener(callback,  id, (byte) 1));

            StringUtil.setWindowBackground(currentDialog, android.R.color.transparent);
            currentDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
            currentDialog.show();
        }
        Window window = currentDialog.getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
        }
    }

    /**
     * Uses the phone layout whatever the device. Close and cancel both go to UpgradeClickListener
     * (tags 0 and 1), so both reach the callback, while do-it-now goes to ActivityClickListener
     * with the activity.
     */
    public static void showUpgradeDialog(Activity activity, UpgradeCallback callback) {

        if (activity.isFinishing()) {
            return;
        }

        if (currentDialog != null) {
            dismissCurrentDialog();
            currentDialog = null;
        }

        currentDialog = new Dialog(activity);
        currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        currentDialog.setContentView(R.layout.dialog_app);

        ImageView image0 = currentDialog.findViewById(R.id.iv_dialog_icon);
        image0.setImageResource(R.drawable.ic_error);
        image0.animate()
                .rotation(10)
                .setDuration(300)
                .withEndAction(new AnimationEndAction(image0, (byte) 0));

        TextView tv_title = currentDialog.findViewById(R.id.tv_dialog_title);
        tv_title.setText(R.string.upgrade);

        TextView tv_message = currentDialog.findViewById(R.id.tv_dialog_msg);
        tv_message.setText(R.string.its_time_to_upgrade);

        TextView tv_title_sub = currentDialog.findViewById(R.id.tv_dialog_title_sub);
        tv_title_sub.setVisibility(View.VISIBLE);
        tv_title_sub.setText(R.string.upgrade);

        View iv_close = currentDialog.findViewById(R.id.iv_dialog_close);
        iv_close.setOnClickListener(new UpgradeClickListener(callback,  (byte) 0));

        TextView tv_no = currentDialog.findViewById(R.id.tv_dialog_no);
        tv_no.setText(R.string.cancel);
        tv_no.setOnClickListener(new UpgradeClickListener(callback, (byte) 1));

        TextView tv_yes = currentDialog.findViewById(R.id.tv_dialog_yes);
        tv_yes.setText(R.string.do_it_now);
        tv_yes.setOnClickListener(new ActivityClickListener(activity, (byte) 2));

        StringUtil.setWindowBackground(currentDialog, android.R.color.transparent);
        currentDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
        currentDialog.show();

        Window window = currentDialog.getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
        }
    }

    /**
     * A non-cancelable picker of five screen options, each button a ScreenClickListener tagged 0
     * to 4. setCancelable(false) turns off the usual back and outside-touch dismissal. Back
     * handling therefore comes from the key listener and, on API 33 and later, from the back
     * callback registered after show().
     */
    public static void showScreenDialog(final Activity activity, final ScreenSelectListener callback) {

        if (activity.isFinishing()) {
            return;
        }

        if (currentDialog != null) {
            dismissCurrentDialog();
            currentDialog = null;
        }

        currentDialog = new Dialog(activity);
        currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        currentDialog.setContentView(R.layout.dialog_screen);
        currentDialog.setCancelable(false);

        currentDialog.findViewById(R.id.iv_screen_one).setOnClickListener(new ScreenClickListener( callback, (byte) 0));
        currentDialog.findViewById(R.id.iv_screen_two).setOnClickListener(new ScreenClickListener( callback, (byte) 1));
        currentDialog.findViewById(R.id.iv_screen_three).setOnClickListener(new ScreenClickListener( callback, (byte) 2));
        currentDialog.findViewById(R.id.iv_screen_four).setOnClickListener(new ScreenClickListener(callback,  (byte) 3));
        currentDialog.findViewById(R.id.iv_screen_five).setOnClickListener(new ScreenClickListener( callback, (byte) 4));

        currentDialog.setOnKeyListener(new ScreenKeyListener( callback, (byte) 1));

        StringUtil.setWindowBackground(currentDialog, android.R.color.transparent);
        currentDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
        currentDialog.show();

        setOnBackInvoked(currentDialog, new ScreenBackAction(callback,currentDialog));

        Window window = currentDialog.getWindow();
        if (window != null) {
            // ActivityHelper.prepareWindow runs on the window before the layout size is set.
            ActivityHelper.prepareWindow(window);
            window.setLayout(-1, -2);
        }
    }

    public static void showExitDialog(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }

        SettingsSession preferences = new SettingsSession(activity, (byte) 1);
        // confirm_exit defaults to true and may be overridden. When it resolves to false, the
        // activity finishes at once and no dialog is built.
        if (!preferences.getOverrides().overrideBoolean("confirm_exit", ((SharedPreferences) preferences.preferences).getBoolean("confirm_exit", true))) {
            activity.finish();
            return;
        }

        if (currentDialog != null) {
            dismissCurrentDialog();
            currentDialog = null;
        }
        boolean isTvBox = DeviceUtils.isTvBox(activity);

        currentDialog = new Dialog(activity);
        currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (isTvBox) {
            currentDialog.setContentView(R.layout.dialog_app_tv);
        } else {
            currentDialog.setContentView(R.layout.dialog_app);
        }
        // The TV branch only wires the two buttons and sets no texts or icon here. The phone
        // branch sets the icon, title and message as well as the three buttons.
        if (isTvBox) {

            currentDialog.findViewById(R.id.tv_do_cancel).setOnClickListener(new DialogClickListener((byte) 0));
            currentDialog.findViewById(R.id.tv_do_yes).setOnClickListener(new ActivityClickListener(activity,(byte) 1));

            StringUtil.setWindowBackground(currentDialog, android.R.color.transparent);
            currentDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
            currentDialog.show();

            currentDialog.findViewById(R.id.tv_do_cancel).requestFocus();
        } else {
            ImageView image1 = currentDialog.findViewById(R.id.iv_dialog_icon);
            image1.setImageResource(R.drawable.ic_outline_person);
            image1.animate()
                    .rotation(10)
                    .setDuration(300)
                    .withEndAction(new AnimationEndAction(image1, (byte) 3));

            TextView tv_title = currentDialog.findViewById(R.id.tv_dialog_title);
            tv_title.setText(R.string.exit);

            TextView tv_message = currentDialog.findViewById(R.id.tv_dialog_msg);
            tv_message.setText(R.string.sure_exit);

            View iv_close = currentDialog.findViewById(R.id.iv_dialog_close);
            iv_close.setOnClickListener(new DialogClickListener((byte) 1));

            currentDialog.findViewById(R.id.tv_dialog_no).setOnClickListener(new DialogClickListener((byte)3));
            currentDialog.findViewById(R.id.tv_dialog_yes).setOnClickListener(new ActivityClickListener(activity, (byte) 4));

            StringUtil.setWindowBackground(currentDialog, android.R.color.transparent);
            currentDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
            currentDialog.show();
        }
        Window window = currentDialog.getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
        }
    }

    /**
     * DelayedPush runs inline when already on the main thread, and is otherwise posted to a
     * main-looper Handler. Callers null currentDialog right after this returns, which can be
     * before a posted run happens.
     */
    public static void dismissCurrentDialog() {
        if (currentDialog == null) {
            return;
        }
        final DelayedPush runnable = new DelayedPush((byte) 1);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * Shifts a positive integer string by offsetSeconds: " 100 " with 60 gives "160", since the
     * input is trimmed first. A zero offset, null, zero, a negative or a non-numeric string is
     * returned unchanged. A value too large for long fails to parse and is also returned
     * unchanged.
     */
    public static String offsetNumeric(@Nullable String string, long offsetSeconds) {
        if (offsetSeconds == 0 || string == null) {
            return string;
        }
        try {
            long value = Long.parseLong(string.trim());
            if (value > 0) {
                return String.valueOf(value + offsetSeconds);
            }
        } catch (NumberFormatException ignored) {
        }
        return string;
    }

    /**
     * Shifts a leading date-time of the form yyyy-MM-dd HH:mm[:ss] (separated by a space, T or
     * colon) by offsetSeconds. Work is done in UTC, so no daylight-saving jumps apply. Null input,
     * a zero offset or text that does not match is returned unchanged.
     */
    public static String offsetDateTime(@Nullable String string, long offsetSeconds) {
        if (string != null && offsetSeconds != 0) {
            Matcher matcher = Pattern.compile("^(\\d{4})-(\\d{2})-(\\d{2})[ T:](\\d{2}):(\\d{2})(?::(\\d{2}))?")
                    .matcher(string);
            if (!matcher.find()) {
                return string;
            }
            TimeZone timeZone = TimeZone.getTimeZone("UTC");
            Locale locale = Locale.ROOT;
            Calendar calendar = Calendar.getInstance(timeZone, locale);
            // clear() drops the current time, so unset fields such as milliseconds are zero.
            // Months are 0-based in Calendar, hence the -1 here and the +1 when formatting.
            calendar.clear();
            calendar.set(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)) - 1,
                    Integer.parseInt(matcher.group(3)), Integer.parseInt(matcher.group(4)),
                    Integer.parseInt(matcher.group(5)),
                    matcher.group(6) == null ? 0 : Integer.parseInt(matcher.group(6)));
            // The offset is cast to int, so it must fit in an int, which is about ±68 years of
            // seconds. Calendar carries overflow: 23:30 plus 3600 becomes 00:30:00 on the next
            // day, rolling month and year as needed.
            calendar.add(Calendar.SECOND, (int) offsetSeconds);
            // The output always has seconds and a space separator, and any text after the matched
            // part is dropped.
            string = String.format(locale, "%04d-%02d-%02d %02d:%02d:%02d", calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                    calendar.get(Calendar.SECOND));
        }
        return string;
    }

    /**
     * Adds offset only to positive values, the same rule offsetNumeric applies to strings. Zero
     * and negative values pass through unchanged.
     */
    public static long ifPositive(long value, long offset) {
        return value > 0 ? value + offset : value;
    }

    /**
     * A non-null appendHelper takes priority, even for a null value. Otherwise null is written as
     * "null", CharSequence and Character values are appended directly, and anything else through
     * toString.
     */
    public static void appendValue(StringBuilder appendable, Object value, @Nullable ValueTransform appendHelper) throws IOException {
        if (appendHelper != null) {
            appendable.append((CharSequence) appendHelper.invoke(value));
        } else if (value == null) {
            ((Appendable) appendable).append("null");
        } else if (value instanceof CharSequence) {
            ((Appendable) appendable).append((CharSequence) value);
        } else if (value instanceof Character) {
            ((Appendable) appendable).append(((Character) value).charValue());
        } else {
            ((Appendable) appendable).append((CharSequence) value.toString());
        }
    }

    /**
     * Binary search over newline-separated entries of {@code key} for the entry equal to
     * the labels of {@code array} from index {@code keySize} on, joined with dots.
     */
    @Nullable
    public static String findMatch(ByteSequence key, ByteSequence[] array, int keySize) {
        // [begin, keySizeSubviews) is a byte range of key. key must hold entries sorted bytewise,
        // each ended by a newline, including the last one.
        int begin = 0;
        int keySizeSubviews = key.size();
        while (begin < keySizeSubviews) {

            // From the middle byte, the index steps back to the previous newline, or to -1 at the
            // very start, so start is the first byte of the entry that contains middle.
            int middle = (begin + keySizeSubviews) / 2;
            while (middle > -1 && key.byteAt(middle) != 10) {
                middle--;
            }
            int start = middle + 1;
            int end = 1;

            // end starts at 1, so every entry is taken to be at least one byte long. lineEnd is
            // the index of the entry's ending newline.
            while (key.byteAt(start + end) != 10) {
                end++;
            }
            int lineEnd = start + end;
            int keySizeCurr = lineEnd - start;

            boolean foundKey = false;
            int arrayPos = keySize;
            int keyPos = 0;
            int arrayOffset = 0;
            int result;

            // Compares the entry byte by byte with the labels from array[keySize] on. When a label
            // runs out, foundKey makes the next comparison use '.' (46). arrayOffset is set to -1
            // so that the increment after that comparison leaves it at 0 for the next label. For
            // example, labels {"a","b","c"} with keySize 1 compare as "b.c".
            while (true) {
                if (foundKey) {
                    foundKey = false;
                    result = 46;
                } else {
                    result = array[arrayPos].byteAt(arrayOffset) & 0xff;
                }
                int intKey = key.byteAt(start + keyPos) & 0xff;
                result -= intKey;
                if (result != 0) {
                    break;
                }
                keyPos++;
                arrayOffset++;

                if (keyPos == keySizeCurr) {
                    break;
                }

                if (array[arrayPos].size() == arrayOffset) {
                    if (arrayPos == array.length - 1) {
                        break;
                    }
                    foundKey = true;
                    arrayPos++;
                    arrayOffset = -1;
                }
            }

            // A positive difference means the wanted name sorts after this entry, so the search
            // moves past its newline. A negative one moves the upper bound back to this entry.
            if (result >= 0) {
                if (result > 0) {
                    begin = lineEnd + 1;
                } else {
                    // When the bytes compared so far are equal, the remaining lengths decide. If
                    // the entry has more bytes left, the name is its prefix and sorts first, so
                    // the upper bound moves down. If the labels have more left, the search moves
                    // past the entry. Equal leftovers mean an exact match, which is decoded with
                    // Encodings.DEFAULT.
                    int unmatchedInKeyCount = keySizeCurr - keyPos;
                    int unmatchedInArrayCount = array[arrayPos].size() - arrayOffset;
                    for (int i = arrayPos + 1; i < array.length; i++) {
                        unmatchedInArrayCount += array[i].size();
                    }
                    if (unmatchedInArrayCount < unmatchedInKeyCount) {
                        keySizeSubviews = middle;
                    } else if (unmatchedInArrayCount > unmatchedInKeyCount) {
                        begin = lineEnd + 1;
                    } else {
                        return key.slice(start, start + keySizeCurr).decode(Encodings.DEFAULT);
                    }
                }
            } else {
                keySizeSubviews = middle;
            }
        }
        return null;
    }

    /**
     * Returns an immutable one-element list, so add or remove on it throws
     * UnsupportedOperationException.
     */
    @NonNull
    public static <T> List<T> singletonList(@NonNull T instance) {
        return Collections.singletonList(instance);
    }

    /**
     * Any existing dialog is dismissed first. When an adult password is set and
     * ContentLockHelper.unlocked is false, a password dialog is shown, and the unlock button
     * passes the field, settings, callback and position to UnlockClickListener. Otherwise
     * callback.onUnlocked(position) runs at once, with no dialog.
     */
    public static void showChildCountDialog(Context context, int position, UnlockCallback callback) {

        if (context == null) {
            return;
        }
        if (currentDialog != null) {
            dismissCurrentDialog();
            currentDialog = null;
        }
        SettingsSession preferences = new SettingsSession(context, (byte) 1);
        if (!preferences.getAdultPassword().isEmpty() && !ContentLockHelper.unlocked) {
            currentDialog = new Dialog(context);
            currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            currentDialog.setContentView(R.layout.dialog_child_count);

            currentDialog.findViewById(R.id.iv_close_adult).setOnClickListener(new DialogClickListener((byte) 10));
            currentDialog.findViewById(R.id.tv_cancel_adult).setOnClickListener(new DialogClickListener((byte) 18));

            EditText et_pass = currentDialog.findViewById(R.id.et_password_adult);
            currentDialog.findViewById(R.id.tv_unlock_adult).setOnClickListener(new UnlockClickListener( et_pass, context,preferences, callback,position));

            StringUtil.setWindowBackground(currentDialog, android.R.color.transparent);
            currentDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
            currentDialog.show();
            currentDialog.getWindow().setLayout(-1, -2);
            return;
        }
        callback.onUnlocked(position);
    }

    /**
     * These four abstract members are what subclasses must supply; nothing in this class calls
     * them.
     */
    public abstract void prepare();

    public abstract void handle(Payload payload);

    public abstract String getLabel();

    public abstract void clear();
}
