/*
 * Packs many unrelated callbacks into one class: each instance holds a target object and a kind
 * byte, and each interface method casts target to the type it expects and, where several
 * behaviours share one method, switches on kind to pick one. The target and kind must be paired
 * correctly, because a mismatch only shows up as a ClassCastException when the callback runs. The
 * behaviours cover EPG list selection, banner title colours, reflective object construction,
 * decoder buffer release, track list building, logout navigation, a gzip JSON POST mapped to
 * status codes, player debug text and listener fan-out.
 */
package unnamed;

import androidx.media3.common.TrackSelectionParameters;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.media3.decoder.VideoDecoderOutputBuffer;
import androidx.media3.decoder.av1.Dav1dDecoder;

import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar;
import com.z4iptv.player.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import lantevik.streambox.activity.CustomerDashboardActivity;
import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.activity.DialogActivity;
import lantevik.streambox.activity.EPGGridActivity;
import lantevik.streambox.activity.EPGTwoActivity;
import lantevik.streambox.activity.SelectPlayerActivity;
import lantevik.streambox.activity.UsersListActivity;
import lantevik.streambox.item.ItemCat;
import lantevik.streambox.item.ItemChannel;

/**
 * Both fields are final and set only by the constructors, so each instance performs one fixed
 * behaviour for its whole life.
 */
public final class ActionDispatcher
        implements ResultCallback3, ResultSink, ComponentFactory, ValueProvider, Reader, Loader, Dispatchable, Supplier2, Notifier, Callback2, ComponentSupplier, UpgradeCallback {
    // Object the callback acts on; its type depends on kind
    public final Object target;
    // Selects which of the shared callback behaviours runs
    public final byte kind;

    /**
     * Kind 18 treats index as a category position in the grid activity; every other kind treats it
     * as a channel tab position in the two-pane EPG activity.
     */
    @Override
    public final void onIndexSelected(int index) {
        switch (this.kind) {
            case 18:
                EPGGridActivity epgGridActivity = (EPGGridActivity) this.target;
                // An index outside channelList, such as -1, returns without changing anything.
                if (index < 0 || index >= epgGridActivity.channelList.size()) return;
                ItemCat itemCat = (ItemCat) epgGridActivity.channelList.get(index);
                // Boolean.TRUE.equals treats a null matcher result as no match; a matching name
                // goes through the dialog with an adapter carrying the category instead of being
                // selected directly.
                if (Boolean.TRUE.equals(StreamUtils.matchesAdultPattern(itemCat.getName()))) {
                    DialogHelper.showChildCountDialog(epgGridActivity, index, new MultiTaskAdapter(epgGridActivity, itemCat, (byte) 16));
                    return;
                } else {
                    epgGridActivity.selectCategory(itemCat, index);
                    return;
                }
            default:
                EPGTwoActivity epgTwoActivity = (EPGTwoActivity) this.target;
                // The index is written to the activity and its tab adapter before refresh, so the
                // adapter redraws with the new highlight; the title then comes from the channel at
                // that same index.
                epgTwoActivity.selectedIndex = index;
                epgTwoActivity.tabAdapter.selectedPosition = index;
                epgTwoActivity.tabAdapter.refresh();
                epgTwoActivity.updateIndex(index);
                epgTwoActivity.titleText.setText(((ItemChannel) epgTwoActivity.channels.get(index)).getName());
                // After a selection a visible overlay is hidden; an overlay that is already hidden
                // or invisible is left as it is.
                if (epgTwoActivity.overlayView.getVisibility() == android.view.View.VISIBLE) {
                    epgTwoActivity.overlayView.setVisibility(android.view.View.GONE);
                }
                return;
        }
    }

    /**
     * Forwards a message event to the router's handler, building the payload from the fields of
     * the router's availability checker plus the event's key and text; with no handler set, the
     * event is dropped.
     */
    @Override
    public final void accept(Object o) {
        EventRouter eventRouter = (EventRouter) this.target;
        MessageEvent messageEvent = (MessageEvent) o;
        if (eventRouter.handler != null) {
            Key key = messageEvent.key;
            AvailabilityChecker checker = eventRouter.checker;
            eventRouter.handler.displayMessage(key, new EventPayload((Clock) checker.kind, (ElementEntry) checker.target, (Store) checker.options, (Session) checker.source, (Config) checker.extra, (Timer) checker.timer, (Cache) checker.cache, key, messageEvent.text));
        }
    }

    /**
     * Both branches apply the result's colour to a banner title and differ only in holder type and
     * log tag: kind 0 is the movie banner and every other kind the series banner.
     */
    @Override
    public final void onResult(ResultHandler result) {
        switch (this.kind) {
            default:
                SeriesBannerHolder holder = (SeriesBannerHolder) this.target;
                // A null result, or one without a COLOR entry, leaves the title colour unchanged.
                if (result == null) return;
                if (result.a(BannerKey.COLOR) != null) {
                    ColorValue colorValue = result.a(BannerKey.COLOR);
                    // A failure while applying the colour is logged and swallowed, leaving the
                    // previous colour in place.
                    try {
                        holder.titleView.setTextColor(ColorStateList.valueOf(colorValue.color));
                    } catch (Exception e) {
                        Log.e("AdapterSeriesBanner", "Error in color", e);
                    }
                    return;
                }
                return;
            case 0:
                MovieBannerHolder holder2 = (MovieBannerHolder) this.target;
                if (result == null) return;
                if (result.a(BannerKey.COLOR) != null) {
                    ColorValue colorValue2 = result.a(BannerKey.COLOR);
                    try {
                        holder2.titleView.setTextColor(ColorStateList.valueOf(colorValue2.color));
                    } catch (Exception e) {
                        Log.e("AdapterMovieBanner", "Error in color", e);
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Kind 6 invokes a stored no-arg constructor reflectively; every other kind asks the default
     * instance creator for an object of the stored class.
     */
    @Override
    public final Object construct() {
        switch (this.kind) {
            case 6:
                Constructor constructor = (Constructor) this.target;
                try {
                    // A null argument array is accepted by reflection as no arguments for a
                    // zero-parameter constructor.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.describe(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    ErrorLog.log("Failed to invoke constructor '" + ReflectionHelper.describe(constructor) + "' with no args", e.getCause());
                    return null;
                } catch (IllegalAccessException e) {
                    ErrorLog.log("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                    return null;
                }
            default:
                Class cls = (Class) this.target;
                try {
                    return InstanceCreatorRegistry.defaultCreator.create(cls);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
        }
    }

    /**
     * Kind 5 clears a pooled buffer before putting it back on the pool's available list, so the
     * next user gets an empty buffer; every other kind hands the buffer back to the AV1 decoder.
     */
    @Override
    public final void releaseBuffer(OutputBuffer outputBuffer) {
        switch (this.kind) {
            case 5:
                BufferPool bufferPool = (BufferPool) this.target;
                PooledBuffer pooledBuffer = (PooledBuffer) outputBuffer;
                pooledBuffer.clear();
                bufferPool.available.add(pooledBuffer);
                return;
            default:
                Dav1dDecoder dav1dDecoder = (Dav1dDecoder) this.target;
                dav1dDecoder.releaseOutputBuffer((VideoDecoderOutputBuffer) outputBuffer);
                return;
        }
    }

    /**
     * Builds one AdaptiveTrack per track in the set, pairing track i with support[i]. The support
     * array must therefore be at least as long as the set, and an empty set gives an empty list.
     */
    @Override
    public final ItemList createTracks(int rendererIndex, TrackSet trackSet, int[] support) {
        TrackSelectionHelper trackSelectionHelper = (TrackSelectionHelper) this.target;
        ListBuilder builder = ItemLists.builder();
        for (int trackIndex = 0; trackIndex < trackSet.length; trackIndex++) {
            builder.add(new AdaptiveTrack(rendererIndex, trackSet, trackIndex, trackSelectionHelper, support[trackIndex]));
        }
        return builder.build();
    }

    /**
     * Only an exact Boolean true unlocks the download, by simulating a tap on the download view;
     * null, false or any other object shows the cannot-use-features toast.
     */
    @Override
    public final void onResult(Object premium) {
        DetailsMovieActivity detailsMovieActivity = (DetailsMovieActivity) this.target;
        if (Boolean.TRUE.equals(premium)) {
            detailsMovieActivity.findViewById(R.id.ll_download).performClick();
        } else {
            Toast.makeText(detailsMovieActivity, detailsMovieActivity.getResources().getString(R.string.err_cannot_use_features), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void logout() {
        Activity activity = (Activity) this.target;
        SettingsSession settingsSession = new SettingsSession(activity, (byte) 1);
        // The next screen comes from the multi_account override: the users list when it is set,
        // otherwise the player selection screen.
        Intent intent = settingsSession.getOverrides().getBoolean("multi_account") ? new Intent(activity, UsersListActivity.class) : new Intent(activity, SelectPlayerActivity.class);
        // A logged-in session clears the cache, ends the session, sets the intent flags, gives an
        // empty from extra and shows a success toast; a session that isn't logged in only tags the
        // intent with from app.
        if (settingsSession.isLogged()) {
            new CachePolicy(activity).clearCache();
            settingsSession.logout();
            intent.setFlags(268468224);
            intent.putExtra("from", "");
            Toast.makeText(activity, activity.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("from", "app");
        }
        // The current activity is finished in both cases, so it does not stay behind the screen
        // just started.
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Posts a gzip-compressed JSON batch to the URL in request.first, adding the API key from
     * request.third when present. It then maps the outcome to a response made of a status code, an
     * optional redirect URL and a value read from the body.
     */
    public final CctTransportResponse send(LoginResultHandler request) throws IOException {
        CctTransportContext cctTransportContext = (CctTransportContext) this.target;
        URL url = (URL) request.first;
        String tagFor = DialogHelper.tagFor("CctTransportBackend");
        if (Log.isLoggable(tagFor, 4)) {
            Log.i(tagFor, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // The connect timeout is 30 s and the read timeout 130 s. Redirects are not followed
        // automatically, so the Location target can be handed back to the caller below.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(130000);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        // A null API key leaves the header out.
        String apiKey = (String) request.third;
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                // The batch is serialized straight into the gzip stream by a JSON writer built
                // from the encoder settings. Flushing the writer pushes buffered text into the
                // gzip stream before it is closed, and closing it writes the gzip trailer.
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                try {
                    JsonPathCompiler jsonPathCompiler = cctTransportContext.holder;
                    EventBatch eventBatch = (EventBatch) request.second;
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
                    JsonObjectWriter jsonObjectWriter = new JsonObjectWriter(bufferedWriter, ((EncoderConfig) jsonPathCompiler.value).indent, ((EncoderConfig) jsonPathCompiler.value).lenient, ((EncoderConfig) jsonPathCompiler.value).htmlSafe, ((EncoderConfig) jsonPathCompiler.value).nulls);
                    jsonObjectWriter.writeValue(eventBatch);
                    jsonObjectWriter.checkActive();
                    jsonObjectWriter.writer.flush();
                } catch (Throwable error) {
                    try {
                        gzipOutputStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                gzipOutputStream.close();
            } catch (Throwable error) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            DialogHelper.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new CctTransportResponse(500, null, 0L);
        } catch (SerializationException | IOException e) {
            DialogHelper.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new CctTransportResponse(400, null, 0L);
        }
        // This is the first point that waits for the server's reply.
        int responseCode = httpURLConnection.getResponseCode();
        Integer statusCode = responseCode;
        String tagFor2 = DialogHelper.tagFor("CctTransportBackend");
        if (Log.isLoggable(tagFor2, 4)) {
            Log.i(tagFor2, String.format("Status Code: %d", statusCode));
        }
        DialogHelper.logDebug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        DialogHelper.logDebug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Codes 301, 302 and 307 return the Location header as a URL with value 0; any other
        // non-200 code returns only the code, for example 404 gives (404, null, 0).
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new CctTransportResponse(responseCode, null, 0L);
            }
            InputStream inputStream = httpURLConnection.getInputStream();
            CctTransportResponse cctTransportResponse;
            try {
                // The body is unzipped only when the server labels it gzip; otherwise it is read
                // as sent.
                InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                try {
                    cctTransportResponse = new CctTransportResponse(responseCode, null, ResponseReader.read(new BufferedReader(new InputStreamReader(responseStream))).value);
                } catch (Throwable error) {
                    if (responseStream != null) {
                        try {
                            responseStream.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    throw error;
                }
                if (responseStream != null) {
                    responseStream.close();
                }
            } catch (Throwable error) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            return cctTransportResponse;
        }
        // The redirect target from Location is returned alongside the code.
        String headerField = httpURLConnection.getHeaderField("Location");
        return new CctTransportResponse(responseCode, new URL(headerField), 0L);
    }

    /**
     * Collects player diagnostics in a fixed order: video format, audio format, decoder names,
     * error, cause, rebuffer count and, when the overlay is visible, the stats block. Any
     * exception stops collection and returns the lines gathered so far.
     */
    public final ArrayList getDebugInfo() {
        PlayerStatsOverlay playerStatsOverlay = (PlayerStatsOverlay) this.target;
        Dialog2 player = playerStatsOverlay.player;
        ArrayList arrayList = new ArrayList();
        try {
            // refreshFormats runs before each read of the player's format and error fields, so
            // each read sees current values.
            player.refreshFormats();
            TrackFormat videoFormat = player.videoFormat;
            player.refreshFormats();
            TrackFormat audioFormat = player.audioFormat;
            if (videoFormat != null) {
                String mimeType = videoFormat.sampleMimeType;
                int height = videoFormat.height;
                String codecs = videoFormat.codecs;
                StringBuilder sb = new StringBuilder("video ");
                String id = videoFormat.id;
                // A missing track id prints as ?; missing codecs, a zero height and zero rates are
                // left out of the line.
                if (id == null) {
                    id = "?";
                }
                arrayList.add(sb.append(id).append(codecs == null ? "" : " ".concat(codecs)).append(height > 0 ? " " + height + "" + videoFormat.frameRate : "").append(mimeType == null ? "" : "".concat(mimeType)).toString());
            }
            if (audioFormat != null) {
                int channelCount = audioFormat.channelCount;
                int sampleRate = audioFormat.sampleRate;
                String audioCodecs = audioFormat.codecs;
                StringBuilder sb2 = new StringBuilder("audio ");
                String audioId = audioFormat.id;
                if (audioId == null) {
                    audioId = "?";
                }
                arrayList.add(sb2.append(audioId).append(audioCodecs == null ? "" : " ".concat(audioCodecs)).append(sampleRate > 0 ? " " + sampleRate + "" : "").append(channelCount > 0 ? " " + channelCount + "" : "").toString());
            }
            // The renderer line appears when at least one decoder name is known, showing each
            // normalized name with the raw name in brackets.
            if (!playerStatsOverlay.videoDecoderName.isEmpty() || !playerStatsOverlay.audioDecoderName.isEmpty()) {
                arrayList.add("renderer video " + PlayerStatsOverlay.normalizeCodecName(playerStatsOverlay.videoDecoderName) + " (" + playerStatsOverlay.videoDecoderName + ") \u00b7 audio " + PlayerStatsOverlay.normalizeCodecName(playerStatsOverlay.audioDecoderName) + " (" + playerStatsOverlay.audioDecoderName + ")");
            }
            player.refreshFormats();
            // The player error's code name takes precedence over the stored decoder info; a null
            // or empty result adds no error line.
            String describe = player.getPlayerError() != null ? player.getPlayerError().getErrorCodeName() : playerStatsOverlay.decoderInfo;
            if (describe != null && !describe.isEmpty()) {
                arrayList.add("error ".concat(describe));
            }
            if (!playerStatsOverlay.trackInfo.isEmpty()) {
                arrayList.add("cause " + playerStatsOverlay.trackInfo);
            }
            arrayList.add("rebuffers " + playerStatsOverlay.rebufferCount);
            if (playerStatsOverlay.isOverlayVisible()) {
                arrayList.add("-- stats --");
                arrayList.add(playerStatsOverlay.buildStatsText());
            }
            return arrayList;
        } catch (Exception e) {
            return arrayList;
        }
    }

    /**
     * Delivers the stored target to a listener. Kinds 11 to 13 call PlaybackListener3 methods,
     * while kinds 21 to 24 and the default call ItemListener2 methods, so o must implement the
     * interface that matches the kind.
     */
    @Override
    public final void invoke(Object o) {
        switch (this.kind) {
            case 11:
                Source source = (Source) this.target;
                ((PlaybackListener3) o).onSource(source);
                return;
            case 12:
                DecoderStats decoderStats = (DecoderStats) this.target;
                ((PlaybackListener3) o).onCounters(decoderStats);
                return;
            case 13:
                DecoderInfo decoderInfo = (DecoderInfo) this.target;
                ((PlaybackListener3) o).onDecoderInfo(decoderInfo);
                return;
            case 21:
                TrackSelectionParameters trackSelectionConfig = (TrackSelectionParameters) this.target;
                ((ItemListener2) o).onConfig(trackSelectionConfig);
                return;
            case 22:
                PlayerStateParser playerStateParser = (PlayerStateParser) this.target;
                ((ItemListener2) o).onPlayerState(playerStateParser);
                return;
            case 23:
                Cursor2 cursor2 = (Cursor2) this.target;
                ((ItemListener2) o).onCursor(cursor2);
                return;
            case 24:
                ServiceComponent serviceComponent = (ServiceComponent) this.target;
                ((ItemListener2) o).onComponent(serviceComponent);
                return;
            default:
                Packet packet = (Packet) this.target;
                ((ItemListener2) o).onPacket(packet);
                return;
        }
    }

    /**
     * Moves an account by delta positions; for example, position 2 with delta -1 targets position
     * 1. A negative start, a target outside the list or a missing adapter makes the call do
     * nothing.
     */
    public final void onItemMove(int position, int delta) {
        CustomerDashboardActivity activity = (CustomerDashboardActivity) this.target;
        int unused = CustomerDashboardActivity.ZERO;
        Adapter dragDropAdapter = activity.customerAccounts;
        if (dragDropAdapter != null) {
            int newPosition = position + delta;
            if (position >= 0 && newPosition >= 0 && newPosition < dragDropAdapter.items.size()) {
                activity.customerAccounts.moveItem(position, newPosition);
                // Both the old and new rows are redrawn, then the activity reorders its accounts
                // and scrolls to the new row. ItemMoveTask is posted so it runs on the list's
                // queue after these updates.
                activity.customerAccounts.notifyItemChanged(position);
                activity.customerAccounts.notifyItemChanged(newPosition);
                activity.reorderAccounts();
                activity.accountsList.scrollToPosition(newPosition);
                activity.accountsList.post(new ItemMoveTask(activity, newPosition, delta, (byte) 1));
            }
        }
    }

    @Override
    public final Object getComponents(AdLoaderFactory adLoaderFactory) {
        return FirebaseInAppMessagingDisplayRegistrar.a((FirebaseInAppMessagingDisplayRegistrar) this.target, adLoaderFactory);
    }

    /**
     * Cancelling the dialog still moves on to the next screen.
     */
    @Override
    public final void onCancel() {
        DialogActivity dialogActivity = (DialogActivity) this.target;
        int i = DialogActivity.DEFAULT_MODE;
        dialogActivity.openNextScreen();
    }

    /**
     * This constructor always uses kind 11, so invoke passes the source to onSource; only the
     * source argument is kept.
     */
    public ActionDispatcher(ValueRecord valueRecord, Params params, Source source, IOException iOException, boolean z) {
        this.kind = (byte) 11;
        this.target = source;
    }

    public ActionDispatcher(ValueRecord valueRecord, Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The target must be of the type that the methods used for this kind cast it to.
     */
    public ActionDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
