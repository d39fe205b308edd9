/*
 * Runnable with two jobs chosen by the constructor: mode 0 applies a finished search result to the
 * search screen, and mode 1 downloads the text at query, parses it with TimeFormat.parse and posts
 * the CueIndex to the controller's main handler. The jobs share fields, so query is a tab name in
 * mode 0 and a URL in mode 1. payload is a PagedResult or an encoding name, and notifyOnEmpty
 * enables either an empty-result toast or decoding with that encoding.
 */
package unnamed;

import android.view.View;
import androidx.nemosofts.material.Toasty;

import com.z4iptv.player.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import lantevik.streambox.activity.SearchActivity;

public final class SearchResultsUpdater implements Runnable {
    public final byte mode;
    public final Object target;
    public final String query;
    public final boolean notifyOnEmpty;
    public final Object payload;
    public final int requestId;

    /**
     * The encoding kept in payload is used only when the response names no charset and
     * notifyOnEmpty is set.
     */
    public SearchResultsUpdater(SubtitleDelayController subtitleDelayController, String query, boolean notifyOnEmpty, String encoding, int requestId) {
        this.mode = (byte) 1;
        this.target = subtitleDelayController;
        this.query = query;
        this.notifyOnEmpty = notifyOnEmpty;
        this.payload = encoding;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        boolean notifyOnEmpty = this.notifyOnEmpty;
        Object target = this.target;
        Object searchResult = this.payload;
        switch (mode) {
            case 0:
                SearchActivity activity = (SearchActivity) target;
                PagedResult rtspMessage = (PagedResult) searchResult;
                // Drops the update if the screen is closing or requestId no longer matches
                // searchGeneration; e.g. a reply for request 3 that arrives after generation 4
                // began is ignored.
                if (activity.isFinishing() || activity.isDestroyed() || this.requestId != activity.searchGeneration) {
                    return;
                }
                activity.progressBar.setVisibility(View.GONE);
                HashMap searchResultsCache = activity.searchersByTab;
                // A null result removes this tab's cached filter and shows the empty state; the
                // toast appears only when notifyOnEmpty is set.
                if (rtspMessage == null) {
                    searchResultsCache.remove(this.query);
                    activity.updateResultCount(0, 0);
                    activity.showEmptyState(Boolean.TRUE);
                    if (notifyOnEmpty) {
                        Toasty.makeText(activity, activity.getString(R.string.err_no_data_found), 0);
                        return;
                    }
                    return;
                }
                ArrayList arrayList = (ArrayList) rtspMessage.first;
                // The filter is cached for the tab even when the list turns out empty.
                searchResultsCache.put(this.query, (ResultFilter) rtspMessage.second);
                if (arrayList.isEmpty()) {
                    activity.updateResultCount(0, 0);
                    activity.showEmptyState(Boolean.TRUE);
                    if (notifyOnEmpty) {
                        Toasty.makeText(activity, activity.getString(R.string.err_no_data_found), 0);
                        return;
                    }
                    return;
                }
                // Passes the list size and the result's number, e.g. 25 items with number 120 give
                // updateResultCount(25, 120).
                activity.updateResultCount(arrayList.size(), rtspMessage.number);
                // The tab name picks the adapter and the click listener's byte: Movies uses 2,
                // Series uses 1, and every other tab gets a channel adapter with 0 plus a
                // ChannelSearchListener; each adapter gets a fresh copy of the list, which its
                // listener shares.
                if ("Movies".equals(this.query)) {
                    ArrayList movies = new ArrayList<>();
                    movies.addAll(arrayList);
                    activity.resultsList.setAdapter(new MovieListAdapter(activity, movies, new SearchResultClickListener(activity, movies, (byte) 2)));
                    activity.showEmptyState(Boolean.FALSE);
                    return;
                } else if ("Series".equals(this.query)) {
                    ArrayList seriesList = new ArrayList<>();
                    seriesList.addAll(arrayList);
                    activity.resultsList.setAdapter(new SeriesAdapter(activity, seriesList, new SearchResultClickListener(activity, seriesList, (byte) 1)));
                    activity.showEmptyState(Boolean.FALSE);
                    return;
                } else {
                    ArrayList channels = new ArrayList<>();
                    channels.addAll(arrayList);
                    ChannelListAdapter channelListAdapter = new ChannelListAdapter(activity, channels, new SearchResultClickListener(activity, channels, (byte) 0));
                    channelListAdapter.searchHost = new ChannelSearchListener(activity);
                    activity.resultsList.setAdapter(channelListAdapter);
                    activity.showEmptyState(Boolean.FALSE);
                    return;
                }
            default:
                SubtitleDelayController subtitleDelayController = (SubtitleDelayController) target;
                String encoding = (String) searchResult;
                SettingsSession settingsSession = new SettingsSession((byte) 7);
                settingsSession.setStreamUrl(this.query);
                CueIndex cueIndex = null;
                settingsSession.setMethod("GET", null);
                AdLoaderFactory adLoaderFactory = new AdLoaderFactory(settingsSession);
                try {
                    HttpClient httpClient = StreamUtils.httpClient;
                    Response execute = new HttpCall(httpClient, adLoaderFactory).execute();
                    try {
                        ResponseBody body = execute.body;
                        // Parsing happens only for a successful response with a body whose
                        // reported length is under 4194304 bytes (4 MiB); otherwise cueIndex stays
                        // null.
                        if (execute.isSuccessful && body != null && body.contentLength() < 4194304L) {
                            // hasCharset ends true only when a content type exists and names a
                            // charset.
                            boolean hasCharset = true;
                            if (body.contentType() != null) {
                                MediaType contentType = body.contentType();
                                if (MediaType.charset(contentType) == null) {
                                    hasCharset = false;
                                }
                            } else {
                                hasCharset = false;
                            }
                            // Without a declared charset the body is decoded with the given encoding
                            if (notifyOnEmpty && !hasCharset) {
                                byte[] bytes = body.bytes();
                                // The raw bytes are converted from the given encoding to UTF-8,
                                // then decoded as UTF-8 before parsing.
                                cueIndex = TimeFormat.parse(new String(LocaleCharsetConverter.convertToUtf8(0, bytes.length, encoding, bytes), StandardCharsets.UTF_8));
                            } else {
                                cueIndex = TimeFormat.parse(body.string());
                            }
                        }
                    } catch (Throwable th) {
                        // The response is closed on failure as well; a failure while closing is
                        // attached as suppressed, so the first error is the one rethrown.
                        try {
                            execute.close();
                        } catch (Throwable suppressed) {
                            th.addSuppressed(suppressed);
                        }
                        throw th;
                    }
                    execute.close();
                } catch (Exception e) {
                }
                // Posted after success and after any caught Exception, so the controller receives
                // an EpgResultUpdate for requestId with a null cueIndex when nothing was parsed.
                subtitleDelayController.mainHandler.post(new EpgResultUpdate(subtitleDelayController, this.requestId, cueIndex, this.query, (byte) 1));
                return;
        }
    }

    /**
     * The PagedResult goes into payload, and requestId is later compared with the activity's
     * searchGeneration.
     */
    public SearchResultsUpdater(SearchActivity searchActivity, int requestId, String query, PagedResult rtspMessage, boolean notifyOnEmpty, long requestTime) {
        this.mode = (byte) 0;
        this.target = searchActivity;
        this.requestId = requestId;
        this.query = query;
        this.payload = rtspMessage;
        this.notifyOnEmpty = notifyOnEmpty;
    }
}
