/*
 * Holds the views of one series card and resizes its cover image to the width and height passed
 * in, so every card in a grid matches the column size chosen by whoever creates the holder.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.z4iptv.player.R;

/** A row_list_movie card of a series grid, its cover sized to the grid column. */
public final class SeriesViewHolder extends ViewHolderBase {
    public final View container;
    public final ImageView coverImage;
    public final View ratingContainer;
    public final TextView ratingText;
    public final TextView titleView;

    public SeriesViewHolder(View itemView, int width, int height) {
        super(itemView);
        container = itemView.findViewById(R.id.rl_movie);
        coverImage = itemView.findViewById(R.id.iv_movie);
        ratingContainer = itemView.findViewById(R.id.ll_movie_rating);
        ratingText = itemView.findViewById(R.id.tv_movie_rating);
        titleView = itemView.findViewById(R.id.tv_movie_title);
        // The cover's existing layout params are changed and set back, which requests a new layout
        // at the given size; the cover must already have layout params.
        ViewGroup.LayoutParams params = coverImage.getLayoutParams();
        params.width = width;
        params.height = height;
        coverImage.setLayoutParams(params);
    }

    /**
     * Returns the position within the binding adapter, which can be NO_POSITION (-1) while the row
     * is not bound to an adapter position.
     */
    public final int getBindingPosition() {
        return getBindingAdapterPosition();
    }
}
