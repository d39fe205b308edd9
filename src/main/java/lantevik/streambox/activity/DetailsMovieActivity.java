/*
 * A movie's detail screen. onCreate reads the stream id, name, icon and rating from the intent,
 * binds the views and calls loadMovieInfo, which sends get_vod_info through DataLoaderTask with
 * the session credentials; a DispatchListener bound to this activity receives the reply. setPlay,
 * setFavorite, setTrailer and loadRecommended wire parts of the page, and hideProgress swaps the
 * shimmer for the content. onDownload builds the movie's stream URL and starts a download once
 * storage access allows it.
 */
package lantevik.streambox.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.PlayerAPI;
import androidx.nemosofts.utils.YouTubeUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import lantevik.streambox.item.ItemInfoMovies;
import lantevik.streambox.item.ItemMovies;
import lantevik.streambox.item.ItemMoviesData;
import lantevik.streambox.item.ItemVideoDownload;

import unnamed.ActionDispatcher;
import unnamed.ActivityHelper;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.CachePolicy;
import unnamed.DataLoaderTask;
import unnamed.DispatchListener;
import unnamed.DownloadCallback;
import unnamed.HomeItem;
import unnamed.InsetsListener;
import unnamed.LocalDatabase;
import unnamed.RailAdapter;
import unnamed.ResultLauncher;
import unnamed.SPHelper;
import unnamed.StreamUtils;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

/** A movie's page: VOD info from the server, play, trailer, favourite, download, cast and more of its category. */
public class DetailsMovieActivity extends BaseActivity implements DownloadCallback {

    public static final int DEFAULT_FLAG = 0;
    public static final int STATE = 0;

    // Storage permission for a download below API 33; granted -> the download button is pressed again.
    public final ResultLauncher permissionLauncher = registerForResult(
            (ActivityResultCallback<Object>) granted -> new ActionDispatcher(this, (byte) 10).onResult(granted),
            new ThemeApplier((byte) 2));

    /**
     * Defaults used when an extra is missing. The intent's icon goes to the player, favourites and
     * download, and its rating goes to the player and favourites, rather than the server's values.
     */
    public String streamId = "", movieName = "", movieImage = "", movieRating = "0";
    public int retryCount = 1;
    public int bgResource;

    /**
     * spHelper.session supplies the server URL and the credentials for both the info request and
     * the download URL.
     */
    public SPHelper spHelper;
    public LocalDatabase dbHelper;
    public ProgressDialog progressDialog;
    /**
     * Null until the get_vod_info reply is handled. setTrailer and onDownload dereference them, so
     * the reply must be handled before those run.
     */
    public ItemInfoMovies itemMovie;
    public ItemMoviesData itemData;

    public View contentView;
    public FrameLayout shimmerLayout;
    public ImageView ivPoster, ivFav, ivDownload, ivStar1, ivStar2, ivStar3, ivStar4, ivStar5;
    public TextView tvTitle, tvDirector, tvRelease, tvGenre, tvDuration, tvPlot;

    @Override
    public int getLayoutId() {
        return R.layout.activity_details_movie;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new InsetsListener((byte) 3));
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);

        Intent intent = getIntent();
        if (intent.hasExtra("stream_id")) streamId = intent.getStringExtra("stream_id");
        if (intent.hasExtra("stream_name")) movieName = intent.getStringExtra("stream_name");
        if (intent.hasExtra("stream_icon")) movieImage = intent.getStringExtra("stream_icon");
        if (intent.hasExtra("stream_rating")) movieRating = intent.getStringExtra("stream_rating");

        bgResource = ThemeUtils.getBackgroundResource(this);
        findViewById(R.id.theme_bg).setBackgroundResource(bgResource);
        findViewById(R.id.iv_back_page).setOnClickListener(v -> finish());
        // Hidden on TV boxes, where the system back key remains.
        if (DeviceUtils.isTvBox(this)) findViewById(R.id.iv_back_page).setVisibility(View.GONE);

        spHelper = new SPHelper(this);
        dbHelper = new LocalDatabase(this);
        progressDialog = new ProgressDialog(this);

        contentView = findViewById(R.id.ll_content);
        shimmerLayout = findViewById(R.id.fl_shimmer);
        ivPoster = findViewById(R.id.iv_poster);
        ivFav = findViewById(R.id.iv_fav);
        ivDownload = findViewById(R.id.iv_download);
        ivStar1 = findViewById(R.id.iv_star_1);
        ivStar2 = findViewById(R.id.iv_star_2);
        ivStar3 = findViewById(R.id.iv_star_3);
        ivStar4 = findViewById(R.id.iv_star_4);
        ivStar5 = findViewById(R.id.iv_star_5);
        tvTitle = findViewById(R.id.tv_title);
        tvDirector = findViewById(R.id.tv_director);
        tvRelease = findViewById(R.id.tv_release);
        tvGenre = findViewById(R.id.tv_genre);
        tvDuration = findViewById(R.id.tv_duration);
        tvPlot = findViewById(R.id.tv_plot);
        // Shows the intent's name at once; the play and download paths use itemMovie's name from
        // the server instead.
        tvTitle.setText(movieName);

        // Called last, once every view field above is bound.
        loadMovieInfo();
    }

    /** XC get_vod_info for this movie; the DispatchListener fills the page. */
    public void loadMovieInfo() {
        // Only vod_id identifies the movie; the credentials are read from the session at the
        // moment of the call.
        new DataLoaderTask(this, new DispatchListener(this, (byte) 12),
                StreamUtils.buildActionForm("get_vod_info", "vod_id", streamId,
                        spHelper.session.getUsername(), spHelper.session.getPassword())).execute();
    }

    public void hideProgress() {
        // The shimmer children are removed, so their draw loop stops requesting frames, and the
        // content takes their place.
        if (progressDialog.isShowing()) progressDialog.dismiss();
        shimmerLayout.removeAllViews();
        shimmerLayout.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    public void setPlay() {
        findViewById(R.id.ll_play_movie).setOnClickListener(v -> {
            // The check runs at click time: before the info reply arrives, a toast shows instead
            // of the player.
            if (itemData == null) {
                Toast.makeText(this, R.string.err_no_data_found, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, ExoPlayerActivity.class);
            intent.putExtra("player_type", "movie");
            // Resume mode plus the container extension and subtitle JSON from the reply; the
            // poster and rating come from the intent.
            intent.putExtra("start_mode", "resume");
            intent.putExtra("movie_id", streamId);
            intent.putExtra("movie_title", itemMovie.getName());
            intent.putExtra("movie_container", itemData.getContainerExtension());
            intent.putExtra("movie_rating", movieRating);
            intent.putExtra("movie_poster", movieImage);
            intent.putExtra("subtitles_json", itemData.getSubtitlesJson());
            startActivity(intent);
        });
    }

    public void setFavorite() {
        ivFav.setOnClickListener(v -> {
            // The stored favourite state, not the icon, chooses the branch, and the icon is set to
            // match after each change.
            if (dbHelper.checkFav("fav_movie", streamId)) {
                dbHelper.removeMovieFavorite(streamId);
                ivFav.setImageResource(R.drawable.ic_favorite_border);
            } else {
                // Stored with the intent's name, icon and rating rather than the server's values.
                dbHelper.addMovie("fav_movie", new ItemMovies(movieName, streamId, movieImage, movieRating, "", ""), 0);
                ivFav.setImageResource(R.drawable.ic_favorite);
            }
        });
    }

    /** The trailer button, and the TMDB image gallery when the movie has a TMDB id. */
    public void setTrailer() {
        View gallery = findViewById(R.id.ll_gallery);
        // An empty TMDB id hides the gallery entry; otherwise the gallery opens with that id and
        // the movie name.
        gallery.setVisibility(itemMovie.getTmdbID().isEmpty() ? View.GONE : View.VISIBLE);
        gallery.setOnClickListener(v -> startActivity(new Intent(this, GalleryActivity.class)
                .putExtra("tmdb_id", itemMovie.getTmdbID()).putExtra("stream_name", itemMovie.getName())));
        findViewById(R.id.ll_play_trailer).setOnClickListener(v -> {
            String trailer = itemMovie.getYoutubeTrailer();
            // A value holding an https link is cut down to its 11-character id, and anything else
            // is taken as the id itself, so both forms end in one watch link.
            String id = trailer.contains("https://") ? YouTubeUtils.getVideoId(trailer) : trailer;
            // ACTION_VIEW leaves the choice of app or browser to the system.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + id)));
        });
    }

    /** More movies of this movie's category from the stored catalog. */
    public void loadRecommended() {
        CachePolicy catalog = new CachePolicy(this);
        // Looks up this one id; the second entry of its info array is what getMovies is asked for.
        String[] info = catalog.loadSeekInfo(new HashSet<>(Collections.singletonList(streamId))).get(streamId);
        ArrayList<HomeItem> items = new ArrayList<>();
        // With no stored info the list stays empty, and both the heading and the rail are hidden.
        if (info != null) {
            for (ItemMovies movie : catalog.getMovies(info[1])) {
                // Stops at 20 items, and skips this movie itself so it never appears in its own
                // rail.
                if (items.size() == 20) break;
                if (!movie.getStreamID().equals(streamId)) {
                    items.add(new HomeItem(1, movie.getStreamID(), movie.getName(), "", movie.getStreamIcon(), movie.getRating(), 0, null));
                }
            }
        }
        RecyclerView rv = findViewById(R.id.rv_recommended);
        findViewById(R.id.tv_recommended).setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        rv.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RailAdapter adapter = new RailAdapter(this, null);
        rv.setAdapter(adapter);
        adapter.setItems(items);
    }

    @Override
    public void onDownload() {
        // Below API 33, writing to shared storage needs WRITE_EXTERNAL_STORAGE; from 33 on the
        // check is skipped and the download starts directly.
        if (Build.VERSION.SDK_INT < 33 && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return;
        }
        // The credentials go into the path and the container extension follows a dot, for example
        // server + movie/user/pass/42.mkv. itemData must be set before this runs.
        String url = PlayerAPI.getMovieURL(spHelper.session.getServerUrl(""), spHelper.session.getUsername(),
                spHelper.session.getPassword(), streamId, itemData.getContainerExtension());
        // The title comes from the server reply and the poster from the intent; the extension is
        // passed separately as well as inside the URL.
        new ApiClient(this, (byte) 2).startDownload("download_movie",
                new ItemVideoDownload(itemMovie.getName(), streamId, movieImage, url, itemData.getContainerExtension()));
    }

    @Override
    public void onDestroy() {
        // Cancelled first so the dialog's window does not outlive the activity's window.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.cancel();
        super.onDestroy();
    }
}
