/*
 * Looks up the movie card's views once by ID in the constructor, so binding code can set poster,
 * rating, title and watched icon through fields instead of searching the layout on every bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.nemosofts.material.ImageViewRound;

import com.z4iptv.player.R;

/** A row_list_movie card of a movie grid. */
public final class MovieViewHolder extends ViewHolderBase {
    public final View root;
    public final ImageViewRound poster;
    public final View ratingLayout;
    public final TextView rating;
    public final TextView title;
    public final ImageView watchedIcon;

    public MovieViewHolder(View itemView, int width, int height) {
        super(itemView);
        // Each lookup needs the matching ID in the inflated layout; a missing ID leaves that field
        // null.
        root = itemView.findViewById(R.id.rl_movie);
        poster = itemView.findViewById(R.id.iv_movie);
        ratingLayout = itemView.findViewById(R.id.ll_movie_rating);
        rating = itemView.findViewById(R.id.tv_movie_rating);
        title = itemView.findViewById(R.id.tv_movie_title);
        watchedIcon = itemView.findViewById(R.id.iv_watched);
    }
}
