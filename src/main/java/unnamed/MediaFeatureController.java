/*
 * Gathers many unrelated roles in one class: each constructor sets a byte kind and fills three
 * untyped slots, target, extra and holder, and most instance methods cast those slots to the types
 * their own constructor stored, so a method works only on an instance built for it. The largest
 * role turns server feature overrides kept in shared preferences into typed values: loadFeatures
 * caches the parsed JSON, getFeatureJson picks a key's android entry, parseTypedValue checks it
 * against DEFAULTS, and applyFeatures writes unlocked overrides into preferences. Other roles
 * build a media session, select subtitle cues by time, segment emoji through a trie, remove
 * SpanMarker spans, probe image headers and build DRM sessions and keys.
 */
package unnamed;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.res.ResourcesCompat;
import androidx.media3.common.MimeTypes;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.material.Toasty;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.google.android.gms.cast.CastDevice;
import com.z4iptv.player.R;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import lantevik.streambox.activity.AddCustomerAccountActivity;
import lantevik.streambox.activity.PlaylistActivity;
import lantevik.streambox.activity.UsersListActivity;
import lantevik.streambox.interfaces.LoadPlaylistListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements several callback interfaces at once, but which methods make sense for an instance
 * depends on the constructor that built it. A method meant for another role casts a slot to a type
 * it does not hold and fails with a ClassCastException, or reads unrelated data.
 */
public final class MediaFeatureController implements LoadPlaylistListener, OutputProvider, SourceProvider, CueSource, HeaderChecker, EventSink, ValueFunction {
    /**
     * Shared by all instances. The media-session constructor sets it once, to 320 converted by
     * TypedValue.applyDimension with unit 1 and the current display metrics, rounded to the
     * nearest pixel by adding 0.5 before truncating. It stays 0 until that constructor runs.
     */
    public static int minWidthPx;

    // Each entry: feature key, preference key, value type, allowed values (or null)
    public static final String[][] DEFAULTS = {
            {"cast", "ui_cast", "b", null},
            {"vr_button", "ui_player_vr", "b", null},
            {"external_player", "is_external_player", "b", null},
            {"hw_decode", "hardware_decoding", "b", null},
            {"names_only", "ui_names_only", "b", null},
            {"autoplay_next", "is_autoplay_epg", "b", null},
            {"ch_invert", "ch_invert", "b", null},
            {"sub_smart", "sub_smart", "b", null},
            {"pref_audio", "pref_audio_lang", "s", ",en,ar,fr,es,de,tr,it,pt,ru"},
            {"pref_sub", "pref_sub_lang", "s", ",off,en,ar,fr,es,de,tr,it,pt,ru"},
            {"seek_step", "seek_step", "i", "10,15,30,60"},
            {"resume_mode", "resume_mode", "e", "ask,always,never"},
            {"start_tab", "start_tab", "e", "home,live,movies,series,last_channel"},
            {"sub_size", "sub_size", "e", "Small,Normal,Large,X-Large"},
            {"sub_bg", "sub_bg", "e", "On,Semi,Off"},
            {"sub_pos", "sub_pos", "e", "Lower,Normal,Higher"},
            {"live_format", "live_format", "f", null},
            {"remember_cat", "remember_cat", "b", null},
            {"home_new", "home_new", "b", null},
            {"confirm_exit", "confirm_exit", "b", null},
            {"time_format", "time_format", "t", "12:0,24:1"},
            {"show_ch_num", "show_ch_num", "b", null},
            {"idle_dim", "idle_dim", "b", null},
            {"aspect_default", "default_aspect", "m", "fit:0,fill:1,stretch:1,zoom:2"},
            {"speed_default", "default_speed", "x", "0.75,1,1.25,1.5,2"},
            {"sleep_default", "default_sleep", "m", "15:15,30:30,45:45,60:60,90:90,off:0"},
            {"sub_color", "sub_color", "e", "White,Yellow,Green,Cyan"},
            {"notif_dnd", "notif_dnd", "b", null},
            {"notif_quiet", "notif_quiet", "s", "none,22-8,23-7,0-9"},
            {"notif_promo", "notif_promo", "c", null},
            {"notif_push", "notif_push", "c", null},
            {"guide_layout", "guide_layout", "s", "grid,list"},
            {"crash_report", "crash_report", "b", null},
            {"remind_lead", "remind_lead", "i", "0,1,2,5,10"},
            {"night_mode", "night_mode", "b", null},
            {"audio_boost", "audio_boost", "b", null},
            {"afr", "afr_mode", "s", "off,seamless,always"},
            {"menu_radio", "menu_show_radio", "b", null},
            {"download_mobile", "download_mobile_allowed", "b", null},
            {"list_auto_update", "auto_update_live", "b", null},
            {"autostart_boot", "auto_start", "b", null},
            {"orientation", "orientation_user", "m", "auto:0,landscape:1,portrait:2"},
            {"android_theme", "home_theme", "m",
                    "one_ui:0,glossy:2,black_panther:3,movie:4,v_ui:5,christmas:6,halloween:7,ramadan:8,sports:9,vibe_ui:10"},
            {"epg_shift", "epg_shift_min", "m",
                    "-720:-720,-690:-690,-660:-660,-630:-630,-600:-600,-570:-570,-540:-540,-510:-510,-480:-480,-450:-450,-420:-420,-390:-390,-360:-360,-330:-330,-300:-300,-270:-270,-240:-240,-210:-210,-180:-180,-150:-150,-120:-120,-90:-90,-60:-60,-30:-30,0:0,30:30,60:60,90:90,120:120,150:150,180:180,210:210,240:240,270:270,300:300,330:330,360:360,390:390,420:420,450:450,480:480,510:510,540:540,570:570,600:600,630:630,660:660,690:690,720:720,off:0"},
            {"sync", "sync_on", "b", null},
            {"splash_audio", "splash_audio", "b", null},
            {"still_watching", "still_watching_h", "m",
                    "1:1,2:2,3:3,4:4,5:5,6:6,7:7,8:8,9:9,10:10,11:11,12:12,off:0"}
    };

    /**
     * Set by every constructor and never changed; onEnd, onStart and toString switch on it, while
     * the other methods rely on the caller having built the matching kind.
     */
    public final byte kind;
    /**
     * Role-dependent slot: the feature role keeps its TypedCallbackAdapter here, the cue role the
     * unmodifiable cue list, the media-session role its SessionCompat and the attribute role its
     * Context.
     */
    public Object target;
    /**
     * Role-dependent slot: in the feature role the JSON cached by loadFeatures, in the cue role
     * the start and end times in cue order, in the attribute role the TypedArray, and in the DRM
     * role the last DrmInfo seen.
     */
    public Object extra;
    /**
     * Role-dependent slot: in the feature role the raw string that extra was parsed from, in the
     * cue role the sorted copy of all times, in the header-probing role the list of header
     * parsers, and in the DRM role the cached DrmSession.
     */
    public Object holder;

    /**
     * Starts extra as an AtomicLong whose value is a random 16-bit number times 10000, so it lies
     * between 0 and 655350000 in steps of 10000.
     */
    public MediaFeatureController(CastRemoteClient castRemoteClient) {
        this.kind = 20;
        this.holder = castRemoteClient;
        this.extra = new AtomicLong((RandomSource.random.nextLong() & 0xffffL) * 10000L);
    }

    /**
     * Only the package name is read from the context; the account's token is kept in holder next
     * to it.
     */
    public MediaFeatureController(Context context, AccountInfo accountInfo) {
        this.kind = 5;
        this.target = context;
        this.extra = context.getPackageName();
        this.holder = accountInfo.token;
    }

    /**
     * castSessionInfo is stored without any check, so it may be null, while the device is passed
     * through StreamCache.checkNotNull before being stored.
     */
    public MediaFeatureController(CastDevice castDevice, CastSessionInfo castSessionInfo) {
        this.kind = 4;
        StreamCache.checkNotNull(castDevice, "CastDevice parameter cannot be null");
        this.target = castDevice;
        this.extra = castSessionInfo;
    }

    /**
     * Lays the times of cue i into extra at indices 2i and 2i+1, so a cue's window can be tested
     * without touching the cue itself. holder receives a sorted copy of the same values, which
     * getLongAt and size expose. Example: cues spanning [0,5) and [2,3) give extra {0,5,2,3} and
     * holder {0,2,3,5}.
     */
    public MediaFeatureController(ArrayList cues) {
        this.kind = 18;
        // Copying before wrapping keeps later changes to the caller's list out of target.
        this.target = Collections.unmodifiableList(new ArrayList(cues));
        this.extra = new long[cues.size() << 1];
        for (int i = 0; i < cues.size(); i++) {
            TimedCue timedCue = (TimedCue) cues.get(i);
            long[] times = (long[]) this.extra;
            long startUs = timedCue.startUs;
            int index = i << 1;
            times[index] = startUs;
            times[index + 1] = timedCue.endUs;
        }
        long[] times = (long[]) this.extra;
        // A copy is sorted rather than extra itself, because getCuesAtTime relies on extra's pairs
        // staying aligned with the cue list.
        long[] sortedTimes = Arrays.copyOf(times, times.length);
        this.holder = sortedTimes;
        Arrays.sort(sortedTimes);
    }

    /**
     * extra and holder share a single ClockSource; holder pairs it with the clock of storeHolder.
     */
    public MediaFeatureController(StoreHolder storeHolder, Store store) {
        this.kind = 26;
        this.target = storeHolder;
        ClockSource clockSource = new ClockSource(store);
        this.extra = clockSource;
        this.holder = new ClockedSource(clockSource, storeHolder.clock);
    }

    /**
     * Kind 13 builds the parental PIN dialog and shows it right away; any other kind only keeps
     * the context in target and an empty list in holder.
     */
    public MediaFeatureController(Context context, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 13: {
                this.holder = context;
                SettingsSession settingsSession = new SettingsSession(context, (byte) 1);
                this.target = settingsSession;
                Dialog dialog = new Dialog(context);
                this.extra = dialog;
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_parental_control);
                dialog.findViewById(R.id.iv_close_adult).setOnClickListener(new ParentalDialogClickListener(this, (byte) 0));
                dialog.findViewById(R.id.tv_cancel_adult).setOnClickListener(new ParentalDialogClickListener(this, (byte) 1));
                // The current-PIN field and the remove link are shown only when an adult password
                // is already stored.
                View currentPin = (EditText) dialog.findViewById(R.id.et_password_1);
                EditText newPin = (EditText) dialog.findViewById(R.id.et_password_2);
                EditText confirmPin = (EditText) dialog.findViewById(R.id.et_password_3);
                View removePin = dialog.findViewById(R.id.tv_remove_pin);
                if (settingsSession.getAdultPassword().isEmpty()) {
                    currentPin.setVisibility(View.GONE);
                    removePin.setVisibility(View.GONE);
                } else {
                    currentPin.setVisibility(View.VISIBLE);
                    removePin.setVisibility(View.VISIBLE);
                }
                // The submit listener receives all three PIN fields, while the remove listener
                // below receives only the current-PIN field.
                dialog.findViewById(R.id.tv_submit_adult)
                        .setOnClickListener(new ParentalSubmitClickListener(this, currentPin, newPin, confirmPin, (byte) 0));
                removePin.setOnClickListener(new ViewClickListener(this, currentPin, (byte) 9));
                Window window = dialog.getWindow();
                // Throws a NullPointerException when the dialog has no window, before any window
                // attribute is changed.
                Objects.requireNonNull(window);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
                dialog.show();
                dialog.getWindow().setLayout(-1, -2);
                return;
            }
            default:
                this.target = context;
                this.holder = new ArrayList();
                return;
        }
    }

    /**
     * Casts the manager's two configs to their concrete types; getClass on each throws a
     * NullPointerException for a null config before SourceImpl or OutputImpl are built. getSource
     * and getOutput later return these two objects.
     */
    public MediaFeatureController(SessionManager sessionManager) {
        this.kind = (byte) 3;
        this.target = sessionManager;
        SourceConfig sourceConfig = (SourceConfig) sessionManager.sourceConfig;
        sourceConfig.getClass();
        this.extra = new SourceImpl(sourceConfig);
        OutputConfig outputConfig = (OutputConfig) sessionManager.outputConfig;
        outputConfig.getClass();
        this.holder = new OutputImpl(outputConfig);
    }

    /**
     * extra gets one empty TrackOutput slot per format in list; prepareCaptionTracks fills slot i
     * with the track for format i.
     */
    public MediaFeatureController(List list) {
        this.kind = (byte) 14;
        this.target = list;
        this.extra = new TrackOutput[list.size()];
        this.holder = new MessageQueueHandler(new ActionDispatcher2(this, (byte) 28));
    }

    /**
     * Kind 17 shares one immutable empty list between target and extra; kind 21 gives holder,
     * target and extra separate empty lists, which insertSorted keeps parallel; kind 27 prepares
     * an empty deque and a one-thread executor; any other kind gets a plain Object as target.
     */
    public MediaFeatureController(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 17:
                this.extra = this.target = Collections.EMPTY_LIST;
                return;
            case 21:
                this.holder = new ArrayList();
                this.target = new ArrayList();
                this.extra = new ArrayList();
                return;
            case 27: {
                this.extra = new ArrayDeque();
                this.holder = null;
                LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                // One core thread, one maximum thread and an unbounded queue, so submitted tasks
                // run one at a time in submission order; the one-second keep-alive does not remove
                // the core thread unless core timeout is turned on.
                this.target = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue);
                return;
            }
            default:
                this.target = new Object();
                return;
        }
    }

    /**
     * Wraps a TypedArray for the get*Attr readers. The array must be released with
     * recycleAttributes once reading is done, and no reader may be called after that.
     */
    public MediaFeatureController(Context context, TypedArray typedArray) {
        this.kind = (byte) 15;
        this.target = context;
        this.extra = typedArray;
    }

    /**
     * Keeps the runnable in target with an empty CopyOnWriteArrayList in extra and an empty
     * HashMap in holder.
     */
    public MediaFeatureController(Runnable runnable) {
        this.kind = (byte) 11;
        this.extra = new CopyOnWriteArrayList();
        this.holder = new HashMap();
        this.target = runnable;
    }

    public MediaFeatureController(Registry registry, EngineHolder engineHolder) {
        this.kind = (byte) 8;
        this.holder = registry;
    }

    /**
     * Feature-override role: settings are reached through the adapter's target, and holder starts
     * null, so the first loadFeatures call always reads and parses the stored string.
     */
    public MediaFeatureController(TypedCallbackAdapter callbackAdapter) {
        this.kind = (byte) 1;
        this.holder = null;
        this.target = callbackAdapter;
    }

    /**
     * Emoji role. Each code-point sequence in set is run once through segmentEmoji against the
     * trie in configBuilder2.rootNode, allowing one match and with replaceAll true, so hasGlyph is
     * never consulted; the PrefixVariant receives whatever matches.
     */
    public MediaFeatureController(ConfigBuilder2 configBuilder2, SpanFactory spanFactory, GlyphChecker glyphChecker, Set set) {
        this.kind = (byte) 7;
        this.target = spanFactory;
        this.extra = configBuilder2;
        this.holder = glyphChecker;
        if (!set.isEmpty()) {
            for (int[] codePoints : (Set<int[]>) set) {
                // Rebuilding the UTF-16 text from code points turns each supplementary character
                // into a surrogate pair, which is what segmentEmoji walks over.
                String str = new String(codePoints, 0, codePoints.length);
                PrefixVariant prefixVariant = new PrefixVariant(str, (byte) 2);
                segmentEmoji(str, 0, str.length(), 1, true, prefixVariant);
            }
        }
    }

    /**
     * Header-probing role. target wraps the stream in a CacheManager whose delegate is the
     * MarkableInputStream that getCount, checkHeader, getImageType and decodeBitmap rewind before
     * reading; holder keeps the header parsers tried in list order.
     */
    public MediaFeatureController(InputStream editorHolder, ArrayList arrayList, BufferPool trackState) {
        this.kind = (byte) 9;
        ExitHelper.checkNotNull(trackState, "Argument must not be null");
        this.extra = trackState;
        this.holder = arrayList;
        this.target = new CacheManager(editorHolder, trackState);
    }

    /**
     * Leaves all three slots null, for callers that fill them afterwards.
     */
    public MediaFeatureController(byte kind, boolean unused) {
        this.kind = kind;
        this.target = null;
        this.extra = null;
        this.holder = null;
    }

    /**
     * Each argument passes through Checks.checkNotNull with its label before being stored;
     * findValue later scans customOptions and toString prints all three.
     */
    public MediaFeatureController(List list, HeaderBlock headerBlock, Object[][] customOptions) {
        this.kind = (byte) 10;
        Checks.checkNotNull(list, "addresses are not set");
        this.target = list;
        Checks.checkNotNull(headerBlock, "attrs");
        this.extra = headerBlock;
        Checks.checkNotNull(customOptions, "customOptions");
        this.holder = customOptions;
    }

    /**
     * Order matters: first goes to holder, second to target and third to extra, unlike the
     * overload below.
     */
    public MediaFeatureController(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.holder = first;
        this.target = second;
        this.extra = third;
    }

    /**
     * Here first goes to target, second to extra and third to holder; the boolean only selects
     * this overload.
     */
    public MediaFeatureController(Object first, Object second, boolean unused, Object third, byte kind) {
        this.kind = kind;
        this.target = first;
        this.extra = second;
        this.holder = third;
    }

    /**
     * Builds a SessionCompat for the running SDK level, finds a media-button receiver in this
     * package when none is given, and turns it into a broadcast PendingIntent when the caller gave
     * none. extra then holds the context with the session token.
     */
    public MediaFeatureController(Context context, ComponentName componentName, PendingIntent pendingIntent) {
        this.kind = 0;
        this.holder = new ArrayList();
        ComponentName foundReceiver = null;
        // If throwIllegalArgument returns, throw null still ends the constructor, with a
        // NullPointerException.
        if (context == null) {
            TaggedDispatcher.throwIllegalArgument("context must not be null");
            throw null;
        }
        // Queries this package for receivers of ACTION_MEDIA_BUTTON: exactly one match becomes
        // componentName, while none or several leave it null and only log warnings.
        if (componentName == null) {
            int defaultFlags = MediaDefaults.DEFAULT_FLAGS;
            Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
            intent.setPackage(context.getPackageName());
            List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
            if (receivers.size() == 1) {
                ActivityInfo activityInfo = receivers.get(0).activityInfo;
                foundReceiver = new ComponentName(activityInfo.packageName, activityInfo.name);
            } else if (receivers.size() > 1) {
                Log.w("MediaButtonReceiver", "More than one BroadcastReceiver that handles android.intent.action.MEDIA_BUTTON was found, returning null.");
            }
            componentName = foundReceiver;
            if (componentName == null) {
                Log.w("MediaSessionCompat", "Couldn't find a unique registered media button receiver in the given context.");
            }
        }
        // A PendingIntent is built only when a receiver is known and the caller passed none; from
        // API 31 it is marked FLAG_MUTABLE, since that level requires every PendingIntent to state
        // its mutability.
        if (componentName != null && pendingIntent == null) {
            Intent intent2 = new Intent(Intent.ACTION_MEDIA_BUTTON);
            intent2.setComponent(componentName);
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent2, Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);
        }
        SessionCompat sessionCompat;
        // Picks SessionCompat29 from API 29, SessionCompat28 on API 28 and the base SessionCompat
        // below that.
        int i = Build.VERSION.SDK_INT;
        if (i >= 29) {
            sessionCompat = new SessionCompat29(context);
        } else if (i >= 28) {
            sessionCompat = new SessionCompat28(context);
        } else {
            sessionCompat = new SessionCompat(context);
        }
        this.target = sessionCompat;
        Looper looper;
        // Callbacks go to the calling thread's looper when it has one and to the main looper
        // otherwise, so the constructor also works on threads without a looper.
        if (Looper.myLooper() != null) {
            looper = Looper.myLooper();
        } else {
            looper = Looper.getMainLooper();
        }
        // target must already hold the SessionCompat here, because setCallback casts target to
        // install the default callback.
        setCallback(new DefaultCallback((byte) 1), new Handler(looper));
        sessionCompat.session.setMediaButtonReceiver(pendingIntent);
        this.extra = new ObjectHolder(context, sessionCompat.token);
        if (minWidthPx == 0) {
            minWidthPx = (int) (TypedValue.applyDimension(1, 320.0f, context.getResources().getDisplayMetrics()) + 0.5f);
        }
    }

    /**
     * Serves a surrounding-text delete when the text holds SpanMarker spans. With a collapsed
     * cursor, it widens the range beforeLength back and afterLength forward, counted in chars or
     * code points, and if any SpanMarker overlaps it, deletes the union of range and spans. It
     * returns false and deletes nothing for a selection, a negative length, no spans, or a
     * code-point walk that meets a broken surrogate pair.
     */
    public static boolean deleteSpanAtCursor(InputConnection connection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        if (editable == null || beforeLength < 0 || afterLength < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        int start;
        int end;
        if (inCodePoints) {
            // Step back over beforeLength code points, counting a surrogate pair as one
            int remaining = Math.max(beforeLength, 0);
            int textLength = editable.length();
            start = selectionStart;
            backward:
            {
                // The walk runs only with the cursor inside the text; otherwise start becomes -1.
                // Running past index 0 on a whole character clamps start to 0, but a high
                // surrogate with no low one after it, or a low one with no high before it, sets
                // start to -1. Example: text a, b, then a pair, cursor 4, beforeLength 2: the pair
                // counts once, b once, and start is 1.
                if (start >= 0 && textLength >= start && remaining >= 0) {
                    backwardScan:
                    while (true) {
                        boolean waitingForHigh = false;
                        while (remaining != 0) {
                            if (--start < 0) {
                                if (!waitingForHigh) {
                                    start = 0;
                                    break;
                                }
                                break backwardScan;
                            }
                            char c = editable.charAt(start);
                            if (waitingForHigh) {
                                if (Character.isHighSurrogate(c)) {
                                    remaining--;
                                    continue backwardScan;
                                }
                                break backwardScan;
                            }
                            if (!Character.isSurrogate(c)) {
                                remaining--;
                                continue;
                            }
                            if (Character.isHighSurrogate(c)) {
                                break backwardScan;
                            }
                            waitingForHigh = true;
                        }
                        break backward;
                    }
                }
                start = -1;
            }
            // Step forward over afterLength code points, counting a surrogate pair as one
            remaining = Math.max(afterLength, 0);
            end = editable.length();
            forward:
            {
                // selectionEnd doubles as the scan cursor, so after a full walk end is the index
                // just past the last counted code point. Reaching the text end on a whole
                // character leaves end at the text length; a lone low surrogate, or a high
                // surrogate not followed by a low one, sets end to -1. Example: a pair then c,
                // cursor 0, afterLength 1 gives end 2.
                if (selectionEnd >= 0 && end >= selectionEnd && remaining >= 0) {
                    forwardScan:
                    while (true) {
                        boolean waitingForLow = false;
                        while (true) {
                            if (remaining == 0) {
                                end = selectionEnd;
                                break forward;
                            }
                            if (selectionEnd >= end) {
                                if (waitingForLow) {
                                    break forwardScan;
                                }
                                break forward;
                            }
                            char c = editable.charAt(selectionEnd);
                            if (waitingForLow) {
                                if (Character.isLowSurrogate(c)) {
                                    remaining--;
                                    selectionEnd++;
                                    break;
                                }
                                break forwardScan;
                            }
                            if (!Character.isSurrogate(c)) {
                                remaining--;
                                selectionEnd++;
                                continue;
                            }
                            if (Character.isLowSurrogate(c)) {
                                break forwardScan;
                            }
                            selectionEnd++;
                            waitingForLow = true;
                        }
                    }
                }
                end = -1;
            }
            if (start == -1 || end == -1) {
                return false;
            }
        } else {
            // Char counts are simply clamped to the text bounds. Example: cursor 3 in a 4-char
            // text with beforeLength 5 and afterLength 1 gives the range [0,4).
            start = Math.max(selectionStart - beforeLength, 0);
            end = Math.min(selectionEnd + afterLength, editable.length());
        }
        // Every SpanMarker overlapping the range widens it to the span's full extent, so a partly
        // covered span is deleted whole. Example: range [3,4) meeting a span over [2,6) deletes
        // [2,6).
        SpanMarker[] spans = editable.getSpans(start, end, SpanMarker.class);
        if (spans == null || spans.length <= 0) {
            return false;
        }
        for (SpanMarker spanMarker : spans) {
            int spanStart = editable.getSpanStart(spanMarker);
            int spanEnd = editable.getSpanEnd(spanMarker);
            start = Math.min(spanStart, start);
            end = Math.max(spanEnd, end);
        }
        int deleteStart = Math.max(start, 0);
        int deleteEnd = Math.min(end, editable.length());
        // The batch edit around the delete lets the editor treat the removal as a single change.
        connection.beginBatchEdit();
        editable.delete(deleteStart, deleteEnd);
        connection.endBatchEdit();
        return true;
    }

    /**
     * True only when v is present and not JSON null, so a feature with v set to null counts as
     * having no value.
     */
    public static boolean hasValue2(JSONObject feature) {
        return feature.has("v") && !feature.isNull("v");
    }

    /**
     * The split limit of -1 keeps empty fields, so in ",en,ar" the empty first field is index 0,
     * en is 1 and ar is 2; a value not in the list gives -1.
     */
    public static int indexInList(String list, String value) {
        String[] parts = list.split(",", -1);
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reads the lock field l. A JSON boolean is used as is; any other value counts only when it is
     * a whole number equal to 1, such as 1, 1.0 or the string "1". A null feature, a missing l or
     * anything else gives false.
     */
    public static boolean isFlagSet(JSONObject feature) {
        Integer whole;
        if (feature == null) {
            return false;
        }
        Object lockValue = feature.opt("l");
        if (lockValue instanceof Boolean) {
            return ((Boolean) lockValue).booleanValue();
        }
        return (lockValue == null || (whole = toWholeInt(lockValue)) == null || whole.intValue() != 1) ? false : true;
    }

    /**
     * Lower-cases the text with the root locale, splits it on runs of characters outside a-z and
     * 0-9, and compares whole tokens, so ts is found in "M3U8, TS" but not in "tsx". The token
     * itself is not lower-cased, so callers pass it in lower case.
     */
    public static boolean containsToken(String text, String token) {
        String[] parts = text.toLowerCase(Locale.ROOT).split("[^a-z0-9]+");
        int length = parts.length;
        for (int i = 0; i < length; i++) {
            if (parts[i].equals(token)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans comma-separated key:value pairs, splitting each at its first char 58, the colon;
     * entries whose colon is missing or first are skipped. The first pair with a matching key
     * decides: a non-integer value there gives null without trying later pairs. Example:
     * ("fit:0,fill:1,stretch:1,zoom:2", "zoom") gives 2; a null mapping or an absent key gives
     * null.
     */
    public static Integer parseMappedInt(String mapping, String key) {
        if (mapping != null) {
            for (String entry : mapping.split(",")) {
                int separator = entry.indexOf(58);
                if (separator > 0 && entry.substring(0, separator).equals(key)) {
                    try {
                        return Integer.valueOf(Integer.parseInt(entry.substring(separator + 1)));
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds a kind-10 FilterList holding the default HeaderBlock and an options array with zero
     * rows.
     */
    public static FilterList newDefaultInstance() {
        FilterList filterList = new FilterList((byte) 10, false);
        filterList.extra = HeaderBlock.defaults;
        filterList.holder = new Object[0][2];
        return filterList;
    }

    /**
     * The returned instance owns the TypedArray from obtainStyledAttributes, read with default
     * style resource 0; the caller releases it with recycleAttributes.
     */
    public static MediaFeatureController obtainAttributes(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr) {
        return new MediaFeatureController(context, context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, 0));
    }

    /**
     * Accepts numbers and trimmed numeric strings whose value has no fractional part, checked with
     * Math.rint: 3.0 and " 3 " give 3, while 3.5, NaN or "abc" give null. Values outside the int
     * range go through Java's narrowing cast and saturate at Integer.MIN_VALUE or
     * Integer.MAX_VALUE.
     */
    public static Integer toWholeInt(Object value) {
        if (value instanceof Number) {
            double doubleValue = ((Number) value).doubleValue();
            return doubleValue == Math.rint(doubleValue) ? Integer.valueOf((int) doubleValue) : null;
        }
        if (value instanceof String) {
            try {
                double parsed = Double.parseDouble(((String) value).trim());
                if (parsed == Math.rint(parsed)) {
                    return Integer.valueOf((int) parsed);
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Sets this class's loader and then calls isEmpty only to force the bundle's lazy
     * unparcelling, so a BadParcelableException surfaces here and becomes a logged null instead of
     * failing later at a read.
     */
    public static Bundle unparcel(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        setClassLoaderOn(bundle);
        try {
            bundle.isEmpty();
            return bundle;
        } catch (BadParcelableException e) {
            Log.e("MediaSessionCompat", "Could not unparcel the data.");
            return null;
        }
    }

    /**
     * Turns a DrmInfo into a DrmSession: the license URI, or null without one, and the request
     * body go into a PollResult, every header of drmInfo.playlist is copied into its
     * requestProperties, and each scheme value is checked before the session is built.
     */
    public static DrmSession buildRequest(DrmInfo drmInfo) {
        RequestConfig requestConfig = new RequestConfig();
        requestConfig.userAgent = null;
        Uri uri = drmInfo.uri;
        PollResult pollResult = new PollResult(uri == null ? null : uri.toString(), drmInfo.requestBody, requestConfig);
        HeaderMap headers = drmInfo.playlist;
        HeaderEntrySet entries = headers.cachedEntrySet;
        // The header map's entry set is built on first use and cached on the map, so later calls
        // reuse it.
        if (entries == null) {
            entries = headers.createEntrySet();
            headers.cachedEntrySet = entries;
        }
        Iterator iterator = entries.entryIterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // getClass throws a NullPointerException for a null header name or value before either
            // reaches the map.
            key.getClass();
            value.getClass();
            HashMap properties = (HashMap) pollResult.requestProperties;
            synchronized (properties) {
                ((HashMap) pollResult.requestProperties).put(key, value);
            }
        }
        HashMap sessionProperties = new HashMap();
        CacheKeyFactory cacheKeyFactory = new CacheKeyFactory((byte) 14);
        UUID uuid = drmInfo.uuid;
        uuid.getClass();
        boolean multiSession = drmInfo.multiSession;
        boolean playClearContent = drmInfo.playClearContent;
        int[] schemes = UuidUtils.toIntArray(drmInfo.schemes);
        // Every scheme must be 1 or 2; Checks.checkArgument receives false for any other value.
        for (int scheme : schemes) {
            boolean valid = true;
            if (scheme != 2 && scheme != 1) {
                valid = false;
            }
            Checks.checkArgument(valid);
        }
        // The scheme array is cloned and the key data copied, so later changes to drmInfo's arrays
        // do not reach the session.
        DrmSession drmSession = new DrmSession(uuid, pollResult, sessionProperties, multiSession, (int[]) schemes.clone(), playClearContent, cacheKeyFactory);
        byte[] keyData = drmInfo.keyData;
        byte[] keyDataCopy = keyData != null ? Arrays.copyOf(keyData, keyData.length) : null;
        // initData is assigned after Checks.checkState confirms the new session has an empty
        // sessions list.
        Checks.checkState(drmSession.sessions.isEmpty());
        drmSession.initData = keyDataCopy;
        return drmSession;
    }

    /**
     * Handles a delete key press without modifier keys and with a collapsed cursor by removing,
     * whole, the first SpanMarker the deletion would enter. A backward delete takes a span ending
     * at the cursor, a forward delete one starting at it, and either takes one strictly containing
     * it. Example: span [2,5), cursor 5, backward delete removes [2,5); cursor 2 removes nothing.
     */
    public static boolean handleDeleteKey(Editable editable, KeyEvent keyEvent, boolean forward) {
        if (!KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        SpanMarker[] spans = editable.getSpans(selectionStart, selectionEnd, SpanMarker.class);
        if (spans == null || spans.length <= 0) {
            return false;
        }
        for (SpanMarker spanMarker : spans) {
            int spanStart = editable.getSpanStart(spanMarker);
            int spanEnd = editable.getSpanEnd(spanMarker);
            if (!(forward ? spanStart == selectionStart : spanEnd == selectionStart) && (selectionStart <= spanStart || selectionStart >= spanEnd)) {
                continue;
            } else {
                editable.delete(spanStart, spanEnd);
                return true;
            }
        }
        return false;
    }

    /**
     * Null bundles are ignored; otherwise later reads from the bundle resolve Parcelable classes
     * through this class's loader.
     */
    public static void setClassLoaderOn(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        bundle.setClassLoader(MediaFeatureController.class.getClassLoader());
    }

    /**
     * Completes the load result for a native-video web view. When the NATIVE_VIDEO_ERRORS flag is
     * on, a successful load hands the timer's resource to the delegate and completes, while a
     * failed one fails with code 1 and a message naming the error code, description and failing
     * URL. When the flag is off, every load is completed as if it succeeded.
     */
    @Override
    public final void onEvent(String description, int errorCode, String failingUrl, boolean loaded) {
        NativeVideoHost nativeVideoHost = (NativeVideoHost) this.target;
        VideoController videoController = (VideoController) this.extra;
        DurationInfo durationInfo = (DurationInfo) this.holder;
        nativeVideoHost.getClass();
        Timer2 timer2 = nativeVideoHost.timer;
        if ((Boolean) AdsSettings.instance.flags.get(AdKeys.NATIVE_VIDEO_ERRORS)) {
            if (loaded) {
                WebResource resource = timer2.resource;
                if (resource != null && videoController.getDelegate() != null) {
                    videoController.getDelegate().loadResource(resource);
                }
                durationInfo.complete();
                return;
            }
            // Presizes the builder from the lengths of the three values plus room for the literal
            // text; it affects only allocation, not the message.
            int capacity = String.valueOf(errorCode).length() + 64 + String.valueOf(description).length() + 15 + String.valueOf(failingUrl).length();
            String message = StringBuilders.appendAll(new StringBuilder(capacity).append("Native Video WebView failed to load. Error code: ")
                    .append(errorCode).append(", Description: ").append(description), ", Failing URL: ", failingUrl);
            durationInfo.fail(new ErrorInfo(1, message));
            return;
        }
        WebResource resource = timer2.resource;
        if (resource != null && videoController.getDelegate() != null) {
            videoController.getDelegate().loadResource(resource);
        }
        durationInfo.complete();
    }

    /**
     * Scans customOptions rows, each a key and value pair, comparing keys by identity, so only the
     * exact LoadBalancer.KEY object matches. The first match wins; no match gives null.
     */
    public final Object findValue() {
        int i = 0;
        while (true) {
            Object[][] options = (Object[][]) this.holder;
            if (i >= options.length) {
                return null;
            }
            Object[] option = options[i];
            if (LoadBalancer.KEY == option[0]) {
                return option[1];
            }
            i++;
        }
    }

    /**
     * Caches in matchState.flags whether the paint can draw chars start..end as one glyph: the low
     * two bits are 0 while unknown, 1 for no glyph and 2 for a glyph, and the bit worth 4 is kept
     * when they are rewritten. Only the first call for a given matchState asks the paint; later
     * calls read the bits.
     */
    public final boolean hasGlyph(CharSequence charSequence, int start, int end, MatchState matchState) {
        if ((matchState.flags & 3) == 0) {
            GlyphChecker glyphChecker = (GlyphChecker) this.holder;
            FlatTable table = matchState.getTable();
            int fieldOffset = table.__offset(8);
            if (fieldOffset != 0) {
                ((ByteBuffer) table.buffer).getShort(fieldOffset + table.offset);
            }
            Objects.requireNonNull(glyphChecker);
            // The StringBuilder is per thread and cleared with setLength(0) before each use, so
            // concurrent callers never share one.
            ThreadLocal<StringBuilder> threadLocal = GlyphChecker.builderCache;
            if (threadLocal.get() == null) {
                threadLocal.set(new StringBuilder());
            }
            StringBuilder sb = threadLocal.get();
            sb.setLength(0);
            while (start < end) {
                sb.append(charSequence.charAt(start));
                start++;
            }
            String text = sb.toString();
            int version = GlyphCompat.VERSION;
            boolean glyphFound = glyphChecker.paint.hasGlyph(text);
            matchState.flags = (matchState.flags & 4) | (glyphFound ? 2 : 1);
        }
        return (matchState.flags & 3) == 2;
    }

    /**
     * Meaningful only for the SessionManager role, which stored an OutputImpl in holder.
     */
    @Override
    public final OutputImpl getOutput() {
        return (OutputImpl) this.holder;
    }

    /**
     * True only when key is listed in DEFAULTS and its override is locked per isFlagSet. For type
     * c entries, a locked override with mode on gives false and one with mode off gives true.
     */
    public final boolean isFeatureEnabled(String key) {
        String[] spec = null;
        for (int i = 0; i < 47; i++) {
            if (DEFAULTS[i][0].equals(key)) {
                spec = DEFAULTS[i];
                break;
            }
        }
        JSONObject featureJson = getFeatureJson(key);
        return spec != null && isFlagSet(featureJson) && (!"c".equals(spec[2]) || !"on".equals(featureJson.optString("m")));
    }

    /**
     * A present override can only be on or off, since getFeatureJson drops every other mode;
     * without one the result is default.
     */
    public final String getFeatureMode(String key) {
        JSONObject featureJson = getFeatureJson(key);
        if (featureJson == null) {
            return "default";
        }
        return featureJson.optString("m");
    }

    /**
     * Mode off forces 0 whatever v holds; otherwise a whole-number v, numeric string included, is
     * returned and anything else falls back to defaultValue. Unlike getIntFeature it needs neither
     * the lock flag nor a DEFAULTS entry. Example: mode on with v "15" gives 15, with v 15.5 gives
     * defaultValue.
     */
    public final int getFeatureInt(int defaultValue, String key) {
        JSONObject featureJson = getFeatureJson(key);
        if (featureJson != null) {
            if ("off".equals(featureJson.optString("m"))) {
                return 0;
            }
            Integer whole = hasValue2(featureJson) ? toWholeInt(featureJson.opt("v")) : null;
            if (whole != null) {
                return whole.intValue();
            }
        }
        return defaultValue;
    }

    /**
     * Converts an override into a typed preference value by the spec's type letter, returning null
     * when nothing fits. b yields the on flag itself; c yields false when off and null when on.
     * For other types, off yields null except m, which returns the mapping's off entry; on needs a
     * non-null v that fits the allowed values in spec[3].
     */
    public final Object parseTypedValue(JSONObject feature, String[] spec) {
        boolean enabled = "on".equals(feature.optString("m"));
        if ("b".equals(spec[2])) {
            return Boolean.valueOf(enabled);
        }
        if ("c".equals(spec[2])) {
            if (!enabled) {
                return Boolean.FALSE;
            }
        } else if (!enabled) {
            if ("m".equals(spec[2])) {
                return parseMappedInt(spec[3], "off");
            }
        } else if (hasValue2(feature)) {
            Object value = feature.opt("v");
            String text = String.valueOf(value);
            String type = spec[2];
            type.getClass();
            switch (type) {
                // e stores the position, not the text: v Large against
                // "Small,Normal,Large,X-Large" gives 2.
                case "e": {
                    int index = indexInList(spec[3], text);
                    if (index >= 0) {
                        return Integer.valueOf(index);
                    }
                    break;
                }
                case "f": {
                    // f consults the list saved under z4_live_allowed and considers only ts and
                    // m3u8: the requested one is used when allowed, otherwise the other allowed
                    // one, m3u8 first. ts maps to 1 and m3u8 to 2; an empty list gives null.
                    // Example: v ts with allowed "m3u8" gives 2.
                    String allowed = ((SharedPreferences) ((SettingsSession) ((TypedCallbackAdapter) this.target).target).holder).getString("z4_live_allowed", "");
                    if (allowed != null && !allowed.trim().isEmpty() && ("ts".equals(text) || "m3u8".equals(text))) {
                        if (containsToken(allowed, text)) {
                            return Integer.valueOf("ts".equals(text) ? 1 : 2);
                        }
                        if (containsToken(allowed, "m3u8")) {
                            return 2;
                        }
                        if (containsToken(allowed, "ts")) {
                            return 1;
                        }
                    }
                    break;
                }
                case "i": {
                    // i accepts a whole number, or numeric string, found in the list: v 30.0
                    // against "10,15,30,60" gives 30, while 20 gives null.
                    Integer whole = toWholeInt(value);
                    if (whole != null && indexInList(spec[3], String.valueOf(whole)) >= 0) {
                        return whole;
                    }
                    break;
                }
                // m maps v's text through the key:value list; v -90 under epg_shift gives -90, but
                // a JSON 30.0 becomes the text "30.0" and matches no key, giving null.
                case "m":
                    return parseMappedInt(spec[3], text);
                // s needs a JSON string that appears in the list; a number is rejected even when
                // its text would match.
                case "s":
                    if (value instanceof String && indexInList(spec[3], text) >= 0) {
                        return text;
                    }
                    break;
                // t maps through the list and is true only for a mapped 1: with "12:0,24:1", 24
                // gives true and 12 gives false.
                case "t": {
                    Integer mapped = parseMappedInt(spec[3], text);
                    if (mapped != null) {
                        return Boolean.valueOf(mapped.intValue() == 1);
                    }
                    break;
                }
                // x compares v's text with the list exactly, so 1.25 matches but 1.0 does not
                // match the entry 1; a match is then parsed as a float.
                case "x":
                    if (indexInList(spec[3], text) >= 0) {
                        try {
                            return Float.valueOf(Float.parseFloat(text));
                        } catch (Exception e) {
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Walks start..end through the emoji trie one code point at a time and reports each complete
     * sequence to matchableResult, stopping at maxMatches or once match returns false. matchStart
     * marks where the current attempt began, and the final getResult call gives the caller's
     * result.
     */
    public final Object segmentEmoji(CharSequence charSequence, int start, int end, int maxMatches, boolean replaceAll, MatchableResult matchableResult) {
        EmojiState emojiState = new EmojiState((TrieNode) ((ConfigBuilder2) this.extra).rootNode);
        int codePoint = Character.codePointAt(charSequence, start);
        int matchCount = 0;
        boolean keepGoing = true;
        outer:
        while (true) {
            int matchStart = start;
            while (start < end && matchCount < maxMatches && keepGoing) {
                TrieNode child = (TrieNode) ((TrieNode) emojiState.node).children.get(codePoint);
                // 1: no match, 2: keep reading, 3: sequence complete
                int action;
                // Outside a sequence, a code point with a child in the trie opens one with count
                // 1; anything else is a miss.
                if (emojiState.state != 2) {
                    if (child != null) {
                        emojiState.state = 2;
                        emojiState.node = child;
                        emojiState.count = 1;
                        action = 2;
                    } else {
                        emojiState.flush();
                        action = 1;
                    }
                } else if (child != null) {
                    emojiState.node = child;
                    emojiState.count++;
                    action = 2;
                } else if (codePoint == 65038) {
                    emojiState.flush();
                    action = 1;
                } else if (codePoint == 65039) {
                    action = 2;
                } else {
                    // Any other code point ends the sequence: it completes only if the current
                    // node has a matchResult, and a one-code-point sequence must also pass
                    // canJoin.
                    TrieNode current = (TrieNode) emojiState.node;
                    if (current.matchResult != null) {
                        if (emojiState.count == 1) {
                            if (!emojiState.canJoin()) {
                                emojiState.flush();
                                action = 1;
                            } else {
                                emojiState.matchedNode = (TrieNode) emojiState.node;
                                emojiState.flush();
                                action = 3;
                            }
                        } else {
                            emojiState.matchedNode = current;
                            emojiState.flush();
                            action = 3;
                        }
                    } else {
                        emojiState.flush();
                        action = 1;
                    }
                }
                emojiState.lastCodePoint = codePoint;
                if (action != 1) {
                    if (action != 2) {
                        if (action == 3) {
                            // Without replaceAll, a sequence the font already draws as one glyph
                            // is left alone and not counted. Either way the outer loop restarts at
                            // the code point that ended the sequence, which is examined again with
                            // the state left by flush.
                            if (!replaceAll && hasGlyph(charSequence, matchStart, start, ((TrieNode) emojiState.matchedNode).matchResult)) {
                                continue outer;
                            }
                            keepGoing = matchableResult.match(charSequence, matchStart, start, ((TrieNode) emojiState.matchedNode).matchResult);
                            matchCount++;
                            continue outer;
                        }
                        continue;
                    }
                    start = Character.charCount(codePoint) + start;
                    if (start < end) {
                        codePoint = Character.codePointAt(charSequence, start);
                    }
                    continue;
                }
                // After a miss, scanning restarts one code point after matchStart, so a failed
                // long prefix does not hide a shorter sequence that starts inside it.
                start = Character.charCount(Character.codePointAt(charSequence, matchStart)) + matchStart;
                if (start < end) {
                    codePoint = Character.codePointAt(charSequence, start);
                }
                continue outer;
            }
            // Text that ends inside a sequence still yields a match under the same rules as a
            // completion mid-text, while the match limit and keepGoing allow it.
            if (emojiState.state == 2 && ((TrieNode) emojiState.node).matchResult != null && (emojiState.count > 1 || emojiState.canJoin()) && matchCount < maxMatches && keepGoing
                    && (replaceAll || !hasGlyph(charSequence, matchStart, start, ((TrieNode) emojiState.node).matchResult))) {
                matchableResult.match(charSequence, matchStart, start, ((TrieNode) emojiState.node).matchResult);
            }
            return matchableResult.getResult();
        }
    }

    /**
     * Releases the TypedArray; no get*Attr reader may run on this instance afterwards.
     */
    public final void recycleAttributes() {
        ((TypedArray) this.extra).recycle();
    }

    /**
     * Returns a typed value only for locked overrides, through getFeatureValue; an absent,
     * unlocked or differently typed value gives defaultValue.
     */
    public final boolean getBooleanFeature(String key, boolean defaultValue) {
        Object featureValue = getFeatureValue(key);
        return featureValue instanceof Boolean ? ((Boolean) featureValue).booleanValue() : defaultValue;
    }

    /**
     * Same lookup as getBooleanFeature; e, i, m and f entries produce Integer values.
     */
    public final int getIntFeature(int defaultValue, String key) {
        Object featureValue = getFeatureValue(key);
        return featureValue instanceof Integer ? ((Integer) featureValue).intValue() : defaultValue;
    }

    /**
     * Same lookup as getBooleanFeature; only s entries produce String values.
     */
    public final String getStringFeature(String key, String defaultValue) {
        Object featureValue = getFeatureValue(key);
        return featureValue instanceof String ? (String) featureValue : defaultValue;
    }

    /**
     * Saves the response's f object together with its version v as z4_features, then applies the
     * overrides to preferences. An f that is neither an object nor an empty array leaves the
     * stored data untouched, and an empty array is stored as an empty object. Every exception is
     * caught here, so a malformed response never reaches the caller.
     */
    public final void saveFeatures(JSONObject response) {
        SettingsSession settingsSession = (SettingsSession) ((TypedCallbackAdapter) this.target).target;
        try {
            JSONObject features = response.optJSONObject("f");
            if (features == null) {
                JSONArray featureArray = response.optJSONArray("f");
                if (featureArray == null || featureArray.length() != 0) {
                    return;
                } else {
                    features = new JSONObject();
                }
            }
            JSONObject previous = loadFeatures();
            String previousVersion = previous == null ? "0" : previous.optString("v", "0");
            JSONObject stored = new JSONObject();
            stored.put("v", response.optString("v", "0"));
            stored.put("f", features);
            String string = stored.toString();
            ((SharedPreferences.Editor) settingsSession.editor).putString("z4_features", string);
            ((SharedPreferences.Editor) settingsSession.editor).apply();
            applyFeatures();
            JSONObject current = loadFeatures();
            previousVersion.equals(current != null ? current.optString("v", "0") : "0");
        } catch (Exception e) {
        }
    }

    /**
     * A null callback clears callback and handler together; otherwise a missing handler becomes
     * new Handler(), which binds to the calling thread's looper and so needs one there.
     */
    public final void setCallback(MediaCallback mediaCallback, Handler handler) {
        SessionCompat sessionCompat = (SessionCompat) this.target;
        if (mediaCallback == null) {
            sessionCompat.setCallbackImpl(null, null);
            return;
        }
        if (handler == null) {
            handler = new Handler();
        }
        sessionCompat.setCallbackImpl(mediaCallback, handler);
    }

    /**
     * holder must hold a Context, as in the parental dialog role; the field takes focus so its
     * error is shown.
     */
    public final void showError(EditText editText, int messageRes) {
        editText.setError(((Context) this.holder).getResources().getString(messageRes));
        editText.requestFocus();
    }

    /**
     * The framework MediaMetadata is built once through a parcel round trip and cached on the
     * compat object (getMediaMetadata).
     */
    public final void setMetadata(MediaMetadataCompat mediaMetadataCompat) {
        SessionCompat sessionCompat = (SessionCompat) this.target;
        sessionCompat.metadata = mediaMetadataCompat;
        MediaSession mediaSession = sessionCompat.session;
        mediaSession.setMetadata((MediaMetadata) mediaMetadataCompat.getMediaMetadata());
    }

    /**
     * Under engineState.lock it sets status 1 and destroys the JsEngine in target. Only when
     * FeatureFlags.flag is on and a pending ResultSink exists does it report a failed result built
     * from the ResultBuilder in extra.
     */
    @Override
    public final void onEngineLoadFailed() {
        AdLogger.debug("loadNewJavascriptEngine (failure): Trying to acquire lock");
        EngineState engineState = (EngineState) this.holder;
        synchronized (engineState.lock) {
            AdLogger.debug("loadNewJavascriptEngine (failure): Lock acquired");
            engineState.status = 1;
            AdLogger.debug("Failed loading new engine. Marking new engine destroyable.");
            ((JsEngine) this.target).destroy();
            if (((Boolean) FeatureFlags.flag.get()).booleanValue()) {
                ResultSink resultSink = (ResultSink) engineState.pending;
                if (resultSink != null) {
                    ResultBuilder resultBuilder = (ResultBuilder) this.extra;
                    resultBuilder.setError("Failed loading new engine");
                    resultBuilder.setSuccess(false);
                    resultSink.report(resultBuilder.build());
                }
            }
        }
        AdLogger.debug("loadNewJavascriptEngine (failure): Lock released");
    }

    /**
     * Hands a task to databaseExecutor.executor and returns null without waiting for it, so
     * rowMapper receives rows on the executor's side. The cursor is closed by try-with-resources
     * right after mapping, so rowMapper must not keep it.
     */
    @Override
    public final Object executeOnDatabase(Object obj) {
        DatabaseExecutor databaseExecutor = (DatabaseExecutor) this.target;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        RowMapper rowMapper = (RowMapper) this.extra;
        String query = (String) this.holder;
        databaseExecutor.getClass();
        Runnable task = () -> { try (android.database.Cursor cursor = database.rawQuery(query, null)) { rowMapper.map(cursor); } };
        databaseExecutor.executor.execute(task);
        return null;
    }

    /**
     * Needs mode on and a non-null v, and returns v's text whatever its JSON type, so a number 30
     * gives "30"; neither the lock flag nor DEFAULTS is checked.
     */
    public final String getStringValue(String key, String defaultValue) {
        JSONObject featureJson = getFeatureJson(key);
        return (featureJson != null && "on".equals(featureJson.optString("m")) && hasValue2(featureJson)) ? String.valueOf(featureJson.opt("v")) : defaultValue;
    }

    /**
     * Reads the sorted time array; index must lie in 0..size()-1, and
     * LifecycleHelper.checkArgument receives false otherwise.
     */
    @Override
    public final long getLongAt(int index) {
        LifecycleHelper.checkArgument(index >= 0);
        long[] times = (long[]) this.holder;
        LifecycleHelper.checkArgument(index < times.length);
        return times[index];
    }

    /**
     * Keeps three parallel lists in ascending order of primary, then secondary: holder has names,
     * extra primaries and target secondaries. The new entry goes before the first strictly larger
     * one, so equal keys keep insertion order. Example: primaries [1,2,2] with secondaries
     * [0,1,3]; inserting (2,2) lands at index 2.
     */
    public final void insertSorted(String name, double primary, double secondary) {
        ArrayList secondaryValues = (ArrayList) this.target;
        ArrayList primaryValues = (ArrayList) this.extra;
        int i = 0;
        ArrayList names;
        while (true) {
            names = (ArrayList) this.holder;
            if (i >= names.size()) {
                break;
            }
            double existingPrimary = ((Double) primaryValues.get(i)).doubleValue();
            double existingSecondary = ((Double) secondaryValues.get(i)).doubleValue();
            if (primary < existingPrimary || (existingPrimary == primary && secondary < existingSecondary)) {
                break;
            }
            i++;
        }
        names.add(i, name);
        primaryValues.add(i, Double.valueOf(primary));
        secondaryValues.add(i, Double.valueOf(secondary));
    }

    /**
     * A missing override counts as on; only a present override with mode off gives false.
     */
    public final boolean isFeatureOn(String key) {
        return !"off".equals(getFeatureMode(key));
    }

    /**
     * Checks the parameters in target, the key material in extra and the optional ID in holder:
     * material length must equal keySize, and an ID must be present exactly when the parameters
     * require one. NO_PREFIX takes an empty prefix, TINK one built from the ID, CRUNCHY the legacy
     * form, and any other variant fails. After a failure helper returns, the method returns null.
     */
    public final AesGcmKey buildAesGcmKey() {
        GcmParameters gcmParameters = (GcmParameters) this.target;
        if (gcmParameters == null || ((SecretBytes) this.extra) == null) {
            InsetsListener2.fail("Cannot build without parameters and/or key material");
            return null;
        }
        if (gcmParameters.keySize != ((ByteArrayWrapper) ((SecretBytes) this.extra).bytes).bytes.length) {
            InsetsListener2.fail("Key size mismatch");
            return null;
        }
        if (gcmParameters.hasIdRequirement() && ((Integer) this.holder) == null) {
            InsetsListener2.fail("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        }
        if (!((GcmParameters) this.target).hasIdRequirement() && ((Integer) this.holder) != null) {
            InsetsListener2.fail("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        }
        GcmVariant variant = ((GcmParameters) this.target).variant;
        ByteArrayWrapper prefix;
        if (variant == GcmVariant.NO_PREFIX) {
            prefix = OutputPrefixes.EMPTY;
        } else if (variant == GcmVariant.TINK) {
            prefix = OutputPrefixes.tink((Integer) this.holder);
        } else {
            if (variant != GcmVariant.CRUNCHY) {
                TaggedDispatcher.throwIllegalState("Unknown AesGcmParameters.Variant: ".concat(String.valueOf(variant)));
                return null;
            }
            prefix = OutputPrefixes.legacy((Integer) this.holder);
        }
        return new AesGcmKey((GcmParameters) this.target, (SecretBytes) this.extra, prefix, (Integer) this.holder);
    }

    // Writes remote feature overrides into preferences, skipping ones already applied
    public final int applyFeatures() {
        // Every DEFAULTS key that has an override gets a signature "android:<p>:<m>:<v>", with
        // ":l" appended when the override is locked, stored
        // under z4_features_applied. Overrides whose signature is unchanged are skipped, so a
        // later user change to that preference stays until the server changes the override.
        // Example: p 2, mode on, v 30 or 30.0 both give "android:2:on:30"; with no p and no v the
        // signature is "android:0:on:". The return value counts preference writes.
        SettingsSession settingsSession = (SettingsSession) ((TypedCallbackAdapter) this.target).target;
        // Nothing is written while no valid feature JSON is stored.
        if (loadFeatures() == null) {
            return 0;
        }
        // An unreadable z4_features_applied string falls back to an empty record, so every present
        // override counts as new and is applied again.
        JSONObject applied = new JSONObject();
        try {
            applied = new JSONObject(((SharedPreferences) settingsSession.holder).getString("z4_features_applied", "{}"));
        } catch (Exception e) {
        }
        boolean changed = false;
        int count = 0;
        for (int i = 0; i < 47; i++) {
            String[] spec = DEFAULTS[i];
            JSONObject featureJson = getFeatureJson(spec[0]);
            if (featureJson == null) {
                // A vanished override drops its signature, so if it later returns with the same
                // content it is applied again.
                if (!applied.has(spec[0])) {
                    continue;
                }
                applied.remove(spec[0]);
            } else {
                Integer priority = toWholeInt(featureJson.opt("p"));
                Object value = hasValue2(featureJson) ? featureJson.opt("v") : "";
                Integer wholeValue = value instanceof Number ? toWholeInt(value) : null;
                String signature = "android:" + (priority == null ? 0 : priority.intValue()) + ":" + featureJson.optString("m") + ":" + (wholeValue != null ? String.valueOf(wholeValue) : String.valueOf(value)) + (isFlagSet(featureJson) ? ":l" : "");
                if (signature.equals(applied.optString(spec[0], null))) {
                    continue;
                }
                // Locked overrides only record their signature and write nothing; their value is
                // read live through getFeatureValue instead.
                if (!isFlagSet(featureJson)) {
                    Object parsed = parseTypedValue(featureJson, spec);
                    // An f override that fits nothing in z4_live_allowed is skipped without
                    // recording a signature, so it is checked again on the next call.
                    if (parsed == null && "f".equals(spec[2])) {
                        continue;
                    }
                    // A null result for any other type still falls through to record the
                    // signature, so that override is not retried until it changes.
                    if (parsed instanceof Boolean) {
                        String prefKey = spec[1];
                        boolean booleanValue = ((Boolean) parsed).booleanValue();
                        SharedPreferences.Editor editor = (SharedPreferences.Editor) settingsSession.editor;
                        editor.putBoolean(prefKey, booleanValue);
                        // auto_update_live also sets the movies and series flags to the same
                        // value.
                        if ("auto_update_live".equals(prefKey)) {
                            editor.putBoolean("auto_update_movies", booleanValue);
                            editor.putBoolean("auto_update_series", booleanValue);
                        }
                        count++;
                    } else if (parsed instanceof Integer) {
                        String prefKey = spec[1];
                        int intValue = ((Integer) parsed).intValue();
                        SharedPreferences.Editor editor = (SharedPreferences.Editor) settingsSession.editor;
                        editor.putInt(prefKey, intValue);
                        // Writing epg_shift_min also removes every stored key starting with
                        // epg_shift_min_u; if reading the stored keys fails, the other writes
                        // still go ahead.
                        if ("epg_shift_min".equals(prefKey)) {
                            try {
                                for (String storedKey : ((SharedPreferences) settingsSession.holder).getAll().keySet()) {
                                    if (storedKey != null && storedKey.startsWith("epg_shift_min_u")) {
                                        editor.remove(storedKey);
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                        count++;
                    } else if (parsed instanceof String) {
                        ((SharedPreferences.Editor) settingsSession.editor).putString(spec[1], (String) parsed);
                        count++;
                    } else if (parsed instanceof Float) {
                        ((SharedPreferences.Editor) settingsSession.editor).putFloat(spec[1], ((Float) parsed).floatValue());
                        count++;
                    }
                }
                try {
                    applied.put(spec[0], signature);
                } catch (Exception e) {
                    continue;
                }
            }
            changed = true;
        }
        // The editor is applied when the record changed or a value was written; with neither,
        // nothing is applied and 0 is returned.
        if (changed) {
            ((SharedPreferences.Editor) settingsSession.editor).putString("z4_features_applied", applied.toString());
        } else if (count <= 0) {
            return count;
        }
        ((SharedPreferences.Editor) settingsSession.editor).apply();
        return count;
    }

    /**
     * Same checks as buildAesGcmKey. Here TINK takes the ID prefix, LEGACY and CRUNCHY the
     * legacy one.
     */
    public final HmacKey buildHmacKey() {
        HmacParameters hmacParameters = (HmacParameters) this.target;
        if (hmacParameters == null || ((SecretBytes) this.extra) == null) {
            InsetsListener2.fail("Cannot build without parameters and/or key material");
            return null;
        }
        if (hmacParameters.keySize != ((ByteArrayWrapper) ((SecretBytes) this.extra).bytes).bytes.length) {
            InsetsListener2.fail("Key size mismatch");
            return null;
        }
        if (hmacParameters.hasIdRequirement() && ((Integer) this.holder) == null) {
            InsetsListener2.fail("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        }
        if (!((HmacParameters) this.target).hasIdRequirement() && ((Integer) this.holder) != null) {
            InsetsListener2.fail("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        }
        HmacVariant variant = ((HmacParameters) this.target).variant;
        ByteArrayWrapper prefix;
        if (variant == HmacVariant.NO_PREFIX) {
            prefix = OutputPrefixes.EMPTY;
        } else if (variant != HmacVariant.TINK) {
            if (variant != HmacVariant.LEGACY && variant != HmacVariant.CRUNCHY) {
                TaggedDispatcher.throwIllegalState("Unknown HmacParameters.Variant: ".concat(String.valueOf(variant)));
                return null;
            }
            prefix = OutputPrefixes.legacy((Integer) this.holder);
        } else {
            prefix = OutputPrefixes.tink((Integer) this.holder);
        }
        return new HmacKey((HmacParameters) this.target, (SecretBytes) this.extra, prefix, (Integer) this.holder);
    }

    @Override
    public final Source getSource() {
        return (SourceImpl) this.extra;
    }

    /**
     * Rewinds the stream to its mark so the orientation read starts where the header probes start,
     * then lets readOrientation walk the parsers in holder.
     */
    @Override
    public final int getCount() {
        ArrayList steps = (ArrayList) this.holder;
        MarkableInputStream buffer = (MarkableInputStream) ((CacheManager) this.target).delegate;
        buffer.reset();
        return LifecycleHelper.readOrientation(steps, buffer, (BufferPool) this.extra);
    }

    /**
     * Collects cues whose half-open window [start, end) contains timeUs by scanning every cue.
     * Cues with a set line are returned as they are; the others are sorted by VERTICAL_ORDER and
     * rebuilt after them with lines -1, -2 and so on and line type 1. Example: two such cues
     * active at timeUs get lines -1 and -2 in sorted order.
     */
    @Override
    public final ArrayList getCuesAtTime(long timeUs) {
        ArrayList cues = new ArrayList();
        ArrayList unpositioned = new ArrayList();
        for (int i = 0; i < ((List) this.target).size(); i++) {
            long[] times = (long[]) this.extra;
            int index = i << 1;
            if (times[index] <= timeUs) {
                int endIndex = index + 1;
                if (timeUs < times[endIndex]) {
                    TimedCue timedCue = (TimedCue) ((List) this.target).get(i);
                    CueItem cueItem = timedCue.cue;
                    // A line equal to -Float.MAX_VALUE sends the cue to the list that receives
                    // generated lines.
                    if (cueItem.line == -3.4028235E38f) {
                        unpositioned.add(timedCue);
                    } else {
                        cues.add(cueItem);
                    }
                }
            }
        }
        Collections.sort(unpositioned, CueOrdering.VERTICAL_ORDER);
        for (int i = 0; i < unpositioned.size(); i++) {
            CueItem cueItem = ((TimedCue) unpositioned.get(i)).cue;
            cues.add(new CueItem(cueItem.text, cueItem.alignment, cueItem.lineAnchor, cueItem.bitmap, -1 - i, 1, cueItem.textSizeType, cueItem.textSize, cueItem.backgroundColor, cueItem.verticalType, cueItem.width, cueItem.position, cueItem.positionFloat, cueItem.positionAnchor, cueItem.size, cueItem.sizeAnchor));
        }
        return cues;
    }

    /**
     * Decoding starts from the same stream mark as the header probes; this instance is passed on
     * to decodeStream with the options.
     */
    @Override
    public final Bitmap decodeBitmap(BitmapFactory.Options options) {
        MarkableInputStream buffer = (MarkableInputStream) ((CacheManager) this.target).delegate;
        buffer.reset();
        return ExitHelper.decodeStream(buffer, options, this);
    }

    /**
     * Marks the stream with a read limit of 5242880 bytes, 5 MiB, then tries each parser in order,
     * resetting after every attempt even when it throws, so the next parser and any later decode
     * start at the same byte. The first parser that matches ends the scan with true.
     */
    @Override
    public final boolean checkHeader() throws HeaderReadException {
        ArrayList steps = (ArrayList) this.holder;
        MarkableInputStream buffer = (MarkableInputStream) ((CacheManager) this.target).delegate;
        buffer.reset();
        BufferPool trackState = (BufferPool) this.extra;
        buffer.mark(5242880);
        int size = steps.size();
        for (int i = 0; i < size; i++) {
            HeaderParser probeStep = (HeaderParser) steps.get(i);
            boolean matched;
            try {
                matched = probeStep.matches(buffer, trackState);
            } finally {
                buffer.reset();
            }
            if (matched) {
                return true;
            }
        }
        return false;
    }

    /**
     * Locks the stream itself while fixing its mark limit, so the change does not interleave with
     * other code that synchronizes on the same stream.
     */
    @Override
    public final void resetBuffer() {
        MarkableInputStream buffer = (MarkableInputStream) ((CacheManager) this.target).delegate;
        synchronized (buffer) {
            buffer.fixMarkLimit();
        }
    }

    /**
     * Reads f, then the key, then android from the cached feature JSON and returns that object
     * only when its m is exactly on or off; a missing level or any other mode gives null, which
     * every feature accessor treats as no override. Example: an f holding cast with android m on
     * and l 1 gives that android object for cast.
     */
    public final JSONObject getFeatureJson(String key) {
        JSONObject androidFeature;
        JSONObject features = loadFeatures();
        if (features == null) {
            return null;
        }
        JSONObject featureMap = features.optJSONObject("f");
        JSONObject feature = featureMap == null ? null : featureMap.optJSONObject(key);
        if (feature == null) {
            androidFeature = null;
        } else {
            androidFeature = feature.optJSONObject("android");
        }
        if (androidFeature == null) {
            return null;
        }
        String mode = androidFeature.optString("m", "");
        if ("on".equals(mode) || "off".equals(mode)) {
            return androidFeature;
        }
        return null;
    }

    /**
     * Adds the subscriber in target to the set kept for topic extra in the registry's listeners
     * map, creating the set on first use, and does nothing for a null subscriber or empty topic.
     * The whole step holds the map's lock, and the set keeps repeated calls from adding
     * duplicates.
     */
    public final void registerListener() {
        if (((Subscriber) this.target) == null || TextUtils.isEmpty((String) this.extra)) {
            return;
        }
        Registry registry = (Registry) this.holder;
        synchronized (registry.listeners) {
            Set subscribers;
            if (registry.listeners.containsKey((String) this.extra)) {
                subscribers = (Set) registry.listeners.get((String) this.extra);
            } else {
                subscribers = new HashSet();
                registry.listeners.put((String) this.extra, subscribers);
            }
            if (!subscribers.contains((Subscriber) this.target)) {
                subscribers.add((Subscriber) this.target);
            }
        }
    }

    /**
     * Same rewind-then-read pattern as getCount, with readType choosing the image type from the
     * parsers in holder.
     */
    @Override
    public final ImageType getImageType() {
        ArrayList steps = (ArrayList) this.holder;
        MarkableInputStream buffer = (MarkableInputStream) ((CacheManager) this.target).delegate;
        buffer.reset();
        return LifecycleHelper.readType(steps, buffer, (BufferPool) this.extra);
    }

    /**
     * Kind 2, the account form: a successful, non-empty result submits the stored name and URL as
     * an m3u account, anything else ends the saving state and shows a failure toast. Other kinds,
     * the user list: success saves every item, records login type playlist and the name in extra,
     * then opens PlaylistActivity and finishes this screen. A finishing activity ignores the
     * result.
     */
    @Override
    public final void onEnd(String success, String message, ArrayList arrayList) {
        switch (this.kind) {
            case 2: {
                AddCustomerAccountActivity activity = (AddCustomerAccountActivity) this.holder;
                if (activity.isFinishing()) {
                    return;
                }
                if (!"1".equals(success) || arrayList == null || arrayList.isEmpty()) {
                    int flag = AddCustomerAccountActivity.DEFAULT_FLAG;
                    activity.setSaving(false);
                    Toasty.makeText(activity, activity.getString(R.string.customer_validate_failed), 0);
                    return;
                } else {
                    String name = (String) this.target;
                    String url = (String) this.extra;
                    int flag = AddCustomerAccountActivity.DEFAULT_FLAG;
                    activity.submitAccount(name, "m3u", "", "", url, "0");
                    return;
                }
            }
            default: {
                ProgressDialog loadingDialog = (ProgressDialog) this.target;
                UsersListActivity activity = (UsersListActivity) this.holder;
                if (activity.isFinishing()) {
                    return;
                }
                if (!"1".equals(success)) {
                    loadingDialog.dismiss();
                    Toasty.makeText(activity, message, 0);
                    return;
                }
                // On success an empty list still counts as failure: the dialog is dismissed and a
                // no-data message shown instead of logging in.
                if (arrayList.isEmpty()) {
                    loadingDialog.dismiss();
                    Toast.makeText(activity, activity.getString(R.string.err_no_data_found), Toast.LENGTH_SHORT).show();
                    return;
                }
                new CachePolicy(activity).saveAll(arrayList);
                Toast.makeText(activity, "Login successfully.", Toast.LENGTH_SHORT).show();
                activity.spHelper.setLoginType("playlist");
                activity.spHelper.setAnyName((String) this.extra);
                Intent intent = new Intent(activity, PlaylistActivity.class);
                intent.setFlags(67108864);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
        }
    }

    /**
     * Kind 2 puts the account form into its saving state; any other kind shows the progress dialog
     * in target, which onEnd dismisses on failure or empty results.
     */
    @Override
    public final void onStart() {
        switch (this.kind) {
            case 2: {
                AddCustomerAccountActivity activity = (AddCustomerAccountActivity) this.holder;
                int flag = AddCustomerAccountActivity.DEFAULT_FLAG;
                activity.setSaving(true);
                return;
            }
            default:
                ((ProgressDialog) this.target).show();
                return;
        }
    }

    /**
     * Creates one output track of type 3 per caption format in target and stores it in extra at
     * the same index. Only CEA-608 and CEA-708 sample types pass the check. A format without an id
     * takes the generator's formatId; the container type is set to video/mp2t and the flags,
     * accessibility channel and initialization data are copied from the source format.
     */
    public final void prepareCaptionTracks(ExtractorOutput extractorOutput, TrackIdGenerator captionTrackBuilder) {
        TrackOutput[] trackOutputs = (TrackOutput[]) this.extra;
        for (int i = 0; i < trackOutputs.length; i++) {
            // generateNewId must run before trackId and formatId are read, and checkInitialized
            // runs before each such read.
            captionTrackBuilder.generateNewId();
            captionTrackBuilder.checkInitialized();
            TrackOutput trackOutput = extractorOutput.track(captionTrackBuilder.trackId, 3);
            TrackFormat trackFormat = (TrackFormat) ((List) this.target).get(i);
            String mimeType = trackFormat.sampleMimeType;
            Checks.checkArgument(mimeType, "Invalid closed caption MIME type provided: %s", "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType));
            String id = trackFormat.id;
            if (id == null) {
                captionTrackBuilder.checkInitialized();
                id = captionTrackBuilder.formatId;
            }
            TrackFormatBuilder formatBuilder = new TrackFormatBuilder();
            formatBuilder.id = id;
            formatBuilder.containerMimeType = MimeTypes.normalizeMimeType("video/mp2t");
            formatBuilder.sampleMimeType = MimeTypes.normalizeMimeType(mimeType);
            formatBuilder.selectionFlags = trackFormat.selectionFlags;
            formatBuilder.roleFlags = trackFormat.roleFlags;
            formatBuilder.accessibilityChannel = trackFormat.accessibilityChannel;
            formatBuilder.initializationData = trackFormat.initializationData;
            StringAppender.applyFormat(formatBuilder, trackOutput);
            trackOutputs[i] = trackOutput;
        }
    }

    /**
     * Caches the parse of z4_features: holder keeps the last raw string and extra its parsed
     * object, so calls with an unchanged string skip parsing. An empty string, text that is not
     * JSON or JSON without an f object caches null. Because the cache is keyed on the string, a
     * new value saved by saveFeatures is picked up on the next call.
     */
    public final JSONObject loadFeatures() {
        String stored = ((SharedPreferences) ((SettingsSession) ((TypedCallbackAdapter) this.target).target).holder).getString("z4_features", "");
        if (stored == null) {
            stored = "";
        }
        if (stored.equals((String) this.holder)) {
            return (JSONObject) this.extra;
        }
        // holder is updated before parsing, so a string that fails to parse is not parsed again on
        // every call.
        this.holder = stored;
        this.extra = null;
        if (!stored.isEmpty()) {
            try {
                JSONObject features = new JSONObject(stored);
                if (features.optJSONObject("f") != null) {
                    this.extra = features;
                }
            } catch (Exception e) {
            }
        }
        return (JSONObject) this.extra;
    }

    /**
     * Does nothing when no dialog was built or it is already hidden.
     */
    public final void dismissDialog() {
        Dialog dialog = (Dialog) this.extra;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Only kind 10 prints its addresses, attributes and options, with deepToString for the nested
     * array; every other kind uses Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 10:
                PollResult stringHelper = ClassNames.stringHelper(this);
                stringHelper.add((List) this.target, "addrs");
                stringHelper.add((HeaderBlock) this.extra, "attrs");
                stringHelper.add(Arrays.deepToString((Object[][]) this.holder), "customOptions");
                return stringHelper.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Gives a typed value only for keys in DEFAULTS whose override is locked; unlocked overrides
     * are written to preferences by applyFeatures instead, and this returns null for them.
     */
    public final Object getFeatureValue(String key) {
        String[] spec = null;
        for (int i = 0; i < 47; i++) {
            if (DEFAULTS[i][0].equals(key)) {
                spec = DEFAULTS[i];
                break;
            }
        }
        JSONObject featureJson = getFeatureJson(key);
        if (spec != null && isFlagSet(featureJson)) {
            return parseTypedValue(featureJson, spec);
        }
        return null;
    }

    /**
     * The item must have a local configuration, or getClass throws a NullPointerException; without
     * a DRM configuration the result is CacheSentinel.EMPTY. The DrmSession built for the last
     * DrmInfo is reused while each new DrmInfo is equal to it and rebuilt when it differs, all
     * under target's monitor, so concurrent callers see a matching pair.
     */
    public final CacheSentinel acquireSession(MediaItemBuilder requestEvent) {
        requestEvent.localConfiguration.getClass();
        DrmInfo drmInfo = requestEvent.localConfiguration.drmConfiguration;
        if (drmInfo == null) {
            return CacheSentinel.EMPTY;
        }
        DrmSession drmSession;
        synchronized (this.target) {
            if (!drmInfo.equals((DrmInfo) this.extra)) {
                this.extra = drmInfo;
                this.holder = buildRequest(drmInfo);
            }
            drmSession = (DrmSession) this.holder;
            drmSession.getClass();
        }
        return drmSession;
    }

    /**
     * A resource reference is loaded through ResourceCompat.loadColorStateList first; when that
     * gives null, or the attribute holds no reference, TypedArray.getColorStateList decides.
     */
    public final ColorStateList getColorStateListAttr(int attr) {
        TypedArray typedArray = (TypedArray) this.extra;
        if (typedArray.hasValue(attr)) {
            int resourceId = typedArray.getResourceId(attr, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ResourceCompat.loadColorStateList((Context) this.target, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(attr);
    }

    /**
     * Resource references are loaded through EpgTimeUtils.getDrawable with the context; attributes
     * without one fall back to TypedArray.getDrawable.
     */
    public final Drawable getDrawableAttr(int attr) {
        TypedArray typedArray = (TypedArray) this.extra;
        if (typedArray.hasValue(attr)) {
            int resourceId = typedArray.getResourceId(attr, 0);
            if (resourceId != 0) {
                return EpgTimeUtils.getDrawable((Context) this.target, resourceId);
            }
        }
        return typedArray.getDrawable(attr);
    }

    /**
     * Unlike getDrawableAttr, returns null when the attribute holds no resource reference, and
     * loads through the shared AppCompatDrawableManager while holding its lock.
     */
    public final Drawable getCachedDrawable(int attr) {
        if (((TypedArray) this.extra).hasValue(attr)) {
            int resourceId = ((TypedArray) this.extra).getResourceId(attr, 0);
            if (resourceId != 0) {
                AppCompatDrawableManager drawableCache = AppCompatDrawableManager.get();
                Context context = (Context) this.target;
                Drawable drawable;
                synchronized (drawableCache) {
                    drawable = drawableCache.getDrawable(context, resourceId);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * Returns null when the attribute has no font resource or the context is restricted. One
     * TypedValue is created on first use, kept in holder and reused as scratch space for every
     * ResourcesCompat.getFont call.
     */
    public final Typeface getTypefaceAttr(int attr, int style, ResourcesCompat.FontCallback fontCallback) {
        int resourceId = ((TypedArray) this.extra).getResourceId(attr, 0);
        if (resourceId != 0) {
            TypedValue typedValue = (TypedValue) this.holder;
            if (typedValue == null) {
                typedValue = new TypedValue();
                this.holder = typedValue;
            }
            Context context = (Context) this.target;
            if (!context.isRestricted()) {
                return ResourcesCompat.getFont(context, resourceId, typedValue, style, fontCallback);
            }
        }
        return null;
    }

    /**
     * Counts the stored times, which is twice the number of cues.
     */
    @Override
    public final int size() {
        return ((long[]) this.holder).length;
    }
}
