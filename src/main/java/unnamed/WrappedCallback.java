/*
 * Implements many single-method callback interfaces in one class, choosing its behaviour from the
 * kind byte and casting captured to whatever type that behaviour needs. The constructor fixes both
 * values. Each interface method reads captured only as the types its own branches expect, so
 * pairing a kind or method with the wrong captured object fails with a ClassCastException. The
 * branches cover window-inset propagation, cue collection, user-list and stream selection, log
 * database maintenance, pending-task results and cancellation.
 */
package unnamed;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import com.z4iptv.player.R;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;

import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.SignInActivity;
import lantevik.streambox.activity.SingleStreamActivity;
import lantevik.streambox.activity.UsersListActivity;
import lantevik.streambox.activity.ui.VibeUIActivity;
import lantevik.streambox.item.ItemSingleURL;
import lantevik.streambox.item.ItemUsersDB;

public final class WrappedCallback implements CancelListener, Consumer2, WindowInsetsListener, ResetHandler, Supplier2, CancelHandler, ResultListener2, IntListener {
    public final byte kind;
    public final Object captured;

    public WrappedCallback(Object captured, byte kind){
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        InsetsHolder result = (InsetsHolder) captured;
        ArrayList<InsetsTarget> elements = result.items;
        // Padding comes from the insets currently visible, and margin from the insets regardless
        // of visibility; each is the per-side maximum of two inset type masks.
        Insets padding = Insets.max(insets.getInsets(519), insets.getInsets(64));
        Insets margin = Insets.max(insets.getInsetsIgnoringVisibility(519), insets.getInsetsIgnoringVisibility(64));

        // Targets are updated only when the padding or margin differs from the stored values, so
        // repeated identical dispatches do no work; the loop goes from the last target to the
        // first.
        if (!padding.equals(result.padding) || !margin.equals(result.margin)) {
            result.padding = padding;
            result.margin = margin;
            int i = elements.size() - 1;

            for(; i >= 0; --i) {
                InsetsTarget obj = elements.get(i);
                obj.padding = padding;
                obj.margin = margin;
                obj.apply();
            }
        }
        // The incoming insets are returned unchanged.
        return insets;
    }

    /**
     * Wraps the raw bytes in a Request at default priority and passes it to the captured session's
     * sendEvent.
     */
    public final void sendBytes(byte[] data) {
        ((SettingsSession) captured).sendEvent(new Request(null, data, EventPriority.DEFAULT, null));
    }

    @Override
    public final void accept(Object input) {
        switch (this.kind) {
            // Every cue is appended to queue.cues. It is also inserted when queue.timeUs equals
            // Long.MIN_VALUE + 1 or when the range ends at or after timeUs. For example, with
            // timeUs 5000, an endTimeMs of 4000 only appends, while 5000 also inserts.
            case 4:
                CueQueue queue = (CueQueue) this.captured;
                TimeRange range = (TimeRange) input;
                long timeUs = range.startTimeMs;
                vz1 tracks = range.tracks;
                // The payload bytes are built from the duration and the track data, and the start
                // time becomes the cue time.
                byte[] dataOut = ByteConverter.toBytes(range.durationMs, tracks);
                Cue result = new Cue(timeUs, dataOut);
                queue.cues.add(result);
                long start = queue.timeUs;
                if (start == -9223372036854775807L || range.endTimeMs >= start) {
                    queue.insert(result);
                }
                return;
            case 5:
                ((sz1) this.captured).add(input);
                return;
            // Any kind other than 4 and 5 treats captured as a CueSink.
            default:
                CueSink sink = (CueSink) this.captured;
                sink.addSample((TimeRange) input);
        }
    }

    public final void openUserAt(int position) {
        UsersListActivity activity = (UsersListActivity) this.captured;
        // A position out of range only shows a toast that includes the position.
        if (position < 0 || position >= activity.users.size()) {
            Toasty.makeText(activity, "Position out of bounds: " + position, 0);
        }else if (!activity.users.get(position).getUserType().equals("xui") && !activity.users.get(position).getUserType().equals("stream")) {
                if (activity.users.get(position).getUserType().equals("playlist")) {
                    String anyName = activity.users.get(position).getAnyName();
                    String userUrl = activity.users.get(position).getUserURL();
                    // Connectivity is checked before any task starts, so an offline tap only shows
                    // a toast.
                    if (!NetworkUtils.isConnected(activity)) {
                        Toasty.makeText(activity, activity.getString(R.string.err_internet_not_connected), 0);
                        return;
                    }

                    // The task runs with a progress dialog titled with the user's name.
                    new AddPlaylistTask(
                            activity,
                            Boolean.FALSE,
                            userUrl,
                            new MediaFeatureController(
                                    activity,
                                    new androidx.nemosofts.material.ProgressDialog(
                                            activity,
                                            anyName
                                    ),
                                    anyName,
                                    (byte) 16
                            )
                    ).execute();
                }
        }else {
            // xui and stream users log in again with their stored URL and credentials, which
            // StreamUtils builds into a form.
            final ItemUsersDB itemUsersDB = activity.users.get(position);
            if (!NetworkUtils.isConnected(activity)) {
                Toasty.makeText(activity, activity.getString(R.string.err_internet_not_connected), 0);
            }else {
                new RequestTask(
                        new LoginResultHandler(
                                activity,
                                new androidx.nemosofts.material.ProgressDialog(
                                        activity,
                                        itemUsersDB.getAnyName()
                                ),
                                false,
                                itemUsersDB,
                                (byte) 16
                        ),
                        itemUsersDB.getUserURL(),
                        StreamUtils.buildCredentialsForm(itemUsersDB.getUseName(), itemUsersDB.getUserPass())
                ).execute();
            }
        }
    }

    /** Kind 1: a server chip of SignInActivity, as ClickDispatcher 26; kind 2: a saved single stream of SingleStreamActivity plays. */
    @Override
    public final void onSelected(int index) {
        if (kind == 1) {
            SignInActivity a = (SignInActivity) this.captured;
            // Index 0 shows the URL field and clears it only if it was hidden, so text typed
            // earlier is kept; any other index hides the field.
            if (a.urlLayout.getVisibility() == View.GONE && index == 0) a.urlInput.setText("");
            a.urlLayout.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
            return;
        }
        // Any kind other than 1 plays the selected saved stream, and an index outside items throws
        // from get.
        SingleStreamActivity activity = (SingleStreamActivity) this.captured;
        ItemSingleURL item = (ItemSingleURL) activity.items.get(index);
        activity.startActivity(new Intent(activity, ExoPlayerActivity.class)
                .putExtra("player_type", "single").putExtra("video_name", item.getAnyName())
                .putExtra("video_url", item.getSingleURL()));
    }

    @Override
    public final void resetToFirstTab() {
        VibeUIActivity activity = (VibeUIActivity) this.captured;
        // The pager returns to the first page before recreate is called.
        activity.pager.setCurrentItem(0);
        activity.recreate();
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 9: {
                PlayerCreator creator = (PlayerCreator) this.captured;
                LogStore store = (LogStore) creator.store;
                SQLiteDatabase database = store.openDatabase();
                // Both statements run in one transaction. If either throws, endTransaction in
                // finally runs without setTransactionSuccessful, so the delete and the timestamp
                // update roll back together.
                database.beginTransaction();

                try {
                    // Clears the SQL metrics data.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The upload time is stamped from the store's clock, in milliseconds.
                    database.compileStatement(
                            "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.nowMillis())
                            .execute();

                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            default: {
                QueryTask task = (QueryTask) this.captured;
                // Each record returned by the query is passed to the matcher along with 1 and
                // false.
                for (Record record : (Iterable<Record>) ((LogStore) task.store).query(new QueryCallback((byte) 2))) {
                    ((MatcherHolder) task.matcher).update(record, 1, false);
                }

                return null;
            }
        }
    }

    @Override
    public final void onResult(PendingTask task) {
        switch (this.kind) {
            case 13:
                // Kind 13 validates the captured intent, and kind 14 enqueues null on the holder's
                // queue.
                RequestValidator.validate((Intent) this.captured);
                return;
            case 14:
                IntentHolder result = (IntentHolder) this.captured;
                result.queue.enqueue(null);
                return;
            // Any other kind cancels the captured future, without interrupting it if it is already
            // running.
            default:
                ((ScheduledFuture) captured).cancel(false);
        }
    }

    @Override
    public final void dispatch(long timeUs, ByteReader reader) {
        // Forwards the time and reader to CastUtils together with the filter list's outputs.
        CastUtils.feed(timeUs, reader, (jq4[]) ((FilterList) captured).outputs);
    }

    /**
     * Cancellation is passed on to the captured task.
     */
    @Override
    public final void onCancel() {
        ((CancelableTask) captured).cancel();
    }
}
