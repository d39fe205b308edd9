/*
 * Bundles many unrelated jobs in one object: the byte `type` fixed by the constructor decides what
 * `target` holds and which callbacks do anything useful. Depending on type, `target` can be a
 * big-endian ByteBuffer reader, a map that receives boxed values, a protobuf-style group writer, a
 * ViewModel key builder, an ID3 tag scanner, or an activity whose load, login, playlist,
 * speed-test and subscription callbacks are handled here. Every method casts `target` to the one
 * class it expects, so calling a method that does not match the instance's type fails with a cast
 * or null error. One type-0 instance is shared through a class-locked singleton that wraps the
 * shared HostRef. The onStart and two-string onEnd overloads work as a pair for the movie screens:
 * onStart shows and resets the progress bar, and onEnd hides it or schedules the refresh.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;

import com.z4iptv.player.R;

import androidx.media3.extractor.MpegAudioUtil;

import java.io.EOFException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import lantevik.streambox.activity.CatchUpEpgActivity;
import lantevik.streambox.activity.CustomerDashboardActivity;
import lantevik.streambox.activity.CustomerProfileActivity;
import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.FilterPlaylistActivity;
import lantevik.streambox.activity.LauncherActivity;
import lantevik.streambox.activity.NetworkSpeedActivity;
import lantevik.streambox.activity.ui.BlackPantherActivity;
import lantevik.streambox.activity.ui.GlossyActivity;
import lantevik.streambox.activity.ui.MovieUiActivity;
import lantevik.streambox.interfaces.AppAccessListener;
import lantevik.streambox.interfaces.CustomerAccountsListener;
import lantevik.streambox.interfaces.CustomerResultListener;
import lantevik.streambox.interfaces.EpgFullListener;
import lantevik.streambox.interfaces.GetChannelListener;
import lantevik.streambox.interfaces.LoadSuccessListener;
import lantevik.streambox.interfaces.LoginListener;
import lantevik.streambox.item.ItemBilling;
import lantevik.streambox.item.ItemLoginServer;
import lantevik.streambox.item.ItemLoginUser;
import lantevik.streambox.item.ItemUnlock;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Provider;

/**
 * Implements every callback interface at once; each method only works for the types whose `target`
 * class it casts to, and `type` chooses the branch where one callback serves several screens.
 */
public class TaskDispatcher implements Provider, LoadSuccessListener, EpgFullListener, CustomerAccountsListener,
        CustomerResultListener, Callback2, Notifier, GetChannelListener, Reader,
        Observer, LoginListener, AppAccessListener, Handler2, Listener2 {

    /**
     * Set once per constructor; it selects what `target` is created as and which branch onStart
     * and the two onEnd overloads with switches take.
     */
    public final byte type;
    /**
     * Public and mutable; every method casts it to its own expected class. For type 26 it stays
     * null.
     */
    public Object target;

    /**
     * Type 26 leaves `target` null, 14 creates a deque, 11 creates the HashMap that putBoxedValues
     * fills, and 21 creates the 10-byte reader that parseStream slides over. Any other type builds
     * a platform backend.
     */
    public TaskDispatcher(byte type) {
        this.type = type;
        switch ( type ) {
            case 26 -> {}
            case 14 -> target = new ArrayDeque<>();
            case 11 -> target = new HashMap<>();
            case 21 -> target = new ByteArrayReader(10);
            default -> {
                // From API 26 (Android O) onward the SdkBackend is used, otherwise the
                // LegacyBackend; both receive this dispatcher as their owner.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    target = new SdkBackend( this );
                } else {
                    target = new LegacyBackend( this );
                }
            }
        }
    }

    private final void noOp() {}

    private final void idle() {}

    /**
     * Created once when the class loads, built with tag 18.
     */
    public static final ElementEntry defaultSeed = new ElementEntry((byte) 18);
    /**
     * Shared type-0 dispatcher; within this class it is assigned only inside getInstance while the
     * class lock is held.
     */
    public static TaskDispatcher instance;
    /**
     * The class lock stops two threads from each building an instance. Only the first caller's
     * context is used; later calls return the existing instance and ignore their argument.
     */
    public static final TaskDispatcher getInstance(Context context) {
        synchronized (TaskDispatcher.class) {
            if (instance == null) {
                instance = new TaskDispatcher(context, (byte) 0);
            }
            return instance;
        }
    }
    /**
     * Type 22 wraps the context in a StorageHelper, type 0 takes the shared HostRef, and all other
     * types keep the context itself as `target`.
     */
    public TaskDispatcher(Context context, byte type) {
        this.type = type;
        switch ( type ) {
            case 22 -> target = new StorageHelper(context, (byte) 1);
            case 0 -> {
                // The shared type-0 dispatcher holds one HostRef, which is created on first use.
                HostRef z = HostRef.instance;
                if (z == null) {
                    z = new HostRef(context);
                    HostRef.instance = z;
                }
                target = z;
                // Runs every time a type-0 dispatcher is built, after `target` is set, so the
                // listener singleton also exists once this returns.
                ListenerDispatcher.getInstance(context);
            }
            // Activities and contexts passed as the target of the other types.
            default -> target = context;
        }
    }

    /**
     * Stores any object as `target` without checks; callers must pair the type with an object of
     * the class that the matching callbacks cast to.
     */
    public TaskDispatcher(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Runs the task at once on the calling thread; nothing is queued or deferred.
     */
    public final void dispatch(Runnable task) {
        task.run();
    }

    /**
     * Type 15 holds a ViewBinder around the given text view.
     */
    public TaskDispatcher (TextView view) {
        this.type = 15;
        target = new ViewBinder(view);
    }

    /**
     * Type 12; ByteBuffer.order changes the buffer passed in, so the caller's buffer is big-endian
     * from here on. The read methods below build multi-byte values by hand, high byte first.
     */
    public TaskDispatcher (ByteBuffer buffer) {
        this.type = 12;
        target = buffer;
        ((ByteBuffer) target).order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Type 1; both null checks throw at once on a null context instead of failing later inside
     * ConfigBuilder2. createViewModel relies on the ConfigBuilder2 built here.
     */
    public TaskDispatcher (Context2 context, RendererFactoryProvider rendererFactoryProvider) {
        type = 1;
        Objects.requireNonNull(context);
        Executor2 executor = Executor2.DEFAULT;
        Objects.requireNonNull(executor);

        ConfigBuilder2 builderConfig = new ConfigBuilder2(context, rendererFactoryProvider, executor);
        target = builderConfig;
    }

    /**
     * Type 8; the writer's owner points back to this dispatcher, which is what writeGroupField
     * hands to the schema when it writes nested messages.
     */
    public TaskDispatcher (Writer paramWriter) {
        this.type = 8;
        Charset charset = java.nio.charset.StandardCharsets.UTF_8;
        this.target = paramWriter;
        paramWriter.owner = this;
    }

    /**
     * The registry argument is not used; the loader is built from the Context held in `target`
     * with tag 2.
     */
    @Override
    public final uy2 createLoader(LoaderRegistry registry) {
        return new FuSessionImpl( (Context) this.target, (byte) 2);
    }

    /**
     * Tells the live-player activity to play as soon as the player is ready.
     */
    @Override
    public final void onPlayerReady() {
        ((ExoPlayerLiveActivity) target).setPlayWhenReadySafe(true);
    }

    /**
     * Sorts the given list in place with `target` as its comparator and returns the same list
     * object. Collections.sort is stable, so elements that compare equal keep their order.
     */
    @Override
    public final Object apply_2(Object obj) {
        List list = (List) obj;
        Collections.sort(list, (ItemComparator) target);
        return list;
    }

    /** Refreshes the list of the adapter held as target. */
    @Override
    public final void notifyChanged() {
        ((RecyclerView.Adapter) target).notifyDataSetChanged();
    }

    /**
     * While the player exists and is playing, back pauses it and returns true to consume the
     * event; if there is no player or it is paused, it returns false and normal back handling goes
     * on.
     */
    @Override
    public final boolean handleBackPressed() {
        Dialog2 base = ((ExoPlayerLiveActivity) target).player;
        if (base != null && base.isPlaying()) {
            ((ExoPlayerLiveActivity) target).setPlayWhenReadySafe(false);
            return true;
        }
        return false;
    }

    /**
     * The & 0xff mask turns the signed byte into 0..255; for example byte -1 becomes 255. If the
     * buffer is empty it throws without moving the position.
     */
    @Override
    public final short readUnsignedByte() throws EndOfStreamException {
        ByteBuffer byteBuffer = (ByteBuffer) target;
        if (byteBuffer.remaining() < 1) {
            throw new EndOfStreamException();
        } else {
            return (short) (byteBuffer.get() & 0xff);
        }
    }

    /**
     * Java evaluates the left operand first, so the first byte becomes the high byte: bytes 0x12,
     * 0x34 give 0x1234 = 4660. With only one byte left, that byte is consumed before the second
     * read throws.
     */
    @Override
    public final int readUnsignedShort() throws EndOfStreamException {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    /**
     * Replaces the names kept for the "fiam" entry with the valid keys given. If the entry is
     * missing or null, or the keys are null or empty, it returns early and the old names stay.
     */
    @Override
    public final void updateFilterKeys(HashSet keys) {
        ConcurrentHashMap<String, StoreEntry> fiamMap = ((Store2) target).entries;
        if (!fiamMap.containsKey("fiam")) {
            return;
        }
        StoreEntry fiamMapEntry = fiamMap.get("fiam");
        if (fiamMapEntry == null || keys == null || keys.isEmpty()) {
            return;
        }
        HashSet<String> set = fiamMapEntry.names;
        // The clear runs before any key is checked, so if every key is rejected the entry ends up
        // with no names.
        set.clear(); // Clear existing keys
        HashSet<String> newKeys = new HashSet<>();
        // The cap is checked before each key and counts distinct accepted keys; a key that maps to
        // one already accepted does not raise the count, because newKeys is a set.
        int maxEntries = 50;

        outer: for (String key : (HashSet<String>) keys) {
            if (newKeys.size() >= maxEntries) {
                break;
            }
            // Null and empty keys are skipped without counting toward the cap.
            if (key == null || key.length() == 0) {
                continue;
            }
            {
                // First check: the key may start with a letter or an underscore; any other first
                // code point skips the key.
                int firstChar = key.codePointAt(0);
                if (!Character.isLetter(firstChar)) {
                    if (firstChar != '_') {
                        continue;
                    }
                    firstChar = '_';
                }
                int length = key.length();
                int i = Character.charCount(firstChar);

                // Walks by code point, so supplementary characters count as one. Any character
                // other than a letter, digit or underscore jumps to the next key through the
                // labelled continue.
                while (i < length) {
                    int codePoint = key.codePointAt(i);
                    if (codePoint == '_' || Character.isLetterOrDigit(codePoint)) {
                        i += Character.charCount(codePoint);
                        continue;
                    }
                    continue outer;
                }
                if (key.length() == 0) {
                    continue;
                }

                // Second check: the first code point must be a letter, so a key such as "_tag"
                // passes the first check but is dropped here. "tag_1" is kept, while "1tag" and
                // "tag-x" are dropped.
                int firstCharachter = key.codePointAt(0);
                if (!Character.isLetter(firstCharachter)) {
                    continue;
                }

                length = key.length();
                i = Character.charCount(firstCharachter);

                while (i < length) {
                    int codePoint = key.codePointAt(i);
                    if (codePoint == '_' || Character.isLetterOrDigit(codePoint)) {
                        i += Character.charCount(codePoint);
                        continue;
                    }
                    continue outer;
                }

                // Looks the key up in the two parallel key arrays; a null result means no mapping,
                // and the original key is kept.
                String replaced = DialogHelper.findMapped(key, ThemeUtils.SOURCE_KEYS, ThemeUtils.TARGET_KEYS);
                key = (replaced != null) ? replaced : key;

                newKeys.add(key);
            }
        }
        // Added only after the loop, so the entry's set never holds a partial result from a key
        // that was later rejected.
        set.addAll(newKeys);
    }

    /**
     * Turns a permission-to-granted map into the array pair that fragments expect, then delivers
     * it to the fragment that made the oldest pending request.
     */
    @Override
    public final void onPermissionsResult(Object input) {
        Map map = (Map) (input);
        PermissionHost permissionState = (PermissionHost) target;
        // Index i of `permissions` lines up with index i of the grant arrays because both come
        // from the same map; true becomes PERMISSION_GRANTED (0) and false becomes
        // PERMISSION_DENIED (-1).
        String[] permissions = (String[]) map.keySet().toArray( new String[0]);
        ArrayList<Boolean> grantResults = new ArrayList( map.values() );
        int[] intGrantResults = new int[grantResults.size()];

        for (int i = 0; i < grantResults.size(); i++) {
            intGrantResults[i] = grantResults.get( i ) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // Requests are matched first-in, first-out; if none is pending, the result is only logged
        // and dropped.
        PermissionRequest permissionsRecord = (PermissionRequest) permissionState.pendingRequests.pollFirst();
        if (permissionsRecord == null) {
            Log.w( "FragmentManager", "No permissions were requested for " + this );
        } else {
            String who = permissionsRecord.who;
            // The fragment is found by its stored who string; if it is gone, the result is logged
            // and discarded instead of delivered.
            ManagedFragment fragment = permissionState.fragmentStore.findByWho(who);
            if (fragment == null) {
                Log.w( "FragmentManager", "Permission request result delivered for unknown Fragment " + who );
            } else {
                fragment.onRequestPermissionsResult(permissionsRecord.requestCode, permissions, intGrantResults);
            }
        }
    }

    /**
     * Stores the total series count under the "series_size_all" key.
     */
    @Override
    public final void saveSeriesSize(int size) {
        ((ContentLoader)target).counter.saveInt(size, "series_size_all");
    }

    /**
     * Returns whatever saveJson reports for the "json_series" key under the default cache policy.
     */
    @Override
    public final boolean isSeriesCached(String str2) {
        return ((ContentLoader)target).counter.saveJson(
                "json_series",
                str2,
                CachePolicy.DEFAULT
        );
    }

    /**
     * Always returns null.
     */
    public NodeInfo getPlaceholder(int i) {
        return null;
    }

    /**
     * Same as isSeriesCached but for the "json_series_cat" key.
     */
    @Override
    public final boolean isSeriesCategoryCached(String str2) {
        if (((ContentLoader) target).counter.saveJson( "json_series_cat", str2, CachePolicy.DEFAULT)) {
            return true;
        }
        return false;
    }

    /**
     * Goes through `database`, not `counter`, and marks the cache time for both the category key
     * and the series key.
     */
    @Override
    public final void clearSeriesCache() {
        CacheManager counter = ((ContentLoader)target).database;
        counter.markCacheTime("series_categories");
        counter.markCacheTime("series");
    }

    /**
     * Always returns null.
     */
    public NodeInfo getEmptyItem(int i) {
        return null;
    }

    /**
     * Builds the ViewModel key from a Kotlin-style qualified class name and asks the
     * ConfigBuilder2 in `target` for the instance. The key depends only on the class, so two
     * requests for the same class use the same key.
     */
    public final FieldReflectionAccessor createViewModel(Class mViewModelClass) {
        w10 kType = ClassRef.of(mViewModelClass);
        ConfigBuilder2 builderConfig = (ConfigBuilder2) target;
        Map map = w10.b;
        Class canonicalName = kType.a;
        String canonicalName1;
        // Local and anonymous classes get no name, so they reach the failure at the end.
        if (!canonicalName.isAnonymousClass() && !canonicalName.isLocalClass()) {
            if (canonicalName.isArray()) {
                Class component = canonicalName.getComponentType();
                // For an array of primitives, the mapped component name gets "Array" appended; an
                // unmapped component, or an array of objects, falls through to "kotlin.Array"
                // below.
                if (component.isPrimitive()) {
                    String str = ClassNames.kotlinName(component.getName());
                    canonicalName1 = str != null ? str + "Array" : null;
                } else {
                    canonicalName1 = null;
                }
                if (canonicalName1 == null) {
                    canonicalName1 = "kotlin.Array";
                }
            } else {
                // Other classes use the mapped Kotlin name when ClassNames knows one, and
                // otherwise the Java canonical name.
                canonicalName1 = ClassNames.kotlinName(canonicalName.getName());
                if (canonicalName1 == null) {
                    canonicalName1 = canonicalName.getCanonicalName();
                }
            }
        } else {
            canonicalName1 = null;
        }

        if (canonicalName1 != null) {
            FieldReflectionAccessor reflectionAccessor = builderConfig.createForKey(
                    kType,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat( canonicalName1 )
            );
            return reflectionAccessor;
        }
        // Only local and anonymous classes reach this point.
        TaggedDispatcher.fail("Local and anonymous classes can not be ViewModels");
        return null;
    }

    /**
     * Copies up to i bytes into the start of bArr and returns how many. With 5 bytes left and i =
     * 8 it copies 5 and returns 5. It returns -1 when the buffer is empty or i is 0, and bArr must
     * hold at least the returned count.
     */
    @Override
    public final int readBytes(int i, byte[] bArr) {
        ByteBuffer byteBuffer = (ByteBuffer) target;
        int min = Math.min( i, byteBuffer.remaining() );
        if (min == 0) {
            return -1;
        }
        byteBuffer.get(bArr, 0, min);
        return min;
    }

    /**
     * Finishes the launcher's access check. An expired status shows the blocking subscription
     * dialog; any other status shows paid or trial toasts and then either the rekey dialog or
     * continueLaunch. Arguments by use: str–str3 are status, str5 days, str6 trial text,
     * str7–str10 dialog texts and the subscribe address, str11–str12 the free-request flags.
     */
    @Override
    public final void onEnd(
            String str,
            String str2,
            String str3,
            String str4,
            String str5,
            String str6,
            String str7,
            String str8,
            String str9,
            String str10,
            String str11,
            String str12
    ) {
        LauncherActivity launcherActivity = (LauncherActivity) target;
        // Nothing happens once the activity is finishing; otherwise the splash progress is always
        // hidden first.
        if (!launcherActivity.isFinishing()) {
            launcherActivity.splashProgress.setVisibility(View.GONE);

            // Expired only when str and str2 are both "1" and str3 is "expired"; a null in any of
            // them means not expired.
            boolean isExpired =
                    "1".equals(str)
                            && "1".equals(str2)
                            && "expired".equals(str3);

            if (isExpired) {
                // The free-request button is shown only when str11 is "true" and str12 is not "1".
                boolean isFree =
                        "true".equals(str11)
                                && !"1".equals(str12);

                String deviceId = DeviceUtils.getDeviceID(launcherActivity);
                ExitAction exitApp = new ExitAction(launcherActivity, (byte) 2);
                // Tag 18 wraps this dispatcher; the upgrade button runs it.
                DispatchTask recheckApproval = new DispatchTask(this, (byte) 18);

                if (!launcherActivity.isFinishing()) {
                    // Only one subscription dialog exists at a time; an earlier one is dismissed
                    // and its reference cleared before the new one is stored.
                    if (DialogHelper.currentDialog != null) {
                        DialogHelper.dismissCurrentDialog();
                        DialogHelper.currentDialog = null;
                    }

                    Dialog dialog = new Dialog(launcherActivity);
                    DialogHelper.currentDialog = dialog;

                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_subscribe);
                    // Touches and cancel cannot close it; back is routed through the key listener
                    // and the back-invoked handler set below.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);

                    // A null device id is shown and sent as an empty string.
                    String safeDeviceId = (deviceId == null) ? "" : deviceId;

                    TextView titleText = dialog.findViewById(R.id.tv_sub_title);

                    String bodyText = ((str7 != null) && !str7.isEmpty()) ? str7 : launcherActivity.getString(R.string.subscribe);
                    titleText.setText(bodyText);
                    ((TextView) dialog.findViewById(R.id.tv_sub_msg))
                            .setText((str8 != null && !str8.isEmpty()) ? str8 : launcherActivity.getString(R.string.subscribe_to_continue));

                    ((TextView) dialog.findViewById(R.id.tv_sub_device))
                            .setText(launcherActivity.getString(R.string.device_id) + " " + safeDeviceId);

                    String subscribeUrlRaw = (str9 == null) ? "" : str9;
                    String subscribeUrl;
                    if (subscribeUrlRaw.trim().isEmpty()) {
                        subscribeUrl = "";
                    } else if ((subscribeUrl = subscribeUrlRaw.trim()).startsWith("http://")
                            || subscribeUrl.startsWith("https://")) {
                    } else {
                        subscribeUrl = "https://" + subscribeUrl;
                    }

                    TextView subscribeButton = dialog.findViewById(R.id.tv_sub_subscribe);

                    // With no address, the subscribe button and its spacer are removed, and the QR
                    // panel is never made visible.
                    if (subscribeUrl.isEmpty()) {
                        subscribeButton.setVisibility(View.GONE);

                        View gap = dialog.findViewById(R.id.vw_sub_gap);
                        gap.setVisibility(View.GONE);
                    } else {
                        subscribeButton.setText((str10 != null && !str10.isEmpty()) ? str10 : launcherActivity.getString(R.string.subscribe));

                        TextView urlText = dialog.findViewById(R.id.tv_sub_url);
                        // The address is shown without its scheme prefix, while the QR code and
                        // the click listener use the full address.
                        urlText.setText(subscribeUrl.replaceFirst("^https?://", ""));
                        urlText.setVisibility(View.VISIBLE);

                        // When encoding returns null, the QR image and its panel keep their layout
                        // state.
                        Bitmap qrBitmap = QrCodeEncoder.encode(360, subscribeUrl);

                        if (qrBitmap != null) {
                            ((ImageView) dialog.findViewById(R.id.iv_sub_qr)).setImageBitmap(qrBitmap);
                            dialog.findViewById(R.id.ll_sub_qr).setVisibility(View.VISIBLE);
                        }

                        subscribeButton.setOnClickListener(new LinkClickListener(launcherActivity, subscribeUrl, (byte) 1));
                    }

                    TextView upgradeButton = dialog.findViewById(R.id.tv_sub_upgrade);

                    // Read once and reused below to pick the initial focus on TV devices.
                    boolean billingEnabled = ItemBilling.current().isEnabled();

                    if (billingEnabled) {
                        upgradeButton.setVisibility(View.VISIBLE);
                        upgradeButton.setOnClickListener(new BackClickListener(recheckApproval, (byte) 8));
                    } else {
                        upgradeButton.setVisibility(View.GONE);
                    }

                    ItemUnlock unlock = ItemUnlock.current();
                    // One runnable, built from the dialog and the exit action, is shared by the
                    // unlock and buy buttons and by the rekey dialog.
                    TaskRunnable2 runnable = new TaskRunnable2(dialog, exitApp, (byte) 0);

                    TextView unlockButton = dialog.findViewById(R.id.tv_sub_unlock);

                    boolean unlockAllowed = UnlockUtils.canUnlock(unlock);

                    if (unlockAllowed) {
                        unlockButton.setVisibility(View.VISIBLE);
                        unlockButton.setOnClickListener(new ActionClick(launcherActivity, runnable, (byte) 0));
                    } else {
                        unlockButton.setVisibility(View.GONE);
                    }

                    // The buy button uses the same condition as the unlock button but is never
                    // hidden here, so its layout's visibility holds when unlocking is not allowed.
                    if (UnlockUtils.canUnlock(unlock)) {
                        TextView buyButton = dialog.findViewById(R.id.tv_sub_buy);
                        buyButton.setVisibility(View.VISIBLE);
                        buyButton.setOnClickListener(new ActionClick(launcherActivity, runnable, (byte) 1));
                    }

                    TextView noticeText = dialog.findViewById(R.id.tv_sub_notice);

                    // The rekey text is used only when unlocking is allowed and a rekey is
                    // pending; otherwise the unlock's own notice text replaces it.
                    String notice = launcherActivity.getString(R.string.unlock_st_rekey);

                    if (!unlockAllowed || !unlock.isRekey()) {
                        notice = unlock.getNotice();
                    }

                    // When unlocking is not allowed, the notice is hidden even if it has text; a
                    // null or blank notice is hidden too.
                    if (!unlockAllowed || notice == null || notice.trim().isEmpty()) {
                        noticeText.setVisibility(View.GONE);
                    } else {
                        noticeText.setText(notice.trim());
                        noticeText.setVisibility(View.VISIBLE);
                    }

                    TextView requestButton = dialog.findViewById(R.id.tv_sub_request);

                    if (isFree) {
                        requestButton.setVisibility(View.VISIBLE);
                        requestButton.setOnClickListener(new RequestClick(requestButton, launcherActivity, safeDeviceId, (byte) 1));
                    } else {
                        requestButton.setVisibility(View.GONE);
                    }

                    // The close icon and the exit text share one listener.
                    CloseClick closeDialog = new CloseClick(launcherActivity, (byte) 0);
                    dialog.findViewById(R.id.iv_sub_close).setOnClickListener(closeDialog);
                    dialog.findViewById(R.id.tv_sub_exit).setOnClickListener(closeDialog);

                    dialog.setOnKeyListener(new BackKeyListener(launcherActivity, (byte) 0));

                    TextView checkButton = dialog.findViewById(R.id.tv_sub_check);
                    checkButton.setOnClickListener(new CheckClick(checkButton, launcherActivity, dialog, exitApp, safeDeviceId));

                    // requireNonNull throws if the dialog has no window; the layout call below
                    // null-checks it again after show.
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
                    dialog.show();
                    DialogHelper.setOnBackInvoked(dialog, new DismissAction(launcherActivity, (byte) 8));

                    Window window = dialog.getWindow();
                    if (window != null) {
                        // The size is set after show so the dialog fills the screen.
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    }

                    // On TV devices focus goes to the upgrade button first, then to unlock, and
                    // otherwise to the check button, so the remote always starts on a visible
                    // control.
                    if (DeviceUtils.isTvBox(launcherActivity)) {
                        if (billingEnabled) {
                            upgradeButton.requestFocus();
                        } else if (unlockAllowed) {
                            unlockButton.requestFocus();
                        } else {
                            checkButton.requestFocus();
                        }
                    }

                    // A pending rekey opens the unlock dialog over the subscription dialog at
                    // once, passing false and the shared runnable.
                    if (unlockAllowed && unlock.isRekey()) {
                        UnlockDialog.showUnlockDialog(
                                launcherActivity,
                                launcherActivity.getString(R.string.unlock_st_rekey),
                                false,
                                runnable,
                                null
                        );
                    }
                }
                // The expired path ends here; continueLaunch is not called from this branch.
                return;
            }

            // Not expired: read once and used for the toasts and for the rekey decision below.
            ItemUnlock unlock = ItemUnlock.current();

            // Paid: a lifetime unlock code wins over the days toast; with neither a lifetime code
            // nor str5, no toast is shown.
            if ("paid".equals(str3)) {
                if (unlock.hasCode() && unlock.isLifetime()) {
                    Toast.makeText(launcherActivity, R.string.unlock_paid_lifetime, Toast.LENGTH_SHORT).show();
                } else if (str5 != null && !str5.isEmpty()) {
                    Toast.makeText(
                            launcherActivity,
                            launcherActivity.getString(R.string.upgrade_state_paid_days, str5),
                            Toast.LENGTH_SHORT
                    ).show();
                }
            } else if ("trial".equals(str3) && ((str6 != null && !str6.isEmpty()) || unlock.isEnabled())) {
                // Shown when trial text exists or unlocking is enabled. For example str6 "Trial"
                // with str5 "3" gives "Trial (3)". The billing hint is added only after non-empty
                // text, and the unlock hint gets a newline only when text comes before it.
                String message = (str6 == null) ? "" : str6;

                if (!message.isEmpty() && str5 != null && !str5.isEmpty()) {
                    message = message + " (" + str5 + ")";
                }

                if (!message.isEmpty() && ItemBilling.current().isEnabled()) {
                    message = TextBuilders.join(message, "\n")
                            .append(launcherActivity.getString(R.string.upgrade_in_settings)).toString();
                }

                if (unlock.isEnabled()) {
                    String separator = message.isEmpty() ? "" : "\n";
                    message = message + separator + launcherActivity.getString(R.string.unlock_trial_hint);
                }

                Toast.makeText(launcherActivity, message, Toast.LENGTH_SHORT).show();
            }

            // A non-empty notice is shown as a long toast, but only when no rekey is pending; the
            // rekey case uses the dialog instead.
            if (unlock.isEnabled() && !unlock.isRekey() && !unlock.getNotice().trim().isEmpty()) {
                Toast.makeText(launcherActivity, unlock.getNotice().trim(), Toast.LENGTH_LONG).show();
            }

            // With a rekey pending, both dialog callbacks exit the app and launch does not
            // continue from here; otherwise continueLaunch runs.
            if (unlock.isEnabled() && unlock.isRekey()) {
                UnlockDialog.showUnlockDialog(
                        launcherActivity,
                        launcherActivity.getString(R.string.unlock_st_rekey),
                        false,
                        new ExitAction(launcherActivity, (byte) 2),
                        new ExitAction(launcherActivity, (byte) 2)
                );
            } else {
                launcherActivity.continueLaunch();
            }
        }
    }

    /**
     * Advances at most the bytes left and returns the distance moved. The min is taken in long
     * before the int cast, so a huge j cannot overflow. With 4 bytes left and j = 10 it moves 4
     * and returns 4.
     */
    @Override
    public final long skip(long j) {
        ByteBuffer byteBuffer = (ByteBuffer) target;
        int min = (int) Math.min( (long) byteBuffer.remaining(), j );
        ((Buffer) byteBuffer).position(byteBuffer.position() + min);
        return min;
    }

    /**
     * Always returns false.
     */
    public boolean handleActivityResult(int i, int i2, Bundle bundle) {
        return false;
    }

    /**
     * Copies entries into the HashMap in `target`. Scalars, Strings and their boxed arrays are
     * stored as they are, primitive arrays become new boxed arrays, and null values are stored as
     * null. Any other value type is logged and stops the copy, leaving earlier entries stored and
     * the rest unprocessed.
     */
    public final void putBoxedValues(HashMap map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String str = (String) entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                ((HashMap) this.target).put(str, null);
            } else {
                Class<?> cls = value.getClass();
                if (cls == Boolean.class
                        || cls == Byte.class
                        || cls == Integer.class
                        || cls == Long.class
                        || cls == Float.class
                        || cls == Double.class
                        || cls == String.class
                        || cls == Boolean[].class
                        || cls == Byte[].class
                        || cls == Integer[].class
                        || cls == Long[].class
                        || cls == Float[].class
                        || cls == Double[].class
                        || cls == String[].class) {
                    ((HashMap) this.target).put(str, value);
                } else if (cls == boolean[].class) {
                    // Each element is autoboxed into a new array, so later changes to the source
                    // array do not reach the stored copy.
                    boolean[] zs1 = (boolean[]) value;
                    String b = TypeTags.TAG;
                    Boolean[] bs = new Boolean[zs1.length];
                    for (int i = 0; i < zs1.length; i++) {
                        bs[i] = zs1[i];
                    }
                    ((HashMap) this.target).put(str, bs);
                } else if (cls == byte[].class) {
                    byte[] bs = (byte[]) value;
                    String b = TypeTags.TAG;
                    Byte[] bs1 = new Byte[bs.length];
                    for (int i = 0; i < bs.length; i++) {
                        bs1[i] = bs[i];
                    }
                    ((HashMap) this.target).put(str, bs1);
                } else if (cls == int[].class) {
                    int[] is = (int[]) value;
                    String b = TypeTags.TAG;
                    Integer[] integers = new Integer[is.length];
                    for (int i = 0; i < is.length; i++) {
                        integers[i] = is[i];
                    }
                    ((HashMap) this.target).put(str, integers);
                } else if (cls == long[].class) {
                    long[] ls = (long[]) value;
                    String b = TypeTags.TAG;
                    Long[] ls1 = new Long[ls.length];
                    for (int i = 0; i < ls.length; i++) {
                        ls1[i] = ls[i];
                    }
                    ((HashMap) this.target).put(str, ls1);
                } else if (cls == float[].class) {
                    float[] fs = (float[]) value;
                    String b = TypeTags.TAG;
                    Float[] fs1 = new Float[fs.length];
                    for (int i = 0; i < fs.length; i++) {
                        fs1[i] = fs[i];
                    }
                    ((HashMap) this.target).put(str, fs1);
                } else if (cls == double[].class) {
                    double[] ds = (double[]) value;
                    Double[] ds1 = new Double[ds.length];
                    for (int i = 0; i < ds.length; i++) {
                        ds1[i] = ds[i];
                    }
                    ((HashMap) this.target).put(str, ds1);
                } else {
                    // This return ends the whole loop, not just this entry; HashMap iteration
                    // order is unspecified, so which entries were stored before it can vary.
                    ErrorLog.invalidType("Key ", str, "has invalid type ", cls);
                    return;
                }
            }
        }
    }

    /**
     * Writes a group field: a start tag (wire type 3), the message body through the schema, then
     * an end tag (wire type 4) with the same field number. The schema gets writer.owner, which the
     * Writer constructor set to this dispatcher.
     */
    public final void writeGroupField(int fieldNumber, Object message, SerialSchema schema) throws IOException {
        Writer writer = (Writer) target;
        SerialMessage serialMessage = (SerialMessage) message;
        writer.writeTag(fieldNumber, 3);
        schema.writeTo(serialMessage, writer.owner);
        writer.writeTag(fieldNumber, 4);
    }

    /**
     * Removes the scoped id and its creation time together while holding the same class lock as
     * getInstance, so no other locked section sees only one of them removed.
     */
    public final void clearVendorScopedIds() {
        synchronized (TaskDispatcher.class) {
            HostRef hostRef = (HostRef) target;
            hostRef.remove("vendor_scoped_gpid_v2_id");
            hostRef.remove("vendor_scoped_gpid_v2_creation_time");
        }
    }

    /**
     * Prepares the target screen before a load starts; the branch is chosen by type.
     */
    @Override
    public final void onStart() {
        switch ( type ) {
            // Resets progress to 0 and shows the bar, then posts TaskRunnable tag 6 after 20 ms.
            case 6 -> {
                BlackPantherActivity blackPantherActivity = (BlackPantherActivity) target;
                int instanceCount = BlackPantherActivity.instanceCount;
                blackPantherActivity.prepareLoading();
                blackPantherActivity.findViewById( R.id.vw_movie).setVisibility(View.VISIBLE);
                blackPantherActivity.progressBar.setVisibility(View.VISIBLE);
                blackPantherActivity.progress = 0;
                blackPantherActivity.progressBar.setProgress( 0 );
                blackPantherActivity.handler.postDelayed(new TaskRunnable( this, (byte) 6 ), 20L);
            }
            // Shows the catch-up progress dialog; the matching onEnd dismisses it.
            case 7 -> {
                CatchUpEpgActivity catchUpEpgActivity = (CatchUpEpgActivity) target;
                catchUpEpgActivity.progressDialog.show();
            }
            // Shows the dashboard spinner; the dashboard onEnd hides it.
            case 9 -> {
                ((CustomerDashboardActivity) target).progressBar.setVisibility(View.VISIBLE);
            }
            // Types 10 and 20 need no preparation.
            case 10 -> {}
            // Shows the loading bar only for the first page, while no items are loaded, so later
            // pages load without hiding the list.
            case 17 -> {
                FilterPlaylistActivity filterPlaylist = (FilterPlaylistActivity) target;
                if (filterPlaylist.items.isEmpty()) {
                    filterPlaylist.loadingBar.setVisibility(View.VISIBLE);
                    filterPlaylist.emptyContainer.setVisibility(View.GONE);
                }
            }
            // Shows the splash progress; the launcher onEnd hides it.
            case 23 -> {
                ((LauncherActivity) target).splashProgress.setVisibility(View.VISIBLE);
            }
            case 20 -> {}
            // Every type not listed, including 0, is treated as the movie UI; any other target
            // class fails the cast.
            default -> {
                MovieUiActivity movieUiActivity = (MovieUiActivity) target;
                int instanceCount = MovieUiActivity.instanceCount;
                movieUiActivity.prepareLoading();
                movieUiActivity.findViewById( R.id.vw_live_tv).setVisibility(View.VISIBLE);
                movieUiActivity.findViewById( R.id.vw_live_epg).setVisibility(View.VISIBLE);
                movieUiActivity.findViewById( R.id.vw_catch_up).setVisibility(View.VISIBLE);
                movieUiActivity.findViewById( R.id.vw_multiple_screen).setVisibility(View.VISIBLE);
                movieUiActivity.progressBar.setVisibility(View.VISIBLE);
                movieUiActivity.progress = 0;
                movieUiActivity.progressBar.setProgress( 0 );
                // Posts DelayedPlay tag 11 after 20 ms, once the four section views and the reset
                // progress bar are visible.
                movieUiActivity.handler.postDelayed(new DelayedPlay(this, (byte) 11), 20L);
            }
        }
    }

    /**
     * Sets the trial-account adapter only when str is "1" and the list is non-empty; otherwise the
     * spinner is hidden and the old adapter stays.
     */
    @Override
    public final void onEnd(
            String str, String str2, ArrayList arrayList) {
        CustomerDashboardActivity dashboardActivity = (CustomerDashboardActivity) target;
        if (!dashboardActivity.isFinishing()) {
            dashboardActivity.progressBar.setVisibility(View.GONE);
            if ("1".equals(str) && !arrayList.isEmpty()) {
                Adapter adapter = new Adapter(dashboardActivity, arrayList);
                // A click activates the account and a long click creates a trial, both through the
                // dashboard's own methods.
                adapter.clickListener = dashboardActivity::activateAccount;
                adapter.longClickListener = dashboardActivity::createTrial;
                dashboardActivity.trialsList.setAdapter( adapter );
            }
        }
    }

    /**
     * Ignored once the activity is finishing.
     */
    @Override
    public final void onEnd(String str, String str2, String str3) {
        CustomerProfileActivity profileActivity = (CustomerProfileActivity) target;
        if (profileActivity.isFinishing()) {
            return;
        }
        // On success the three password fields are cleared; on failure the server's message is
        // used, or a fallback string when it is null or empty.
        if ("1".equals(str)) {
            profileActivity.currentPasswordField.setText("");
            profileActivity.newPasswordField.setText("");
            profileActivity.confirmPasswordField.setText("");
            Toasty.makeText(profileActivity, profileActivity.getString(R.string.customer_password_changed), Toast.LENGTH_LONG);
        } else {
            String message = str2;
            if (message == null || message.isEmpty()) {
                message = profileActivity.getString(R.string.customer_save_failed);
            }
            Toasty.makeText(profileActivity, message, Toast.LENGTH_SHORT);
        }
    }

    /**
     * A FixedFilter is returned unchanged; any other filter is wrapped with the negated offset
     * from `target`, so an offset of 5 gives OffsetFilter(-5, filter).
     */
    public final Filter2 withNegatedOffset(Filter2 iQualityFilter) {
        if (iQualityFilter instanceof FixedFilter) {
            return iQualityFilter;
        }
        return new OffsetFilter(-(((Config)this.target).getOffset()), iQualityFilter);
    }

    /**
     * Only a "1" result on a live activity saves the login and sets "islogged"; apply writes the
     * preference in the background.
     */
    @Override
    public final void onEnd(
            String str, ItemLoginUser itemLoginUser, ItemLoginServer itemLoginServer, String str4) {
        GlossyActivity target = (GlossyActivity) this.target;
        if (!target.isFinishing() && "1".equals(str)) {
            target.sessionManager.saveLogin( itemLoginUser, itemLoginServer );
            SharedPreferences.Editor editor = (SharedPreferences.Editor) target.sessionManager.editor;
            editor.putBoolean("islogged", true);
            editor.apply();
        }
    }

    /**
     * Rates are divided by 1,000,000, so 25,000,000 becomes 25.0. The average of download and
     * upload goes to the UI as a float: 40 and 10 give 25. downloadSpeed is set on the calling
     * thread, and the views update later on the UI thread.
     */
    public final void updateSpeed(SpeedSample speedSample) {
        double download = speedSample.downloadRate.doubleValue() / 1000000.0;
        double debug = speedSample.uploadRate.doubleValue() / 1000000.0;
        NetworkSpeedActivity country = (NetworkSpeedActivity) target;
        country.downloadSpeed = download;

        country.runOnUiThread(new SpeedUpdate(this, (float) (((download) + (debug)) / 2), debug, download, speedSample));
    }

    /**
     * Ends a content refresh: type 6 uses the "date_movies" key and every other type uses
     * "date_tv".
     */
    @Override
    public final void onEnd(String str, String str2) {
        switch ( type ) {
            case 6 -> {
                BlackPantherActivity blackPantherActivity = (BlackPantherActivity) target;
                if (!blackPantherActivity.isFinishing()) {
                    int instanceCount = BlackPantherActivity.instanceCount;
                    blackPantherActivity.onLoadFinished();
                    // On "1" the refresh runs after 10 ms, today's date is saved and the date
                    // state is applied with false.
                    if ("1".equals(str)) {
                        blackPantherActivity.handler.postDelayed(new DelayedSave(blackPantherActivity, (byte) 5), 10L);
                        blackPantherActivity.sessionManager.saveCurrentDate("date_movies");
                        blackPantherActivity.applyDateState(StringUtils.readFlag(blackPantherActivity.sessionManager, "date_movies"), "date_movies", false);
                        Toast.makeText( blackPantherActivity, blackPantherActivity.getString( R.string.added_success), Toast.LENGTH_SHORT).show();
                    } else {
                        // On failure the saved date is cleared and the state is applied with true.
                        // A "3" shows the server's message from str2; anything else shows the
                        // generic connection error.
                        blackPantherActivity.sessionManager.clearString("date_movies");
                        blackPantherActivity.applyDateState(StringUtils.readFlag(blackPantherActivity.sessionManager, "date_movies"), "date_movies", true);
                        blackPantherActivity.progressBar.setVisibility(View.GONE);
                        if ("3".equals(str)) {
                            Toasty.makeText( blackPantherActivity, true, str2, Toast.LENGTH_SHORT );
                        } else {
                            Toast.makeText( blackPantherActivity, blackPantherActivity.getString( R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
            default -> {
                MovieUiActivity movieUiActivity = (MovieUiActivity) target;
                if (!movieUiActivity.isFinishing()) {
                    int instanceCount = MovieUiActivity.instanceCount;
                    movieUiActivity.onLoadFinished();
                    // Unlike type 6, the bar is set to the current progress before the delayed
                    // refresh.
                    if ("1".equals(str)) {
                        movieUiActivity.progressBar.setProgress( movieUiActivity.progress);
                        movieUiActivity.handler.postDelayed(new DelayedRefresh(movieUiActivity, (byte) 2), 10L);
                        movieUiActivity.sessionManager.saveCurrentDate("date_tv");
                        movieUiActivity.applyDateState(StringUtils.readFlag(movieUiActivity.sessionManager, "date_tv"), "date_tv", false);
                        Toast.makeText(movieUiActivity, movieUiActivity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                    } else {
                        movieUiActivity.sessionManager.clearString("date_tv");
                        movieUiActivity.applyDateState(StringUtils.readFlag(movieUiActivity.sessionManager, "date_tv"), "date_tv", true);
                        movieUiActivity.progressBar.setVisibility(View.GONE);
                        if ("3".equals(str)) {
                            Toasty.makeText( movieUiActivity, true, str2, Toast.LENGTH_SHORT );
                        } else {
                            Toast.makeText( movieUiActivity, movieUiActivity.getString( R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Type 7 fills the catch-up list; every other type appends a page to the filtered playlist.
     */
    @Override
    public final void onEnd(String success, ArrayList arrayList) {
        switch ( type ) {
            case 7 -> {
                CatchUpEpgActivity catchUpEpgActivity = (CatchUpEpgActivity) target;
                if(!catchUpEpgActivity.isFinishing()) {
                    catchUpEpgActivity.progressDialog.dismiss();
                    // Replaces the old items with the new ones and starts the load task; the
                    // success flag is not checked here, and an empty list shows the no-result
                    // state.
                    if (!arrayList.isEmpty()) {
                        if (!catchUpEpgActivity.items.isEmpty()) {
                            catchUpEpgActivity.items.clear();
                        }
                        catchUpEpgActivity.items.addAll(arrayList);
                        new ActivityLoadTask(catchUpEpgActivity, (byte) 1).execute();
                    } else {
                        catchUpEpgActivity.showResult(false);
                    }
                }
            }
            default -> {
                FilterPlaylistActivity playlistActivity = (FilterPlaylistActivity) target;

                // Runs only while playlistSelected is FALSE; TRUE marks the last page as reached,
                // and null also returns early. An early return leaves isLoaded unchanged.
                if (playlistActivity.isFinishing() || !Boolean.FALSE.equals(playlistActivity.playlistSelected)) {
                    return;
                }
                playlistActivity.loadingBar.setVisibility(View.GONE);

                if ("1".equals(success)) {
                    if (arrayList.isEmpty()) {
                        // An empty successful page means no more pages, so later responses are
                        // ignored.
                        playlistActivity.playlistSelected = Boolean.TRUE;
                        playlistActivity.updateEmptyState();
                    } else {
                        playlistActivity.items.addAll(arrayList);
                        // Counts the pages loaded, for the next request.
                        playlistActivity.pageNumber++;

                        // The first page builds a new adapter; on refresh only the added range is
                        // reported. After adding 10 items to reach 30, the insert is reported at
                        // position 20 with count 10.
                        if (Boolean.FALSE.equals(playlistActivity.isRefreshing)) {
                            ChannelListAdapter adapter = new ChannelListAdapter(playlistActivity, playlistActivity.items, new PlaylistClickListener(playlistActivity, (byte) 0));
                            playlistActivity.itemAdapter = adapter;
                            playlistActivity.itemRecyclerView.setAdapter(adapter);
                            playlistActivity.updateEmptyState();
                        } else {
                            ContentController adapter = playlistActivity.itemAdapter;
                            // The page's items are reported as inserted at the end of the list.
                            int insertPosition = playlistActivity.items.size() - arrayList.size();
                            adapter.observable.notifyInserted(insertPosition, arrayList.size());
                        }
                    }
                } else {
                    playlistActivity.updateEmptyState();
                }
                // Cleared after every handled response, success or failure, so another page can be
                // requested.
                playlistActivity.isLoaded = Boolean.FALSE;
            }
        }
    }

    /**
     * Peeks the stream for leading ID3 tags, decodes only the first one, skips the rest and
     * searches up to maxOptionsSize bytes for an MPEG audio frame header. On exit the peek
     * position is reset and advanced past all tags, so the next peek starts after them.
     */
    public final Packet parseStream(Extractor extractorByteBuffer,
                                    FiveIntCheck what, int maxOptionsSize) throws IOException {
        ByteArrayReader parserByteArray = (ByteArrayReader) target;
        int totalLength = 0;
        Packet id3Header = null;
        int peekedId3HeaderSize = 0;

        while (true) {
            // Every 10 one-byte shifts, bytes 10–18 are copied to 0–8 so the window can keep
            // growing inside the buffer. At count 10 the window starts at 0 again.
            if (peekedId3HeaderSize % 10 == 0 && peekedId3HeaderSize != 0) {
                byte[] headerData = parserByteArray.data;
                System.arraycopy(headerData, 10, headerData, 0, 9);
            }
            // The first pass reads a full 10-byte header; later passes read one new byte at the
            // window's end. At count 3 the window is [3,13) and the new byte goes to index 12.
            int startPosition = peekedId3HeaderSize % 10;
            int peekLength = startPosition + 10;
            int readLength = 1;
            if (peekedId3HeaderSize == 0) {
                readLength = 10;
            }
            try {
                byte[] headerData = parserByteArray.data;
                extractorByteBuffer.peek(headerData, peekLength - readLength, readLength, false);
            } catch (EOFException e) {
                extractorByteBuffer.peekPosition = 0;
                extractorByteBuffer.advancePeek(totalLength, false);
                return id3Header;
            }
            parserByteArray.setPosition(startPosition);
            parserByteArray.setLimit(peekLength);
            // Fewer than 3 bytes cannot hold a tag id; checkBounds runs on the position and limit,
            // and null is returned.
            if (parserByteArray.bytesLeft() < 3) {
                BufferUtils.checkBounds( parserByteArray.position, parserByteArray.limit );
                return null;
            }
            int headerId = parserByteArray.readUnsignedInt24();
            // Moves back over the 3 id bytes so the next read starts at the window start.
            int headerSize = parserByteArray.position - 3;
            parserByteArray.position = headerSize;
            // 4801587 is 0x494433, the bytes "ID3"
            if (headerId == 4801587) {
                // Skips the 3 id bytes, 2 version bytes and 1 flag byte of the 10-byte ID3v2
                // header, leaving the 4 size bytes to read.
                parserByteArray.skipBytes(6);
                int tagSize = parserByteArray.readTagSize();
                // The size excludes the 10-byte header, so a tag size of 1000 covers 1010 bytes.
                int fullTagSize = tagSize + 10;
                // Only the first tag is read in full and decoded from the header plus body; later
                // tags are skipped with advancePeek.
                if (id3Header == null) {
                    byte[] tagData = new byte[fullTagSize];
                    System.arraycopy(parserByteArray.data, headerSize, tagData, 0, 10);
                    extractorByteBuffer.peek(tagData, 10, tagSize, false);
                    id3Header = new PacketDecoder(what).decode(fullTagSize, tagData);
                } else {
                    extractorByteBuffer.advancePeek(tagSize, false);
                }
                totalLength += fullTagSize;
                // Restarts the scan after the tag, since another tag may follow right away.
                peekedId3HeaderSize = 0;
            } else {
                // Slides one byte while the next 4 bytes do not form a valid frame header; the
                // first miss grows the reader to 20 bytes so it can slide. A valid header, or more
                // than maxOptionsSize misses, ends the search.
                if (MpegAudioUtil.getFrameSize(parserByteArray.readInt()) == -1) {
                    if (peekedId3HeaderSize == 0) {
                        parserByteArray.reset( 20);
                    }
                    ++peekedId3HeaderSize;
                    if (peekedId3HeaderSize <= maxOptionsSize) {
                        continue;
                    }
                }
                // Resets the peek and advances only past the tags; skipped bytes and the found
                // frame header remain to be read.
                extractorByteBuffer.peekPosition = 0;
                extractorByteBuffer.advancePeek(totalLength, false);
                return id3Header;
            }
        }
    }

    /** As a provider: the object this dispatcher holds. */
    @Override
    public Object get() {
        return target;
    }
}
