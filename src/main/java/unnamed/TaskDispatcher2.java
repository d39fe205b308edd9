/*
 * Runs one of many small deferred jobs, picked by a byte code fixed when the object is built and
 * interpreted when run() is called on whatever thread or executor receives it. The jobs cover RTSP
 * reply handling, byte writes, network classification, database warm-up, screen navigation,
 * playback surface swapping and an update check. Each job reads the same two untyped slots and
 * casts them to the types its code expects, so a code paired with the wrong kinds of objects fails
 * with ClassCastException only when run. RTSP handling is the largest path: it parses a received
 * message, matches a response to its pending request by CSeq, then updates the shared client state
 * or reports an error.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.ResultReceiver;
import android.telephony.TelephonyManager;
import android.util.SparseArray;
import android.view.Surface;

import androidx.media3.ui.PlayerView;
import androidx.nemosofts.material.Toasty;

import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.activity.DetailsSeriesActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.MyApplication;
import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.activity.ui.MovieUiActivity;
import lantevik.streambox.activity.ui.OneUIActivity;
import lantevik.streambox.activity.ui.RamadanActivity;
import lantevik.streambox.activity.ui.SportsActivity;
import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemMovies;
import lantevik.streambox.item.ItemSeries;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A single Runnable type stands in for many one-off tasks; the byte code in kind decides which
 * branch of run() executes, and there is no shared state between instances.
 */
public final class TaskDispatcher2 implements Runnable {
    /**
     * Selects the branch in run(); any value without its own case, including negative bytes, lands
     * in the default branch, which treats the slots as a future and a task.
     */
    public final byte kind;
    /**
     * Receiver of the job; its real type depends on kind, for example a StreamWriter for 21 or an
     * Activity for 11 and 12.
     */
    public final Object target;
    /**
     * Payload of the job, cast per kind: bytes to write, a section name, a Context, an item to
     * open and so on.
     */
    public final Object argument;

    /**
     * Builds the write job: run() sends these bytes to the writer's output stream.
     */
    public TaskDispatcher2(StreamWriter target, byte[] argument, ItemList description) {
        this.kind = (byte) 21;
        this.target = target;
        this.argument = argument;
    }

    private final void processRtspResponse() {
        RtspListener rtspListener = (RtspListener) this.target;
        ImmutableList lines = (ImmutableList) this.argument;
        RtspClientState rtspClientState = (RtspClientState) rtspListener.client;
        RtspMessage sender = rtspClientState.sender;
        SparseArray pendingRequests = rtspClientState.pendingRequests;
        Pattern statusLinePattern = RtspMessageUtil.STATUS_LINE_PATTERN;
        // A line such as "RTSP/1.0 200 OK" matches the status pattern, so the message is a reply;
        // otherwise it must match the request pattern further down.
        if (statusLinePattern.matcher((CharSequence) lines.get(0)).matches()) {
            Matcher matcher = statusLinePattern.matcher((CharSequence) lines.get(0));
            Checks.checkArgument(matcher.matches());
            String statusText = matcher.group(1);
            // Calling getClass() serves as a null check: if the status group is missing, this
            // throws NullPointerException before parseInt runs.
            statusText.getClass();
            int statusCode = Integer.parseInt(statusText);
            // The first empty line ends the headers; indexOf returns -1 when it is absent and 0
            // when headers are empty, and both fail the check that follows.
            int emptyLineIndex = lines.indexOf("");
            Checks.checkArgument(emptyLineIndex > 0);
            // For lines ["RTSP/1.0 200 OK", "CSeq: 3", "", "v=0"], emptyLineIndex is 2, so
            // headerLines is ["CSeq: 3"] and the body is built from index 3 on, giving "v=0".
            List headerLines = lines.subList(1, emptyLineIndex);
            HeaderBuilder headerBuilder = new HeaderBuilder((byte) 0);
            headerBuilder.addAll(headerLines);
            RtspHeaders headers = new RtspHeaders(headerBuilder);
            RtspLineSplitter joiner = new RtspLineSplitter(RtspMessageUtil.LINE_SEPARATOR, (byte) 4);
            emptyLineIndex++;
            // Body lines after the blank line are joined back with the protocol line separator; a
            // body spread over several lines keeps its breaks.
            String body = joiner.join(lines.subList(emptyLineIndex, lines.size()));
            String cseqText = headers.get("CSeq");
            cseqText.getClass();
            // This parse sits before the try below, so a non-numeric CSeq escapes as
            // NumberFormatException instead of being routed to dispatchError.
            int cseq = Integer.parseInt(cseqText);
            RtspClock clock = rtspClientState.clock;
            // Replies are matched to requests only by CSeq; a reply whose CSeq has no pending
            // entry is dropped without any effect.
            PendingRequest pendingRequest = (PendingRequest) pendingRequests.get(cseq);
            if (pendingRequest != null) {
                // Removing the entry first means a repeated reply with the same CSeq finds nothing
                // and is ignored.
                pendingRequests.remove(cseq);
                int method = pendingRequest.method;
                try {
                    // Only 200 counts as success; 401, 461 and the redirects 301/302 get their own
                    // handling, and every other code becomes an I/O error naming the method.
                    if (statusCode != 200) {
                        if (statusCode != 401) {
                            if (statusCode != 461) {
                                if (statusCode != 301 && statusCode != 302) {
                                    // The error text is the method's name followed by the numeric
                                    // status, for example a 404 reply gives "<method> 404".
                                    String message = RtspMessageUtil.toMethodString(method) + " " + statusCode;
                                    rtspClientState.dispatchError(new RtspIoException(message));
                                } else {
                                    // A redirect drops the client back to state 0, unless it is
                                    // already at -1, which is left alone.
                                    if (rtspClientState.state != -1) {
                                        rtspClientState.state = 0;
                                    }
                                    String location = headers.get("Location");
                                    // A redirect without Location is reported through the clock
                                    // rather than dispatched as a session error.
                                    if (location == null) {
                                        clock.reportError("Redirection without new location.", null);
                                    } else {
                                        // The stored URI is replaced by the redirect target before
                                        // anything else; user info embedded in the new URI
                                        // replaces the stored credentials, while a URI without it
                                        // keeps the old ones.
                                        RtspCredentials credentials = RtspMessageUtil.parseUserInfo(rtspClientState.uri = Uri.parse(location));
                                        if (credentials != null) {
                                            rtspClientState.credentials = credentials;
                                        }
                                        Uri uri = rtspClientState.uri;
                                        String sessionId = rtspClientState.sessionId;
                                        // The session restarts at the new address by sending
                                        // method 2 with Accept: application/sdp, the same request
                                        // the success path sends after the capability reply.
                                        sender.send(sender.buildRequest(2, sessionId, HeaderFactory.create(1, new Object[]{"Accept", "application/sdp"}, null), uri));
                                    }
                                }
                            } else {
                                String message = RtspMessageUtil.toMethodString(method) + " " + statusCode;
                                // The Transport header of the original request decides the
                                // exception type, so it must be present; getClass() again throws
                                // if it is null.
                                String requestTransport = pendingRequest.headers.get("Transport");
                                requestTransport.getClass();
                                // A 461 to method 10 whose requested transport does not mention
                                // TCP yields RtspTransportException; every other 461 yields a
                                // plain RtspIoException, so the error handler can tell the two
                                // apart.
                                rtspClientState.dispatchError(method == 10 && !requestTransport.contains("TCP") ? new RtspTransportException(message) : new RtspIoException(message));
                            }
                        } else if (rtspClientState.credentials != null && !rtspClientState.authRetried) {
                            // Header lookups go through formatName so the name matches however the
                            // server capitalised it.
                            ImmutableList authenticateHeaders = headers.values.get(RtspHeaders.formatName("WWW-Authenticate"));
                            if (authenticateHeaders.isEmpty()) {
                                throw RtspParseException.createMalformed("Missing WWW-Authenticate header in a 401 response.", null);
                            }
                            // stops at the first header whose scheme is 2, otherwise keeps the last one parsed
                            for (int i = 0; i < authenticateHeaders.size() && (rtspClientState.authInfo = RtspMessageUtil.parseWwwAuthenticate((String) authenticateHeaders.get(i))).scheme != 2; i++) {}
                            // The last request is resent with the new auth info, and authRetried
                            // is set so a second 401 ends in an error.
                            sender.retryLastRequest();
                            rtspClientState.authRetried = true;
                        } else {
                            String message = RtspMessageUtil.toMethodString(method) + " " + statusCode;
                            rtspClientState.dispatchError(new RtspIoException(message));
                        }
                    } else {
                        // On 200 the follow-up depends on which method the reply answers; methods
                        // listed without a body need no action here.
                        switch (method) {
                            case 1:
                            case 3:
                            case 7:
                            case 8:
                            case 9:
                            case 11:
                            case 12:
                                break;
                            case 2:
                                {
                                    // The reply to method 2 carries a session description in its
                                    // body; it is parsed and passed to the listener together with
                                    // the headers.
                                    SessionDescription sessionDescription = SdpParserFactory.parse(body);
                                    rtspListener.onDescribeResponse(new DescribeResult(headers, sessionDescription, (byte) 10));
                                    break;
                                }
                            case 4:
                                {
                                    // The reply to method 4 lists the server's methods in the
                                    // Public header; they are copied into a list of method codes.
                                    ImmutableList supportedMethods = ImmutableList.copyOf(RtspMessageUtil.parsePublicHeader(headers.get("Public")));
                                    // The follow-up runs only while no keep-alive task exists,
                                    // that is before playback has started; later replies of this
                                    // kind are only acknowledged.
                                    if (rtspClientState.keepAliveTask == null) {
                                        // An empty or missing Public list is taken as permissive;
                                        // only a non-empty list lacking method 2 stops the session
                                        // with an error.
                                        if (!supportedMethods.isEmpty() && !supportedMethods.contains(2)) {
                                            clock.reportError("DESCRIBE not supported.", null);
                                            break;
                                        }
                                        Uri uri = rtspClientState.uri;
                                        String sessionId = rtspClientState.sessionId;
                                        sender.send(sender.buildRequest(2, sessionId, HeaderFactory.create(1, new Object[]{"Accept", "application/sdp"}, null), uri));
                                    }
                                    break;
                                }
                            case 5:
                                rtspListener.onPauseResponse();
                                break;
                            case 6:
                                {
                                    String rangeText = headers.get("Range");
                                    // Without a Range header the default range is used, so
                                    // playback start time comes from RtspRange.DEFAULT.
                                    RtspRange range = rangeText == null ? RtspRange.DEFAULT : RtspRange.parse(rangeText);
                                    ItemList trackInfos;
                                    // A malformed RTP-Info header does not fail the reply; it is
                                    // treated like a missing one and yields an empty track list.
                                    try {
                                        String rtpInfo = headers.get("RTP-Info");
                                        if (rtpInfo == null) {
                                            trackInfos = ItemList.EMPTY;
                                        } else {
                                            trackInfos = RtpInfoParser.parse(rtspClientState.uri, rtpInfo);
                                        }
                                    } catch (RtspParseException rtspParseException) {
                                        trackInfos = ItemList.EMPTY;
                                    }
                                    ImmutableList trackList = ImmutableList.copyOf(trackInfos);
                                    int state = rtspClientState.state;
                                    // This reply is accepted only in state 1 or 2; it then moves
                                    // the client to state 2, so a repeat reply in state 2 also
                                    // passes.
                                    Checks.checkState(state == 1 || state == 2);
                                    rtspClientState.state = 2;
                                    if (rtspClientState.keepAliveTask == null) {
                                        // Keep-alives run at half the session timeout, for example
                                        // a 60000 ms timeout gives a request every 30000 ms,
                                        // leaving room for one late reply before expiry.
                                        long intervalMs = rtspClientState.sessionTimeoutMs / 2L;
                                        KeepAliveTask keepAliveTask = new KeepAliveTask(rtspClientState, intervalMs);
                                        rtspClientState.keepAliveTask = keepAliveTask;
                                        // The started flag guards against posting the same task
                                        // twice to the handler.
                                        if (!keepAliveTask.started) {
                                            keepAliveTask.started = true;
                                            keepAliveTask.handler.postDelayed(keepAliveTask, intervalMs);
                                        }
                                    }
                                    // The pending seek position is reset to Long.MIN_VALUE + 1,
                                    // the sentinel value this client stores once the play reply
                                    // has been handled.
                                    rtspClientState.pendingSeekPositionUs = -9223372036854775807L;
                                    // The range start is converted from milliseconds to
                                    // microseconds before the playback listener receives it with
                                    // the track list.
                                    rtspClientState.playbackListener.onPlaybackStarted(AppConstants.msToUs(range.startTimeMs), trackList);
                                    break;
                                }
                            case 10:
                                {
                                    // The reply to method 10 must carry both Session and
                                    // Transport; a missing one is a parse error, which the catch
                                    // below turns into an I/O error.
                                    String sessionText = headers.get("Session");
                                    String transport = headers.get("Transport");
                                    if (sessionText == null || transport == null) {
                                        throw RtspParseException.createMalformed("Missing mandatory session or transport header", null);
                                    }
                                    SessionHeader sessionHeader = RtspMessageUtil.parseSessionHeader(sessionText);
                                    // State -1 is refused here; otherwise the client moves to
                                    // state 1 and stores the session id and timeout that later
                                    // requests and the keep-alive interval use.
                                    Checks.checkState(rtspClientState.state != -1);
                                    rtspClientState.state = 1;
                                    rtspClientState.sessionId = sessionHeader.sessionId;
                                    rtspClientState.sessionTimeoutMs = sessionHeader.timeoutMs;
                                    // Setup continues with the next step once the session id is
                                    // stored, so later requests carry it.
                                    rtspClientState.continueSetup();
                                    break;
                                }
                            // A method code without a case is a programming error, not a network
                            // one, and is thrown rather than dispatched.
                            default:
                                throw new IllegalStateException();
                        }
                    }
                } catch (RtspParseException | IllegalArgumentException exception) {
                    rtspClientState.dispatchError(new RtspIoException(exception));
                }
            }
        } else {
            // requests sent by the server are answered with 405 Method Not Allowed
            Matcher matcher = RtspMessageUtil.REQUEST_LINE_PATTERN.matcher((CharSequence) lines.get(0));
            Checks.checkArgument(matcher.matches());
            String methodText = matcher.group(1);
            methodText.getClass();
            RtspMessageUtil.parseMethod(methodText);
            String uriText = matcher.group(2);
            uriText.getClass();
            Uri.parse(uriText);
            int emptyLineIndex = lines.indexOf("");
            Checks.checkArgument(emptyLineIndex > 0);
            List headerLines = lines.subList(1, emptyLineIndex);
            HeaderBuilder headerBuilder = new HeaderBuilder((byte) 0);
            headerBuilder.addAll(headerLines);
            RtspHeaders headers = new RtspHeaders(headerBuilder);
            // The body is joined and discarded; the call still runs so the message is consumed
            // whole.
            new RtspLineSplitter(RtspMessageUtil.LINE_SEPARATOR, (byte) 4).join(lines.subList(emptyLineIndex + 1, lines.size()));
            String cseqText = headers.get("CSeq");
            cseqText.getClass();
            int cseq = Integer.parseInt(cseqText);
            // The sender's payload is the client state that owns the session id and the channel
            // used for the reply.
            RtspClientState owner = (RtspClientState) sender.payload;
            String sessionId = owner.sessionId;
            // The reply headers carry our session id and echo the server's CSeq so the server can
            // match it.
            HeaderBuilder responseHeaderBuilder = new HeaderBuilder(sessionId, cseq);
            RtspHeaders responseHeaders = new RtspHeaders(responseHeaderBuilder);
            RtspMessage rtspMessage = new RtspMessage(405, responseHeaders, "");
            RtspHeaders messageHeaders = (RtspHeaders) rtspMessage.headers;
            int status = rtspMessage.number;
            // A reply without CSeq cannot be matched by the server, so its absence is refused
            // before serialising.
            Checks.checkArgument(messageHeaders.get("CSeq") != null);
            ListBuilder responseBuilder = new ListBuilder();
            ItemList responseLines;
            // The labelled block lets an unknown status skip serialising and leave responseLines
            // null.
            serialize: {
                String reasonPhrase;
                // Only the codes listed get a reason phrase; since the status here is always 405,
                // this path always yields "Method Not Allowed".
                switch (status) {
                    case 200:
                        reasonPhrase = "OK";
                        break;
                    case 461:
                        reasonPhrase = "Unsupported Transport";
                        break;
                    case 500:
                        reasonPhrase = "Internal Server Error";
                        break;
                    case 505:
                        reasonPhrase = "RTSP Version Not Supported";
                        break;
                    case 301:
                        reasonPhrase = "Move Permanently";
                        break;
                    case 302:
                        reasonPhrase = "Move Temporarily";
                        break;
                    case 400:
                        reasonPhrase = "Bad Request";
                        break;
                    case 401:
                        reasonPhrase = "Unauthorized";
                        break;
                    case 404:
                        reasonPhrase = "Not Found";
                        break;
                    case 405:
                        reasonPhrase = "Method Not Allowed";
                        break;
                    case 454:
                        reasonPhrase = "Session Not Found";
                        break;
                    case 455:
                        reasonPhrase = "Method Not Valid In This State";
                        break;
                    case 456:
                        reasonPhrase = "Header Field Not Valid";
                        break;
                    case 457:
                        reasonPhrase = "Invalid Range";
                        break;
                    // An unlisted status is reported, and a null line list is passed to send.
                    default:
                        RtspErrorReporter.report();
                        responseLines = null;
                        break serialize;
                }
                // Serialised form: status line, one "Name: value" line per header value, a blank
                // line, then the body; for this reply, "RTSP/1.0 405 Method Not Allowed" and the
                // CSeq line come first.
                responseBuilder.add("RTSP/1.0 " + status + " " + reasonPhrase);
                HeaderMultimap headerMap = messageHeaders.values;
                // A header with several values produces one line per value, in the order the
                // multimap stores them.
                Iterator iterator = headerMap.entries.keySet().iterator();
                while (iterator.hasNext()) {
                    String name = (String) iterator.next();
                    ImmutableList values = headerMap.get(name);
                    for (int i = 0; i < values.size(); i++) {
                        Object[] formatArgs = {name, values.get(i)};
                        // Locale.US fixes formatting regardless of the device locale.
                        responseBuilder.add(String.format(Locale.US, "%s: %s", formatArgs));
                    }
                }
                // The empty line ends the headers, as the parser above expects when it looks for
                // the first empty line.
                responseBuilder.add("");
                responseBuilder.add((String) rtspMessage.payload);
                responseLines = responseBuilder.build();
            }
            // The reply goes through the owner's message channel, the same path as our own
            // requests.
            owner.messageChannel.send(responseLines);
            // Our next CSeq is raised past the server's, for example server CSeq 7 with our
            // counter at 5 gives 8, so our numbers never fall behind the ones the server uses.
            int lastCseq = sender.number;
            cseq++;
            sender.number = Math.max(lastCseq, cseq);
        }
    }

    @Override
    public final void run() {
        // Each case casts the two slots to the types its constructor call was given and returns;
        // there is no fallthrough between cases.
        byte kind = this.kind;
        switch (kind) {
            // A failed write is swallowed, so the caller learns nothing about lost bytes.
            case 21: {
                StreamWriter streamWriter = (StreamWriter) this.target;
                byte[] data = (byte[]) this.argument;
                try {
                    ((OutputStream) streamWriter.output).write(data);
                } catch (Exception exception) {
                    // write failures are ignored
                }
                return;
            }
            case 20: {
                this.processRtspResponse();
                return;
            }
            case 19: {
                ((TypefaceCallback) this.target).onTypeface((Typeface) this.argument);
                return;
            }
            // The section string picks which load starts; any other value, including null, starts
            // nothing, and exceptions thrown by the loaders are discarded.
            case 18: {
                RamadanActivity ramadanActivity = (RamadanActivity) this.target;
                String section = (String) this.argument;
                try {
                    if ("live".equals(section)) {
                        ramadanActivity.startLiveLoad();
                    } else if ("movies".equals(section)) {
                        ramadanActivity.startMoviesLoad();
                    } else if ("series".equals(section)) {
                        ramadanActivity.startSeriesLoad();
                    }
                } catch (Exception exception) {
                    // loading errors are ignored
                }
                return;
            }
            case 17: {
                ((EventDispatcher) this.target).dispatch((SeekMap2) this.argument);
                return;
            }
            case 16: {
                ((PlayerListener) this.target).handleEvent((PlaybackEvent) this.argument, false);
                return;
            }
            // The bitmap is wrapped with the view's own resources so density scaling matches the
            // view before it becomes the default artwork.
            case 15: {
                PlayerView playerView = (PlayerView) this.target;
                Bitmap bitmap = (Bitmap) this.argument;
                playerView.setDefaultArtwork(new android.graphics.drawable.BitmapDrawable(playerView.getResources(), bitmap));
                return;
            }
            case 14: {
                OneUIActivity oneUIActivity = (OneUIActivity) this.target;
                String section = (String) this.argument;
                try {
                    if ("live".equals(section)) {
                        oneUIActivity.startLiveLoad();
                    } else if ("movies".equals(section)) {
                        oneUIActivity.startMoviesLoad();
                    } else if ("series".equals(section)) {
                        oneUIActivity.startSeriesLoad();
                    }
                } catch (Exception exception) {
                    // loading errors are ignored
                }
                return;
            }
            // The action runs only when a session exists and the activity is not finishing, so no
            // dialog or screen is opened on a closing activity.
            case 13: {
                SettingsSession settingsSession = (SettingsSession) this.target;
                Activity activity = (Activity) this.argument;
                if (settingsSession != null && !activity.isFinishing()) {
                    NoticeManager.handleAction(activity, settingsSession);
                }
                return;
            }
            // Opens the series detail screen, passing id, name, rating and cover as extras that
            // the target screen reads.
            case 12: {
                Activity activity = (Activity) this.target;
                ItemSeries itemSeries = (ItemSeries) this.argument;
                Intent intent = new Intent(activity, DetailsSeriesActivity.class);
                intent.putExtra("series_id", itemSeries.getSeriesID());
                intent.putExtra("series_name", itemSeries.getName());
                intent.putExtra("series_rating", itemSeries.getRating());
                intent.putExtra("series_cover", itemSeries.getCover());
                activity.startActivity(intent);
                return;
            }
            // Opens the movie detail screen with id, name, icon and rating as extras.
            case 11: {
                Activity activity = (Activity) this.target;
                ItemMovies itemMovies = (ItemMovies) this.argument;
                Intent intent = new Intent(activity, DetailsMovieActivity.class);
                intent.putExtra("stream_id", itemMovies.getStreamID());
                intent.putExtra("stream_name", itemMovies.getName());
                intent.putExtra("stream_icon", itemMovies.getStreamIcon());
                intent.putExtra("stream_rating", itemMovies.getRating());
                activity.startActivity(intent);
                return;
            }
            // Classifies the current connection into the monitor's own numeric categories and
            // reports the result; the labelled blocks give three exits: a resolved value, 0 for
            // unavailable or unknown, or the starting value 6.
            case 10: {
                ConnectivityReceiver connectivityReceiver = (ConnectivityReceiver) this.target;
                Context context = (Context) this.argument;
                NetworkMonitor networkMonitor = (NetworkMonitor) connectivityReceiver.owner;
                // "connectivity" is the Context.CONNECTIVITY_SERVICE name.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // 6 is the value kept when a mobile subtype has no case below.
                int networkType = 6;
                resolved: {
                    unavailable: {
                        if (connectivityManager != null) {
                            NetworkInfo networkInfo;
                            // Without the permission to read network state this throws
                            // SecurityException, which is treated like an unavailable manager and
                            // ends at 0.
                            try {
                                networkInfo = connectivityManager.getActiveNetworkInfo();
                            } catch (SecurityException securityException) {
                                break unavailable;
                            }
                            // No active network, or one that is not connected, gives 1.
                            if (networkInfo == null || !networkInfo.isConnected()) {
                                networkType = 1;
                                break resolved;
                            }
                            // Platform types: 1 is Wi-Fi and gives 2, 6 gives 5, 9 is Ethernet and
                            // gives 7, any other non-mobile type gives 8; 0, 4 and 5 are mobile
                            // variants and go on to the subtype switch.
                            int type = networkInfo.getType();
                            if (type != 0) {
                                if (type == 1) {
                                    networkType = 2;
                                    break resolved;
                                }
                                if (type != 4 && type != 5) {
                                    if (type != 6) {
                                        if (type != 9) {
                                            networkType = 8;
                                            break resolved;
                                        }
                                        networkType = 7;
                                        break resolved;
                                    }
                                    networkType = 5;
                                    break resolved;
                                }
                            }
                            // mobile connections are classified by their subtype
                            switch (networkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    networkType = 3;
                                    break resolved;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 4;
                                    break resolved;
                                case 13:
                                    networkType = 5;
                                    break resolved;
                                case 18:
                                    networkType = 2;
                                    break resolved;
                                // Subtype 20 (NR) gives 9 only on API 29 and above; below that,
                                // the break leaves the switch and reaches the assignment of 0.
                                case 20:
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        networkType = 9;
                                        break resolved;
                                    }
                                    break;
                                default:
                                    break resolved;
                            }
                        }
                    }
                    // Reached when the manager is null, permission is denied or NR is seen below
                    // API 29.
                    networkType = 0;
                }
                // On API 31 and above, a value of 5 is not reported directly; a telephony callback
                // is registered with the monitor's executor and then unregistered, and when that
                // succeeds this branch makes no updateNetworkType call.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        // "phone" is the Context.TELEPHONY_SERVICE name.
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        telephonyManager.getClass();
                        NetworkTypeCallback callback = new NetworkTypeCallback(networkMonitor, (byte) 0);
                        telephonyManager.registerTelephonyCallback((Executor) networkMonitor.executor, callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                    } catch (RuntimeException runtimeException) {
                        // If registering fails, for example when the permission is missing, 5 is
                        // reported as is.
                        networkMonitor.updateNetworkType(5);
                    }
                } else {
                    networkMonitor.updateNetworkType(networkType);
                }
                return;
            }
            // Each run registers a fresh receiver for connectivity change broadcasts; running this
            // twice registers two receivers for the same monitor.
            case 9: {
                NetworkMonitor networkMonitor = (NetworkMonitor) this.target;
                Context context = (Context) this.argument;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                context.registerReceiver(new ConnectivityReceiver(networkMonitor, (byte) 6), intentFilter);
                return;
            }
            // Opens the local database once off the main thread so it is created or upgraded
            // before first use.
            case 8: {
                MyApplication application = (MyApplication) this.target;
                ExecutorService executorService = (ExecutorService) this.argument;
                try {
                    LocalDatabase localDatabase = new LocalDatabase(application.getApplicationContext());
                    // getWritableDatabase is what opens the database; the helper is closed right
                    // after because only the side effect is wanted.
                    localDatabase.getWritableDatabase();
                    localDatabase.close();
                    application.initDone.set(true);
                } catch (Exception exception) {
                    // On failure initStarted is cleared and initDone stays unset, so the flags
                    // again read as not started.
                    application.initStarted.set(false);
                } finally {
                    // The executor is shut down in both outcomes; the task already running
                    // finishes, but no new tasks are accepted.
                    executorService.shutdown();
                }
                return;
            }
            case 7: {
                MovieUiActivity movieUiActivity = (MovieUiActivity) this.target;
                String section = (String) this.argument;
                try {
                    if ("live".equals(section)) {
                        movieUiActivity.startLiveLoad();
                    } else if ("movies".equals(section)) {
                        movieUiActivity.startMoviesLoad();
                    } else if ("series".equals(section)) {
                        movieUiActivity.startSeriesLoad();
                    }
                } catch (Exception exception) {
                    // loading errors are ignored
                }
                return;
            }
            // indexOf uses the item's equals; an item no longer in the list gives -1, and no ad is
            // shown.
            case 6: {
                MovieActivity movieActivity = (MovieActivity) this.target;
                ItemMovies itemMovies = (ItemMovies) this.argument;
                int position = movieActivity.movieList.indexOf(itemMovies);
                if (position >= 0) {
                    movieActivity.pageLoader.showInterstitialAd(position, "");
                }
                return;
            }
            // Works out three flags for the movie screen off the UI thread, then hands them to the
            // UI thread.
            case 5: {
                MovieActivity movieActivity = (MovieActivity) this.target;
                Context context = (Context) this.argument;
                boolean hasFavourites;
                boolean hasRecent = false;
                boolean hasCategories = false;
                try {
                    LocalDatabase localDatabase = new LocalDatabase(context);
                    // A failure in creating the database helper or reading favourites jumps to the
                    // outer catch and sets this flag to false.
                    hasFavourites = !localDatabase.getMovieFavorites("fav_movie", false).isEmpty();
                    // flags computed before a failure are kept
                    try {
                        // Recent is true when the recent list is non-empty or, only if that list
                        // is empty, when continue-watching has entries; hidden category ids are
                        // removed before checking whether any cached category is left.
                        hasRecent = !localDatabase.getMovieFavorites("recent_movie", false).isEmpty() || !localDatabase.getContinueWatching(false).isEmpty();
                        hasCategories = !new CachePolicy(context).loadCategories("json_movie_cat", localDatabase.loadFilterIds("hidden_movie")).isEmpty();
                    } catch (Exception exception) {
                        // remaining flags stay false
                    }
                } catch (Exception exception) {
                    // Flags set by the inner block before a failure are kept, for example recent
                    // already true stays true if the category check throws.
                    hasFavourites = false;
                }
                // Views are touched only on the UI thread; byte 1 selects the movie variant of the
                // update.
                movieActivity.runOnUiThread(new UiUpdateRunnable(movieActivity, hasFavourites, hasRecent, hasCategories, (byte) 1));
                return;
            }
            case 4: {
                ((Consumer2) this.target).accept((SessionEvent) this.argument);
                return;
            }
            // Removes the controller given as argument from the session manager.
            case 3: {
                SessionCallbackHolder sessionCallbackHolder = (SessionCallbackHolder) this.target;
                RtspRequest rtspRequest = (RtspRequest) this.argument;
                sessionCallbackHolder.sessionManager.removeController(rtspRequest);
                return;
            }
            // Looks up the controller by the command's id; an unknown id does nothing, otherwise
            // it is disconnected.
            case 2: {
                SessionCallbackHolder sessionCallbackHolder = (SessionCallbackHolder) this.target;
                ControllerCommand controllerCommand = (ControllerCommand) this.argument;
                SessionManager sessionManager = sessionCallbackHolder.sessionManager;
                RtspRequest controller = sessionManager.findController(((ControllerCommandArgs) controllerCommand).id);
                if (controller != null) {
                    sessionManager.disconnect(controller);
                }
                return;
            }
            // Sends a custom command's result back through the ResultReceiver; a null result fails
            // the non-null check.
            case 1: {
                CustomCommandTask customCommandTask = (CustomCommandTask) this.target;
                ResultReceiver resultReceiver = (ResultReceiver) this.argument;
                SessionResult sessionResult;
                try {
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    sessionResult = (SessionResult) customCommandTask.result;
                    Checks.checkNotNull(sessionResult, "SessionResult must not be null");
                } catch (CancellationException cancellationException) {
                    PlayerUtils.logWarningWithThrowable("MediaSessionLegacyStub", "Custom command cancelled", cancellationException);
                    sessionResult = new SessionResult(1);
                } catch (ExecutionException | InterruptedException exception) {
                    PlayerUtils.logWarningWithThrowable("MediaSessionLegacyStub", "Custom command failed", exception);
                    sessionResult = new SessionResult(-1);
                }
                // The code and extras are forwarded as they are, including an empty bundle when
                // the result has none.
                resultReceiver.send(sessionResult.resultCode, sessionResult.extras);
                return;
            }
            // Runs the wrapped Runnable on the thread that runs this object.
            case 0: {
                Runnable task = (Runnable) this.argument;
                task.run();
                return;
            }
            // Same flag computation as the movie case, using the series favourites,
            // continue-watching entries of the series kind and the series category cache; byte 2
            // selects the series variant.
            case 22: {
                SeriesActivity seriesActivity = (SeriesActivity) this.target;
                Context context = (Context) this.argument;
                boolean hasFavourites;
                boolean hasRecent = false;
                boolean hasCategories = false;
                try {
                    LocalDatabase localDatabase = new LocalDatabase(context);
                    hasFavourites = !localDatabase.getSeriesFavorites("fav_series", false).isEmpty();
                    // flags computed before a failure are kept
                    try {
                        hasRecent = !localDatabase.getSeriesFavorites("recent_series", false).isEmpty() || !localDatabase.getContinueWatching(true).isEmpty();
                        hasCategories = !new CachePolicy(context).loadCategories("json_series_cat", localDatabase.loadFilterIds("hidden_series")).isEmpty();
                    } catch (Exception exception) {
                        // remaining flags stay false
                    }
                } catch (Exception exception) {
                    hasFavourites = false;
                }
                seriesActivity.runOnUiThread(new UiUpdateRunnable(seriesActivity, hasFavourites, hasRecent, hasCategories, (byte) 2));
                return;
            }
            // Shows the ad for the item's position only when it is still in the list.
            case 23: {
                SeriesActivity seriesActivity = (SeriesActivity) this.target;
                ItemSeries itemSeries = (ItemSeries) this.argument;
                int position = seriesActivity.items.indexOf(itemSeries);
                if (position >= 0) {
                    seriesActivity.seriesAdapter.showInterstitialAd(position, "");
                }
                return;
            }
            // Swaps the video output to a new SurfaceTexture: the new Surface is stored and handed
            // to every player before the old texture and surface are released, so no player is
            // left pointing at a released surface.
            case 24: {
                VideoSurfaceHolder videoSurfaceHolder = (VideoSurfaceHolder) this.target;
                SurfaceTexture newTexture = (SurfaceTexture) this.argument;
                SurfaceTexture oldTexture = videoSurfaceHolder.surfaceTexture;
                Surface oldSurface = videoSurfaceHolder.surface;
                Surface newSurface = new Surface(newTexture);
                videoSurfaceHolder.surfaceTexture = newTexture;
                videoSurfaceHolder.surface = newSurface;
                // Iterating the copy-on-write list works on a snapshot, so listeners added or
                // removed during the loop do not break it.
                for (ServiceComponent serviceComponent : (CopyOnWriteArrayList<ServiceComponent>) videoSurfaceHolder.listeners) {
                    serviceComponent.player.setVideoSurface(newSurface);
                }
                // The old texture and surface are null on the first swap and are skipped then.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            }
            // Same section dispatch as the other screens, for the sports screen.
            case 25: {
                SportsActivity sportsActivity = (SportsActivity) this.target;
                String section = (String) this.argument;
                try {
                    if ("live".equals(section)) {
                        sportsActivity.startLiveLoad();
                    } else if ("movies".equals(section)) {
                        sportsActivity.startMoviesLoad();
                    } else if ("series".equals(section)) {
                        sportsActivity.startSeriesLoad();
                    }
                } catch (Exception exception) {
                    // loading errors are ignored
                }
                return;
            }
            case 26: {
                Toasty.c((Activity) this.target, (Dialog) this.argument);
                return;
            }
            // Formats the remaining-text message from the parsed result with the dialog's strings
            // and passes it to the failure handler.
            case 27: {
                UnlockDialog unlockDialog = (UnlockDialog) this.target;
                unlockDialog.handleAccessFailure(RemainingText.format((ParsedResult) this.argument, unlockDialog.strings));
                return;
            }
            // Fetches app update details in the background, stores them, then notifies the weakly
            // held callback on the main thread whatever the outcome.
            case 28: {
                Context context = (Context) this.target;
                WeakReference callbackReference = (WeakReference) this.argument;
                try {
                    // The request identifies the app by package name, with fixed platform, version
                    // and distribution values.
                    String packageName = context.getPackageName();
                    JsonObject requestParams = new JsonObject();
                    requestParams.putString("helper_name", "app_details");
                    requestParams.putString("application_id", packageName);
                    requestParams.putString("platform", "android");
                    requestParams.putString("app_version", "android:76");
                    requestParams.putString("dist", "apk");
                    // An empty response skips all parsing; any network or JSON error lands in the
                    // outer catch.
                    String response = StreamUtils.request("https://updates.example/api", ApiClient.wrapRequest(requestParams));
                    if (!response.isEmpty()) {
                        // The details are nested: a top-level app object, its "details" array,
                        // then the first element; a missing level leaves details null and nothing
                        // is stored.
                        JSONObject appObject = new JSONObject(response).optJSONObject("LANTEVIK_APP");
                        JSONObject details = null;
                        JSONArray detailsArray;
                        if (appObject == null) {
                            detailsArray = null;
                        } else {
                            detailsArray = appObject.optJSONArray("details");
                        }
                        if (detailsArray != null) {
                            details = detailsArray.optJSONObject(0);
                        }
                        if (details != null) {
                            JSONObject apkLatest = details.optJSONObject("apk_latest");
                            new DispatchHolder(context);
                            // The stored "apk_latest" JSON text is written only when it differs
                            // from what is stored, so unchanged data causes no write; a missing
                            // object is stored as an empty string.
                            SharedPreferences sharedPreferences = context.getSharedPreferences("APPLICATION_ID_sp_lantevik", 0);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            context.getApplicationContext();
                            String apkLatestText;
                            if (apkLatest == null) {
                                apkLatestText = "";
                            } else {
                                apkLatestText = apkLatest.toString();
                            }
                            if (apkLatestText == null) {
                                apkLatestText = "";
                            }
                            if (!apkLatestText.equals(sharedPreferences.getString("apk_latest", ""))) {
                                editor.putString("apk_latest", apkLatestText);
                                editor.apply();
                            }
                            // Each update field is applied only when present, so an absent field
                            // leaves the previous value in Callback untouched.
                            if (details.has("app_update_status")) {
                                Callback.setIsAppUpdate(Boolean.parseBoolean(details.optString("app_update_status", "false")));
                            }
                            String newVersion = details.optString("app_new_version", "");
                            // The version is trimmed before parsing, so " 77 " becomes 77;
                            // non-numeric text is ignored.
                            if (!newVersion.isEmpty()) {
                                try {
                                    Callback.setAppNewVersion(Integer.parseInt(newVersion.trim()));
                                } catch (NumberFormatException numberFormatException) {
                                    // a malformed version is ignored
                                }
                            }
                            if (details.has("app_redirect_url")) {
                                Callback.setAppRedirectUrl(details.optString("app_redirect_url", ""));
                            }
                        }
                    }
                } catch (Exception exception) {
                    // update check failures are ignored
                }
                // Posted after the try, so the callback runs on success and on every caught
                // failure; the weak reference lets the callback owner be collected meanwhile.
                BackgroundTask2.MAIN.post(new UiTaskRunner(callbackReference, (byte) 9));
                return;
            }
            // Links a future to a task: if the future has already been cancelled, the task is
            // cancelled too, with false so a running task is not interrupted.
            default: {
                SettableFuture future = (ResultFuture) this.target;
                Future pendingTask = (ListenableTask) this.argument;
                if (future.value instanceof CancelledState) {
                    pendingTask.cancel(false);
                }
                return;
            }
        }
    }

    /**
     * Builds the plain-run job: run() calls the given Runnable; only target and argument are
     * stored.
     */
    public TaskDispatcher2(ExecutorTask target, RtspRequest request, Runnable argument) {
        this.kind = (byte) 0;
        this.target = target;
        this.argument = argument;
    }

    /**
     * General constructor; the caller must pair kind with target and argument types that the
     * matching case expects.
     */
    public TaskDispatcher2(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
