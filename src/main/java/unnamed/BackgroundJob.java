/*
 * Runs six kinds of background work, chosen by a mode byte: exporting an encrypted downloaded
 * video to the public Downloads folder, saving a single stream URL, loading a movie's cast,
 * building movie or series home sections from cache, preparing launcher data, and sending
 * notification acknowledgements. Each constructor fixes the mode and fills owner, payload and
 * extra with the objects that mode needs. doInBackground fills lists or fields held by the
 * instance, and onPostExecute reads them back to update the owning screen, so one instance carries
 * state from onPreExecute through doInBackground to onPostExecute. Results are a Boolean for the
 * export and the strings "1" or "0" elsewhere. flushAcks picks a batch of queued acknowledgement
 * ids under the notification center's lock before starting a mode 6 job.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.ThemoviedbAPI;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import lantevik.streambox.activity.AddSingleURLActivity;
import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.LauncherActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemCast;
import lantevik.streambox.item.ItemCat;
import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemMovies;
import lantevik.streambox.item.ItemPostHome;
import lantevik.streambox.item.ItemSeries;
import lantevik.streambox.item.ItemSingleURL;
import lantevik.streambox.item.ItemVideoDownload;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BackgroundJob extends BackgroundTask2 {
    // Selects which job this instance runs
    public final byte mode;
    /**
     * Not final because mode 5 replaces it in doInBackground with the launch data that
     * onPostExecute then reads; other modes use it as an input or as a list to fill.
     */
    public Object payload;
    /**
     * Meaning depends on mode: the Activity for export toasts (0), a string (1), the movie id (2),
     * the list to fill (3, 4), a Context (5) or the NotificationCenter (6).
     */
    public final Object extra;
    /**
     * The screen or adapter whose state the job reads and updates, except in mode 6, where it
     * holds the list of acknowledgement ids.
     */
    public final Object owner;

    /**
     * General constructor for modes 0 and 1. For mode 0, owner is a DownloadAdapter, payload an
     * ItemVideoDownload and extra an Activity. For mode 1, payload and extra are the strings
     * passed to ItemSingleURL.
     */
    public BackgroundJob(Object owner, Serializable payload, Object extra, byte mode) {
        super((byte) 0);
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Mode 3: payload collects categories and extra collects movies during doInBackground; both
     * start empty so each run fills fresh lists.
     */
    public BackgroundJob(MoviesFragment fragment) {
        super((byte) 0);
        this.mode = 3;
        this.owner = fragment;
        this.payload = new ArrayList<ItemCat>();
        this.extra = new ArrayList<ItemMovies>();
    }

    /**
     * Mode 4, the series counterpart of mode 3, with the same list layout.
     */
    public BackgroundJob(SeriesFragment fragment) {
        super((byte) 0);
        this.mode = 4;
        this.owner = fragment;
        this.payload = new ArrayList<ItemCat>();
        this.extra = new ArrayList<ItemSeries>();
    }

    /**
     * Mode 5: payload starts null and only becomes non-null if loadLaunchData succeeds.
     */
    public BackgroundJob(LauncherActivity activity, Context context) {
        super((byte) 0);
        this.mode = 5;
        this.owner = activity;
        this.extra = context;
        this.payload = null;
    }

    /**
     * Mode 2: the movie id is kept in extra, and payload is the list of cast entries that
     * doInBackground fills.
     */
    public BackgroundJob(DetailsMovieActivity activity, String movieId) {
        super((byte) 0);
        this.mode = 2;
        this.owner = activity;
        this.extra = movieId;
        this.payload = new ArrayList<ItemCast>();
    }

    @Override
    public final void onPostExecute(Object moduleResult) {
        final byte mode = this.mode;
        final Object extra = this.extra;
        final Object owner = this.owner;
        switch (mode) {
            case 0: {
                final DownloadAdapter adapter = (DownloadAdapter) owner;
                // Boolean.TRUE.equals treats null or any non-Boolean result as a failed export.
                if (Boolean.TRUE.equals(moduleResult)) {
                    Toasty.makeText((Activity) extra, adapter.context.getString(R.string.export_success), 1);
                } else {
                    Toasty.makeText((Activity) extra, adapter.context.getString(R.string.export_video_failed), 0);
                }
            } return;
            case 1: {
                final AddSingleURLActivity activity = (AddSingleURLActivity) owner;
                // Stops before touching the dialog or views once the activity is finishing.
                if (activity.isFinishing()) {
                    return;
                }
                activity.progressDialog.dismiss();
                if ("1".equals(moduleResult)) {
                    activity.preferences.setLoginType("single_stream");
                    // On success the login type is stored first, then ActivityDelayedAction runs
                    // 500 ms later on the main looper.
                    new Handler(Looper.getMainLooper()).postDelayed(new ActivityDelayedAction(activity, (byte) 1), 500);
                } else {
                    // Reverses the showProgress(false) call made in onPreExecute before showing
                    // the invalid-file toast.
                    activity.showProgress(true);
                    Toasty.makeText(activity, activity.getString(R.string.err_file_invalid), 0);
                }
            } return;
            case 2: {
                final DetailsMovieActivity activity = (DetailsMovieActivity) owner;
                if (activity.isFinishing()) {
                    return;
                }
                activity.findViewById(R.id.pb_cast).setVisibility(View.GONE);
                // On "0" only the progress bar is hidden; the cast heading stays visible from
                // onPreExecute and the list stays GONE.
                if ("1".equals(moduleResult)) {
                    final ArrayList arrayListCast = (ArrayList) this.payload;
                    int flag = DetailsMovieActivity.DEFAULT_FLAG;
                    // The list is shown only when at least one cast entry was parsed; otherwise
                    // the heading is hidden and rv_cast stays GONE from onPreExecute.
                    if (!arrayListCast.isEmpty()) {
                        final RecyclerView rv_cast = activity.findViewById(R.id.rv_cast);
                        // Orientation 0 is LinearLayoutManager.HORIZONTAL, giving a
                        // sideways-scrolling cast row.
                        rv_cast.setLayoutManager(new LinearLayoutManager(activity, 0, false));
                        rv_cast.setItemAnimator(new ListItemAnimator());
                        rv_cast.setAdapter(new HomeAdapter(arrayListCast, new MultiTaskAdapter(activity, arrayListCast, (byte) 12), (byte) 2));
                        activity.findViewById(R.id.tv_top_cast).setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.rv_cast).setVisibility(View.VISIBLE);
                    } else {
                        activity.findViewById(R.id.tv_top_cast).setVisibility(View.GONE);
                    }
                }
            } return;
            case 3: {
                final MoviesFragment fragment = (MoviesFragment) owner;
                // Does nothing once fragment.c() returns null.
                if (fragment.c() == null) {
                    return;
                }
                if ("1".equals(moduleResult)) {
                    fragment.displayPosts();
                } else {
                    // On failure the progress bar is hidden and the "date_movies" preference entry
                    // is cleared before the error toast.
                    fragment.progressBar.setVisibility(View.GONE);
                    fragment.prefs.clearString("date_movies");
                    Toasty.makeText(fragment.c(), fragment.k(R.string.err_no_data_found), 0);
                }
            } return;
            case 4: {
                final SeriesFragment fragment = (SeriesFragment) owner;
                if (fragment.c() == null) {
                    return;
                }
                // Same handling as the movies case, plus isLoaded, which records whether this load
                // succeeded.
                if ("1".equals(moduleResult)) {
                    fragment.displayPosts();
                    fragment.isLoaded = true;
                } else {
                    fragment.isLoaded = false;
                    fragment.progressBar.setVisibility(View.GONE);
                    fragment.prefs.clearString("date_series");
                    Toasty.makeText(fragment.c(), fragment.k(R.string.err_no_data_found), 0);
                }
            } return;
            case 5: {
                LauncherActivity activity = (LauncherActivity) owner;
                // The splash progress is hidden before the finishing check, so it is hidden even
                // when the activity is closing.
                activity.splashProgress.setVisibility(View.GONE);
                if (activity.isFinishing()) {
                    return;
                }
                Intent intent = null;
                // Null when loadLaunchData threw, because doInBackground then leaves payload at
                // its initial null.
                LiveStreamResult lives = (LiveStreamResult) payload;
                if (lives != null) {
                    int position = lives.index;
                    int type = lives.status;
                    // Status 2 with a non-negative index opens the live player at that index;
                    // status 1 opens the live TV list; anything else opens nothing extra. For
                    // example, status 2 with index -1 starts no activity.
                    if (type == 2 && position >= 0) {
                        ArrayList<ItemChannel> arrayListC = new ArrayList<>();
                        for (ChannelHolder js : (List<ChannelHolder>) lives.items) {
                            arrayListC.add(js.channel);
                        }
                        // The play position is stored before the shared live list is cleared and
                        // replaced with the channels unwrapped from each ChannelHolder.
                        Callback.setPlayPosLive(position);
                        if (!Callback.getArrayListLive().isEmpty()) {
                            Callback.getArrayListLive().clear();
                        }
                        Callback.setArrayListLive(arrayListC);
                        intent = new Intent(activity, ExoPlayerLiveActivity.class);
                    } else if (type == 1) {
                        intent = new Intent(activity, LiveTvActivity.class);
                        intent.putExtra("pageType", "online");
                    }
                }
                // openHome is called in every case, before any chosen screen is started.
                ThemeUtils.openHome(activity);
                if (intent != null) {
                    // A failure to start the chosen screen is swallowed, so only the openHome call
                    // takes effect.
                    try {
                        activity.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            } return;
            // Mode 6: hands the batch back to the notification center with true only when the
            // server reply was "1".
            default: {
                ((NotificationCenter) extra).acknowledge((ArrayList<String>) owner, "1".equals(moduleResult));
            }
        }
    }

    @Override
    public final void onPreExecute() {
        final byte mode = this.mode;
        final Object owner = this.owner;
        switch (mode) {
            case 1: {
                final AddSingleURLActivity activity = (AddSingleURLActivity) owner;
                int flag = AddSingleURLActivity.DEFAULT_FLAG;
                activity.showProgress(false);
                activity.progressDialog.show();
            } break;
            case 2: {
                final DetailsMovieActivity activity = (DetailsMovieActivity) owner;
                // Shows the heading and spinner and hides the list until onPostExecute decides
                // what to show.
                activity.findViewById(R.id.tv_top_cast).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.pb_cast).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.rv_cast).setVisibility(View.GONE);
            } break;
            case 3:
                ((MoviesFragment) owner).progressBar.setVisibility(View.VISIBLE);
                break;
            case 4:
                ((SeriesFragment) owner).progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final Object doInBackground() {
        byte mode = this.mode;
        Object extra = this.extra;
        Object owner = this.owner;
        switch(mode) {
            case 0:
                // Reuses a shared MediaDownloader, creating it on first use; its context and dao
                // are overwritten on every export.
                MediaDownloader downloader = MediaDownloader.instance;
                if (downloader == null) {
                    downloader = new MediaDownloader();
                    MediaDownloader.instance = downloader;
                }
                Context context = ((DownloadAdapter)owner).context;
                downloader.context = context.getApplicationContext();
                downloader.dao = new LocalDatabase(context.getApplicationContext());
                ItemVideoDownload itemVideoDownload = (ItemVideoDownload) payload;
                String fileURL = itemVideoDownload.getVideoURL();
                String name = itemVideoDownload.getName();
                String containerExtension = itemVideoDownload.getContainerExtension();
                File file;
                // A missing context, path or name fails the export before any file is opened.
                if (downloader.context == null || fileURL == null || name == null) {
                    return false;
                }
                try {
                    file = new File(fileURL);
                    if (!file.exists()) {
                        return false;
                    }

                    IvParameterSpec ivParameterSpecLocale;
                    // The header IV is read through its own stream, which is closed before
                    // decryption opens a fresh stream from the start of the file.
                    try (FileInputStream fileInputStream = new FileInputStream(file)) {
                        ivParameterSpecLocale = MediaDownloader.readHeaderIv(fileInputStream);
                    }
                    // A found header means the file starts with a header that must be skipped.
                    // Without one, a fixed IV is used and the whole file is treated as ciphertext.
                    boolean strLocale = ivParameterSpecLocale != null;
                    // CTR mode with no padding decrypts byte for byte, so the output is exactly as
                    // long as the ciphertext read.
                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    SecretKeySpec secretKeySpecLocale = new SecretKeySpec("KEY_PLACEHOLDER_".getBytes(), "AES");
                    ivParameterSpecLocale = strLocale ? ivParameterSpecLocale : new IvParameterSpec("nstencryptiv1234".getBytes());
                    cipher.init(Cipher.DECRYPT_MODE, secretKeySpecLocale, ivParameterSpecLocale);

                    // Each of \ / : * ? " < > | becomes an underscore, for example "A/B: C"
                    // becomes "A_B_ C"; the result is trimmed before the extension is appended.
                    String sanitizedName = name.replaceAll("[\\\\/:*?\"<>|]", "_");
                    String fileExtension = StreamUtils.toFileExtension(containerExtension);
                    String fileName = sanitizedName.trim() + fileExtension;
                    OutputStream outputStream = null;

                    // Below Android 10 the file is written straight into the public Downloads
                    // directory; from Android 10 on it is created through MediaStore instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        // If the directory is missing and cannot be created, the export fails.
                        if (!downloadsDir.exists()) {
                            if (!downloadsDir.mkdirs()) {
                                return false;
                            }
                        }

                        File outputFile = new File(downloadsDir, fileName);
                        outputStream = new FileOutputStream(outputFile);


                    } else {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                        // The MIME type defaults to video/mp4, and the extension is matched in
                        // lower case, so "MKV" maps to Matroska while an unknown extension keeps
                        // mp4.
                        String mimeType = "video/mp4";
                        if (containerExtension != null) {
                            switch (containerExtension.toLowerCase()) {
                                case "mkv" -> mimeType = "video/x-matroska";
                                case "mov" -> mimeType = "video/quicktime";
                                case "wmv" -> mimeType = "video/x-ms-wmv";
                                case "flv" -> mimeType = "video/x-flv";
                                case "webm" -> mimeType = "video/webm";
                                case "ts" -> mimeType = "video/mp2t";
                                case "avi" -> mimeType = "video/x-msvideo";
                                case "m3u8" -> mimeType = "application/x-mpegURL";
                            }
                        }
                        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                        // RELATIVE_PATH places the new MediaStore entry in the Downloads
                        // collection folder.
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);

                        Uri fileUri = downloader.context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);

                        // A null Uri means no entry was created, so there is nothing to write to.
                        if (fileUri == null) {
                            return false;
                        }
                        outputStream = downloader.context.getContentResolver().openOutputStream(fileUri);
                    }

                    // openOutputStream can return null, which also fails the export.
                    if (outputStream == null) return false;


                    // The nested try-with-resources blocks close the output, cipher and file
                    // streams in reverse order, even when copying throws.
                    try (InputStream originalInputStream = new BufferedInputStream(new FileInputStream(file))) {
                        try (CipherInputStream cipherInputStream = new CipherInputStream(originalInputStream, cipher)) {
                            try (OutputStream bufferedOutputStream = new BufferedOutputStream(outputStream)) {

                                // Skip the header that carried the IV before decrypting
                                if (strLocale) {
                                    // The header is skipped on the raw stream under the
                                    // CipherInputStream, before any decrypted read, so header
                                    // bytes never pass through the cipher and the CTR counter
                                    // starts at the first ciphertext byte.
                                    long bytesToSkip = MediaDownloader.headerSize;
                                    while (bytesToSkip > 0) {
                                        // When skip makes no progress, one byte is read to move
                                        // forward, and end of file stops the loop, so a file
                                        // shorter than the header cannot loop forever.
                                        long skipped = originalInputStream.skip(bytesToSkip);
                                        if (skipped <= 0) {
                                            if (originalInputStream.read() == -1) {
                                                break;
                                            }
                                            skipped = 1;
                                        }
                                        bytesToSkip -= skipped;
                                    }
                                }

                                // Copies decrypted data in 2048-byte chunks until the
                                // CipherInputStream reports end of stream.
                                byte[] buffer = new byte[2048];
                                int bytesRead;
                                while ((bytesRead = cipherInputStream.read(buffer)) != -1) {
                                    bufferedOutputStream.write(buffer, 0, bytesRead);
                                }
                                bufferedOutputStream.flush();
                            }
                        }
                    }

                    // True only after the full copy and flush; any exception along the way falls
                    // through to false.
                    return true;

                } catch (Exception e) {
                }
                return false;
            case 1:
                try {
                    // Stores the URL entry with an empty first field; any database exception turns
                    // into "0".
                    ItemSingleURL itemSingleURL = new ItemSingleURL("", (String) payload, (String) extra);
                    ((AddSingleURLActivity) owner).database.addSingleUrl(itemSingleURL);
                    return "1";
                } catch (Exception e) {
                }
                return "0";
            case 2:
                try {
                    String movieId = (String) extra;
                    // The TMDB key comes from shared preferences, and an empty string is used when
                    // none is stored.
                    String tmdbKey = ((SharedPreferences)((DetailsMovieActivity) owner).spHelper.sharedPreferences).getString("tmdb_key", "");
                    // With a null movie id the JSON text is empty, so the JSONObject constructor
                    // throws and the branch returns "0".
                    String json = movieId != null && tmdbKey != null
                            ? StreamUtils.fetchJsonWithBearer(ThemoviedbAPI.getMovieCredits(movieId), tmdbKey) : "";
                    // A reply without a "cast" array also throws and returns "0". Entries added
                    // before a failure stay in payload, but onPostExecute only shows them on "1".
                    JSONArray castArray = new JSONObject(json).getJSONArray("cast");
                    for (int j = 0; j < castArray.length(); j++) {
                        JSONObject object = castArray.getJSONObject(j);
                        String actorId = object.getString("id");
                        String actorName = object.getString("name");
                        // An empty profile_path is stored as the text "null"; otherwise spaces are
                        // replaced with %20 so the path can be used in a URL.
                        String posterPath = object.getString("profile_path").isEmpty() ? "null" : object.getString("profile_path").replace(" ", "%20");
                        ItemCast itemCast = new ItemCast(actorId, actorName, posterPath);
                        ((ArrayList<ItemCast>) payload).add(itemCast);
                    }
                    return "1";
                } catch (Exception e) {
                }
                return "0";
            case 3:
                ArrayList arrayListCat = (ArrayList<ItemCat>) payload;
                ArrayList arrayListMovies = (ArrayList<ItemMovies>) extra;
                MoviesFragment fragment = (MoviesFragment) owner;
                try {
                    CachePolicy cachePolicy = fragment.cachePolicy;
                    ArrayList homePosts = fragment.homePosts;
                    // Categories come from the cache after applying the filter_movie and
                    // hidden_movie id sets.
                    arrayListCat.addAll(cachePolicy.getCategories("json_movie_cat", fragment.settings.loadFilterIds("filter_movie"), fragment.settings.loadFilterIds("hidden_movie")));
                    // A set of the kept category ids lets each cached movie be checked in constant
                    // time; movies whose category was filtered out are dropped.
                    HashSet hashSet = new HashSet();
                    int size = arrayListCat.size();
                    for (int i = 0; i < size; i++) {
                        hashSet.add(((ItemCat) arrayListCat.get(i)).getId());
                    }
                    for (ItemMovies itemMovies : fragment.cachePolicy.getMovies()) {
                        if (hashSet.contains(itemMovies.getCatID())) {
                            arrayListMovies.add(itemMovies);
                        }
                    }
                    if (!arrayListMovies.isEmpty()) {
                        // Sorting with comparator mode 18 and then reversing puts the list in the
                        // opposite of that comparator's order.
                        Collections.sort(arrayListMovies, new ItemComparator((byte) 18));
                        Collections.reverse(arrayListMovies);
                    }
                    // Both lists must be non-empty; otherwise the branch returns "0" even though
                    // nothing threw.
                    if (!arrayListCat.isEmpty() && !arrayListMovies.isEmpty()) {
                        try {
                            ItemPostHome itemPostHome = new ItemPostHome("0", "slider", "slider");
                            ArrayList sliderMovies = new ArrayList();
                            // The slider takes the first two movies of the reversed list, or one
                            // if only one exists.
                            for (int i2 = 0; i2 < Math.min(2, arrayListMovies.size()); i2++) {
                                sliderMovies.add((ItemMovies) arrayListMovies.get(i2));
                            }
                            itemPostHome.setArrayListMovies(sliderMovies);
                            homePosts.add(itemPostHome);
                        } catch (Exception e) {
                        }
                        // Sections are built even if building the slider failed, because that
                        // failure is caught separately.
                        MoviesFragment.buildSections(arrayListCat, homePosts, arrayListMovies);
                        if (!homePosts.isEmpty()) {
                            // Five home sections per page
                            int end = Math.min(((fragment.page - 1) * 5) + 5, homePosts.size());
                            // For page 2 with 12 posts, start is 5 and end is min(10, 12) = 10, so
                            // posts 5 to 9 are added. If start is past the end, nothing is added
                            // but the result is still "1".
                            for (int i3 = (fragment.page - 1) * 5; i3 < end; i3++) {
                                fragment.pagePosts.add((ItemPostHome) homePosts.get(i3));
                            }
                        }
                        return "1";
                    }
                } catch (Exception e2) {
                }
                return "0";
            case 4:
                // Same steps as the movies case, using the series cache keys, the filter_series
                // and hidden_series sets, and comparator mode 19.
                ArrayList arrayListCat2 = (ArrayList<ItemCat>) payload;
                ArrayList arrayListSries = (ArrayList<ItemSeries>) extra;
                SeriesFragment fragment2 = (SeriesFragment) owner;
                try {
                    CachePolicy cachePolicy2 = fragment2.cachePolicy;
                    ArrayList homePosts = fragment2.homePosts;
                    arrayListCat2.addAll(cachePolicy2.getCategories("json_series_cat", fragment2.settings.loadFilterIds("filter_series"), fragment2.settings.loadFilterIds("hidden_series")));
                    HashSet hashSet2 = new HashSet();
                    int size2 = arrayListCat2.size();
                    for (int i4 = 0; i4 < size2; i4++) {
                        hashSet2.add(((ItemCat) arrayListCat2.get(i4)).getId());
                    }
                    for (ItemSeries itemSeries : fragment2.cachePolicy.getSeries()) {
                        if (hashSet2.contains(itemSeries.getCatID())) {
                            arrayListSries.add(itemSeries);
                        }
                    }
                    if (!arrayListSries.isEmpty()) {
                        Collections.sort(arrayListSries, new ItemComparator((byte) 19));
                        Collections.reverse(arrayListSries);
                    }
                    if (!arrayListCat2.isEmpty() && !arrayListSries.isEmpty()) {
                        try {
                            ItemPostHome itemPostHome2 = new ItemPostHome("0", "slider", "slider");
                            ArrayList sliderSeries = new ArrayList();
                            for (int i5 = 0; i5 < Math.min(2, arrayListSries.size()); i5++) {
                                sliderSeries.add((ItemSeries) arrayListSries.get(i5));
                            }
                            itemPostHome2.setArrayListSeries(sliderSeries);
                            homePosts.add(itemPostHome2);
                        } catch (Exception e) {
                        }
                        SeriesFragment.buildSections(arrayListCat2, homePosts, arrayListSries);
                        if (!homePosts.isEmpty()) {
                            // Five home sections per page
                            int end = Math.min(((fragment2.page - 1) * 5) + 5, homePosts.size());
                            // Takes the same five-post window as the movies case, for example
                            // posts 10 and 11 on page 3 when 12 exist.
                            for (int i6 = (fragment2.page - 1) * 5; i6 < end; i6++) {
                                fragment2.pagePosts.add((ItemPostHome) homePosts.get(i6));
                            }
                        }
                        return "1";
                    }
                } catch (Exception e3) {
                }
                return "0";
            case 5:
                try {
                    // Any failure leaves payload null, which onPostExecute treats as having no
                    // screen to open; the result is "1" either way.
                    payload = LauncherActivity.loadLaunchData((Context) extra);
                } catch (Exception e) {
                }
                return "1";
            default:
                // Mode 6 layout, set by its constructor: payload is the application context and
                // owner is the list of ids to acknowledge.
                Context appContext = (Context) payload;
                ArrayList ackIds = (ArrayList<String>) owner;
                try {
                    // Sends the acknowledgement request built by buildAckRequest, wrapped by
                    // ApiClient.wrapRequest; an empty reply counts as failure.
                    String response = StreamUtils.request(
                            "https://backend.example/api",
                            ApiClient.wrapRequest(BackgroundJob.buildAckRequest(appContext.getPackageName(), DeviceUtils.getDeviceID(appContext), ackIds))
                    );

                    if (response.isEmpty()) {
                        return "0";
                    }
                    // Success requires a top-level object whose "LANTEVIK_APP" member is either an
                    // object, or an array whose first element is an object, with a "success"
                    // member whose f() value is "1". For example,
                    // {"LANTEVIK_APP":[{"success":"1"}]} returns "1".
                    JsonElement element = JsonParser.parse(response);
                    if (element instanceof JsonObject) {
                        element = element.getAsJsonObject().get("LANTEVIK_APP");
                    } else {
                        element = null;
                    }
                    if (element != null && (element instanceof JsonArray)) {
                        JsonArray arr = (JsonArray) element;
                        // With an empty array, element stays the array, fails the object check and
                        // gives "0".
                        if (arr.v.size() > 0) {
                            element = (JsonElement) arr.v.get(0);
                        }
                    }
                    if (element != null && (element instanceof JsonObject)) {
                        JsonObject object = element.getAsJsonObject();
                        if (object.members.containsKey("success") && "1".equals(object.get("success").f())) {
                            return "1";
                        }
                    }
                } catch (Exception e) {
                }
                return "0";
        }
    }

    /**
     * Builds the acknowledgement body from fixed helper and platform fields, the application id,
     * the device id (empty when null) and the ids under "ev".
     */
    public static JsonObject buildAckRequest(String str, String str2, ArrayList arrayList) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.putString("helper_name", "notif_ack");
        jsonObject.putString("application_id", str);
        jsonObject.putString("platform", "android");
        jsonObject.putString("device_id", str2 != null ? str2 : "");
        StringBuilder sb = new StringBuilder();
        // Joins the ids with commas and no trailing comma: ["a","b","c"] gives "a,b,c", and an
        // empty list gives "". Each element is cast to CharSequence.
        Iterator it = arrayList.iterator();
        if (it.hasNext()) {
            while (true) {
                sb.append((CharSequence) it.next());
                if (it.hasNext()) {
                    sb.append(",");
                } else {
                    break;
                }
            }
        }
        jsonObject.putString("ev", sb.toString());
        return jsonObject;
    }

    /**
     * Sends at most one batch of queued acknowledgements. The queue is checked, throttled and
     * copied under the center's lock, and the network work runs in a mode 6 job.
     */
    public static void flushAcks(Context context, boolean force) {
        NotificationCenter center = NotificationCenter.instance;
        // Does nothing without a context or an existing NotificationCenter instance.
        if (context == null || center == null) return;
        ArrayList<String> chunkIds = null;
        synchronized (center) {
            // Queue state is loaded inside the lock so the checks below see current values.
            center.load();
            // Skips when nothing is queued, a sync is already pending, or in-app notifications are
            // off.
            if (center.ackQueue.isEmpty() || center.syncPending || !center.isInAppEnabled()) return;
            // A lastSyncTime of 0 disables the throttle. Otherwise, with a last sync at 1,000,000
            // ms and now at 1,200,000 ms, the 200,000 ms gap is under 300,000, so an unforced call
            // returns.
            long nowMs = center.nowMillis();
            // Unless forced, sync at most once every five minutes
            if (!force && center.lastSyncTime > 0 && nowMs - center.lastSyncTime < 300000L) return;
            // The pending flag and sync time are set inside the same lock, so a concurrent call
            // sees the pending sync and returns. Every later path hands the batch to acknowledge,
            // either directly or through mode 6's onPostExecute.
            center.syncPending = true;
            // The first min(50, size) ids are copied into a new list so the batch stays fixed
            // after the lock is released. With 120 queued, ids 0 to 49 go in this request.
            center.lastSyncTime = nowMs;
            // Send at most 50 queued acknowledgements per request
            chunkIds = new ArrayList<>(center.ackQueue.subList(0, Math.min(50, center.ackQueue.size())));
        }
        if (chunkIds == null) return;
        if (chunkIds.isEmpty()) {
            center.acknowledge(chunkIds, false);
            return;
        }
        try {
            // If starting the job throws, the batch is reported as failed straight away.
            new BackgroundJob(context, center, chunkIds).execute();
        } catch (Exception ignored) {
            center.acknowledge(chunkIds, false);
        }
    }

    /**
     * Mode 6 keeps the application context, not the passed context, in payload; the center goes in
     * extra and the ids in owner, the layout doInBackground and onPostExecute read.
     */
    public BackgroundJob(Context context, NotificationCenter center, ArrayList<String> batch) {
        super((byte) 0);
        this.mode = 6;
        this.payload = context.getApplicationContext();
        this.extra = center;
        this.owner = batch;
    }
}
