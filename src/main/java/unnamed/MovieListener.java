/*
 * Serves the movie screen's click, unlock, activity-result and interstitial callbacks, switching
 * on kind. Taps on movies pass the content lock before anything opens. Opening either plays a
 * playlist stream directly or shows the movie's details.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.interfaces.InterAdListener;
import lantevik.streambox.item.ItemMovies;

/**
 * The movie list's listeners. Kind 0: a category tap; 1: a movie tap; 2: the continue-watching
 * adapter's link back to the screen; 4: the parental unlock of a category; 5: the category filter's
 * result; 6: the movie opens once the interstitial is done.
 */
public final class MovieListener implements ItemClickListener, ClickHandler2, UnlockCallback, ActivityResultListener, InterAdListener {
    public final MovieActivity activity;
    public final byte kind;

    public MovieListener(MovieActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        MovieActivity a = activity;
        if (kind == 0) {
            // Tapping the category already selected does nothing, so its list is not reloaded
            // needlessly.
            if (a.selectedCat != position) a.selectCategory(position);
            return;
        }
        // Movie taps outside the current list's bounds are dropped rather than throwing.
        if (position < 0 || position >= a.movieList.size()) return;
        ItemMovies movie = (ItemMovies) a.movieList.get(position);
        // The lock check gets the movie's category, stream ID and name; the DispatchRunnable runs
        // only when access is allowed.
        ContentLockHelper.runIfUnlocked(a, 2, movie.getCatID(), movie.getStreamID(), movie.getName(),
                new DispatchRunnable(a, position, (byte) 7));
    }

    @Override
    public void onUnlocked(int position) {
        // Posting to the main handler puts the first-page load on the UI thread, whatever thread
        // reported the unlock.
        activity.mainHandler.post(new MovieRunnable(activity, (byte) 1));
    }

    @Override
    public void onActivityResult(Object result) {
        // Only an OK result rebuilds the activity, so a cancelled filter leaves the screen as it
        // was.
        if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            activity.recreate();
        }
    }

    @Override
    public void onClick(int position, String type) {
        MovieActivity a = activity;
        // The bounds check guards against a position that went stale after the list changed.
        if (position < 0 || position >= a.movieList.size()) return;
        ItemMovies movie = (ItemMovies) a.movieList.get(position);
        Intent intent;
        if ("playlist".equals(a.pageType)) {
            // A playlist entry is its stream URL: it plays at once.
            intent = new Intent(a, ExoPlayerActivity.class);
            intent.putExtra("player_type", "single");
            intent.putExtra("video_name", movie.getName());
            intent.putExtra("video_url", movie.getStreamID());
        } else {
            intent = new Intent(a, DetailsMovieActivity.class);
            intent.putExtra("stream_id", movie.getStreamID());
            intent.putExtra("stream_name", movie.getName());
            intent.putExtra("stream_icon", movie.getStreamIcon());
            intent.putExtra("stream_rating", movie.getRating());
        }
        a.startActivity(intent);
    }
}
