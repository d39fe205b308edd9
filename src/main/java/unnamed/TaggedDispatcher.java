/*
 * Packs several unrelated callbacks into one class, whose kind byte chooses the behavior for each
 * interface. These cover window-inset padding, component helper arrays, playback release events
 * and component lookup. Static helpers throw standard exceptions with a built message.
 * findCurrentProgram finds what is airing now on a stream: it matches the stream to a configured
 * server, fetches that server's short EPG, and picks the listing whose time range covers the
 * current time.
 */
package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import android.os.SystemClock;
import android.view.View;

import androidx.nemosofts.utils.EncrypterUtils;

import com.google.firebase.abt.component.AbtRegistrar;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

import lantevik.streambox.activity.AboutUsActivity;
import lantevik.streambox.activity.AddCustomerAccountActivity;
import lantevik.streambox.activity.AddSingleURLActivity;
import lantevik.streambox.activity.CatchUpActivity;
import lantevik.streambox.activity.CatchUpEpgActivity;
import lantevik.streambox.activity.CatchUpLiveActivity;
import lantevik.streambox.activity.CategoriesActivity;
import lantevik.streambox.activity.ui.BlackPantherActivity;
import lantevik.streambox.activity.ui.ChristmasActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TaggedDispatcher implements WindowInsetsListener, ComponentSupplier, ObjectConsumer, ComponentFactory {
    /**
     * Fixed at construction. Each interface method switches on it, and any value a method does not
     * list falls to that method's default branch.
     */
    public final byte kind;

    public TaggedDispatcher(byte kind) {
        super();
        this.kind = kind;
    }

    /**
     * Each static helper from here always throws and never returns normally.
     */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Returns null in three cases: no server matches, the matched server's listings contain no
     * current program, or the request or JSON parsing throws.
     */
    public static EpgEvent findCurrentProgram(String streamId) {
        Iterator iterator = ChannelListAdapter.servers.values().iterator();
        do {
            if (!iterator.hasNext())
                break;
            // entry: base URL, username, password, EPG offset in seconds, stream id prefix
            String[] entry = (String[]) iterator.next();
            // The first server whose prefix starts the stream id wins. The prefix is stripped to
            // get the server's own stream id; for example, prefix "a_" and id "a_123" give "123".
            if (streamId.startsWith(entry[4])) {
                String baseUrl = entry[0];
                String username = entry[1];
                String password = entry[2];
                String sid = streamId.substring(entry[4].length());
                long epgGmtOffset = 0L;
                String offsetStr = entry[3];
                // A missing or unparseable offset leaves the offset at 0.
                if (offsetStr != null)
                    try {
                        epgGmtOffset = Long.parseLong(offsetStr.trim());
                    } catch (NumberFormatException exception1) {
                    }
                // Current time in epoch seconds, the unit compared with the listing timestamps
                // below.
                long nowSeconds = System.currentTimeMillis() / 1000L;
                try {
                    String body = StreamUtils.request(baseUrl, StreamUtils.buildActionForm("get_short_epg", "stream_id", sid, username, password));
                    JSONArray listings = (new JSONObject(body)).optJSONArray("epg_listings");
                    if (listings != null)
                        for (int i = 0; i < listings.length(); i++) {
                            JSONObject item = listings.optJSONObject(i);
                            if (item == null)
                                continue;
                            long startTs = 0L;
                            String stStr = item.optString("start_timestamp", "0");
                            // A timestamp that fails to parse becomes 0.
                            if (stStr != null)
                                try {
                                    startTs = Long.parseLong(stStr.trim());
                                } catch (NumberFormatException exception) {
                                    startTs = 0L;
                                }
                            long endTs = 0L;
                            String etStr = item.optString("stop_timestamp", "0");
                            if (etStr != null)
                                try {
                                    endTs = Long.parseLong(etStr.trim());
                                } catch (NumberFormatException exception) {
                                    endTs = 0L;
                                }
                            // Shifts the current time by the server's offset. Example: now 1000000
                            // and offset 3600 give 996400, which falls inside a listing from
                            // 996000 to 997800. An end of 0 never matches a positive time.
                            long nowAdj = nowSeconds - epgGmtOffset;
                            if (startTs <= nowAdj && nowAdj < endTs) {
                                // The title goes through EncrypterUtils.decodeBase64, and a null
                                // result becomes an empty title.
                                String decoded = EncrypterUtils.decodeBase64(item.optString("title", ""));
                                return new EpgEvent(startTs, endTs, decoded != null ? decoded : "");
                            }
                        }
                } catch (Exception exception) {}
                // Only the first matching server is queried; returning here means later servers
                // are never tried.
                return null;
            }
        } while (true);
        return null;
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static void throwIllegalArgumentWithChar(int value, int suffix, String prefix) {
        // The message is the prefix, then the decimal value, then the suffix cast to a char:
        // ("index ", 7, ']') gives "index 7]".
        String message = new StringBuilder(prefix).append(value).append((char) suffix).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwAssertionError(Object detail) {
        throw new AssertionError(detail);
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalArgumentAppended(StringBuilder builder, Object value) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentOf(Object value) {
        // A null value throws NullPointerException from toString instead.
        throw new IllegalArgumentException(value.toString());
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Every kind applies the same padding; the branches differ only in the static field each
        // one reads first.
        switch (kind) {
            default: {
                int flag = ChristmasActivity.loadState;
                // The insets for type mask 519 become the view's padding, and the insets are
                // returned unconsumed so child views still receive them.
                Insets bars = insets.getInsets(519);
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);

                return insets;
            }
            case 1: {
                int flag = AboutUsActivity.DEFAULT_FLAG;
                Insets bars = insets.getInsets(519);
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);

                return insets;
            }
            case 6: {
                int flag = AddCustomerAccountActivity.DEFAULT_FLAG;
                Insets bars = insets.getInsets(519);
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);

                return insets;
            }
            case 7: {
                Insets bars = insets.getInsets(519);
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);

                return insets;
            }
            case 8: {
                int flag = AddSingleURLActivity.DEFAULT_FLAG;
                Insets bars = insets.getInsets(519);
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);

                return insets;
            }
            case 16: {
                int flag = BlackPantherActivity.DEFAULT_FLAG;
                Insets bars = insets.getInsets(519);
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);

                return insets;
            }
            case 24: {
                int flag = CatchUpActivity.DEFAULT_FLAG;
                Insets bars = insets.getInsets(519);
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);

                return insets;
            }
            case 25: {
                int flag = CatchUpEpgActivity.DEFAULT_FLAG;
                Insets bars = insets.getInsets(519);
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);

                return insets;
            }
            case 26: {
                int flag = CatchUpLiveActivity.DEFAULT_FLAG;
                Insets bars = insets.getInsets(519);
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);

                return insets;
            }
            case 27: {
                int flag = CategoriesActivity.DEFAULT_FLAG;
                Insets bars = insets.getInsets(519);
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);

                return insets;
            }
        }
    }

    @Override
    public final ComponentHelper[] createHelpers() {
        // Each call returns a new one-element array. Kinds 3 and 4 pick their own helper, and
        // every other kind gets an IndexedHelper built with 0.
        switch (kind) {
            case 3:
                return new ComponentHelper[]{new PrimaryHelper()};
            case 4:
                return new ComponentHelper[]{new SecondaryHelper()};
            default:
                return new ComponentHelper[]{new IndexedHelper(0)};
        }
    }

    @Override
    public final void invoke(Object obj) {
        // obj must be a ReleaseEvent in every branch, or the cast throws ClassCastException. Kinds
        // 11, 13 and 14 act only if the event is still the client's activeEvent, so events left
        // over from a replaced one are ignored.
        switch (kind) {
            case 11: {
                ReleaseEvent event = (ReleaseEvent) obj;
                Client client = event.owner;
                if (event == client.activeEvent && client.listener != null) {
                    SinkConfig config = client.config;
                    int frameSize = config.frameSize;
                    long durationUs;
                    // A frameSize of -1 means the size is unknown, so the duration is reported as
                    // the unset sentinel. Example: a buffer of 8822 bytes with frameSize 4 gives
                    // 2205 whole frames, which are then converted using the output's sample rate.
                    if (frameSize != -1) {
                        long frames = ((BufferState) config.buffer).size / frameSize;
                        Client.Output output = client.output;
                        // Throws NullPointerException if the client has no output.
                        output.getClass();
                        durationUs = ArrayUtil.framesToDurationUs(frames, output.format.getSampleRate());
                    } else {
                        durationUs = -9223372036854775807L;
                    }

                    // Milliseconds since the client last fed data, measured on the monotonic
                    // elapsedRealtime clock.
                    long elapsedMs = SystemClock.elapsedRealtime() - client.lastFeedTimeMs;
                    client.listener.onUnderrun(((BufferState) client.config.buffer).size, ArrayUtil.usToMs(durationUs), elapsedMs);
                }

                return;
            }
            case 12: {
                ReleaseEvent event = (ReleaseEvent) obj;
                // Decremented before the listener check, so the shared count drops for every such
                // event, even when no listener is set.
                Client.pendingReleaseCount.getAndDecrement();
                PlaybackListener3 listener = event.owner.listener;
                if (listener != null) {
                    listener.onEvent(new CacheKeyFactory((byte) 3));
                }

                return;
            }
            case 13: {
                ReleaseEvent event = (ReleaseEvent) obj;
                Client client = event.owner;
                if (event == client.activeEvent) {
                    PlaybackListener3 listener = client.listener;
                    // Reported only while playing, so a client that is not playing stays silent.
                    if (listener != null && client.playing) {
                        listener.onBufferEmptying();
                    }
                }

                return;
            }
            case 14: {
                ReleaseEvent event = (ReleaseEvent) obj;
                Client client = event.owner;
                if (event == client.activeEvent) {
                    client.endHandled = true;
                }

                return;
            }
            default: {
                // The default kind reports the release without the activeEvent check.
                PlaybackListener3 listener = ((ReleaseEvent) obj).owner.listener;
                if (listener != null) {
                    listener.onReleased();
                }
            }
        }
    }

    /**
     * Gives the same result for every kind: the factory is passed unchanged to AbtRegistrar.a.
     */
    @Override
    public final Object getComponents(AdLoaderFactory factory) {
        return AbtRegistrar.a(factory);
    }
}
