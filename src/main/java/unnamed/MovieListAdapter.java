/*
 * Binds a list of ItemMovies either as poster cards or as a text-only list. The mode, the title
 * setting and the card size are fixed in the constructor from preferences, overrides, screen
 * orientation and device type. onBindViewHolder sets that mode's visibility, sizes and drawables
 * on every bind because holders are reused. Click handling is always attached; long-press and key
 * handling are attached only while `listener` is set, and confirmRemove then opens a removal
 * dialog in the listener's activity. refreshWatched reloads the watched IDs from the local
 * database and reports whether they changed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageViewRound;
import androidx.nemosofts.utils.DeviceUtils;

import com.z4iptv.player.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.item.ItemMovies;

public final class MovieListAdapter extends ContentController {

    public final ArrayList movies;
    /**
     * Read from "ui_card_title", which defaults to true; used only in poster mode.
     */
    public final Boolean showTitle;
    public final int cardWidth;
    public final int cardHeight;
    /**
     * The "names_only" override wins; without it the "ui_names_only" preference is used, which
     * defaults to true. Being final, a holder never switches between the two layouts.
     */
    public final boolean namesOnly;
    public final boolean showWatchedMarks;
    public final ClickHandler2 clickHandler;
    /**
     * Starts empty and is replaced, never changed in place, by refreshWatched.
     */
    public Set watchedIds = Collections.emptySet();

    /**
     * When null, binds remove long-press and key handling from the row.
     */
    public MovieListener listener;

    public MovieListAdapter(Context context, ArrayList movies, ClickHandler2 clickHandler) {
        this.movies = movies;
        this.clickHandler = clickHandler;

        boolean tvBox = DeviceUtils.isTvBox(context);
        SettingsSession defaultPref = new SettingsSession(context, (byte) 1);
        SharedPreferences sharedPreferences = (SharedPreferences) defaultPref.preferences;
        showTitle = sharedPreferences.getBoolean("ui_card_title", true);
        namesOnly = defaultPref.getOverrides().getBoolean("names_only", sharedPreferences.getBoolean("ui_names_only", true));
        // Portrait uses 3 columns; landscape uses 8 on a TV box and 7 elsewhere.
        if (!DeviceUtils.isLandscape(context)) {
            cardWidth = DeviceUtils.getColumnWidth(context, 3, 0);
        } else {
            cardWidth = DeviceUtils.getColumnWidth(context, tvBox ? 8 : 7, 0);
        }
        // The int cast drops the fraction, so a 200 px width gives about 230, not a rounded value.
        cardHeight = (int) (cardWidth * 1.15);
        // Must be set before refreshWatched, which returns an empty set while this is false.
        showWatchedMarks = defaultPref.getOverrides().isEnabled("watched_marks");
        refreshWatched(context);
        // Pairs with getItemId, so each row's id is its position.
        enableStableIds();
    }

    @Override
    public final int getItemCount() {
        return movies.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids follow positions, so inserting or removing a movie changes the ids of every later
        // row.
        return position;
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = StringUtil.inflate(parent, R.layout.row_list_movie, parent, false);
        return new MovieViewHolder(v, cardWidth, cardHeight);
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        MovieViewHolder movieViewHolder = (MovieViewHolder) holder;

        ItemMovies movies = (ItemMovies) this.movies.get(position);
        TextView textNamesOnly = movieViewHolder.title;
        View viewLL = movieViewHolder.ratingLayout;
        ImageViewRound imageView = movieViewHolder.poster;
        View viewRoot = movieViewHolder.root;

        textNamesOnly.setText(movies.getName());

        // Per-item watched state: shown as checkmark (grid) or leading icon (names-only)
        boolean isWatched = showWatchedMarks && watchedIds.contains(movies.getStreamID());
        // Poster mode shows the separate icon; names-only mode uses the start drawable instead,
        // and passing 0 clears it.
        movieViewHolder.watchedIcon.setVisibility(isWatched && !namesOnly ? View.VISIBLE : View.GONE);

        textNamesOnly.setCompoundDrawablesRelativeWithIntrinsicBounds(
                isWatched && namesOnly ? R.drawable.ic_check_circle : 0, 0, 0, 0);

        ViewGroup.LayoutParams layoutParams = viewRoot.getLayoutParams();

        // Names-only mode hides the poster and rating, drops the rules that tie the title to the
        // poster, and stretches both title and row to full width.
        if (namesOnly) {
            imageView.setVisibility(View.GONE);
            viewLL.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textNamesOnly.getLayoutParams();
            params.removeRule(RelativeLayout.ALIGN_BOTTOM);
            params.removeRule(RelativeLayout.ALIGN_START);
            params.removeRule(RelativeLayout.ALIGN_END);
            params.removeRule(RelativeLayout.ALIGN_LEFT);
            params.removeRule(RelativeLayout.ALIGN_RIGHT);
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            textNamesOnly.setLayoutParams(params);
            textNamesOnly.setBackground(null);
            textNamesOnly.setTextColor(Color.WHITE);
            textNamesOnly.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textNamesOnly.setVisibility(View.VISIBLE);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            viewRoot.setLayoutParams(layoutParams);
        } else {
            // These views are restored here because a holder may have been bound before, but the
            // title's removed rules are not restored, which only matters if `namesOnly` could
            // change.
            imageView.setVisibility(View.VISIBLE);
            layoutParams.width = cardWidth;
            layoutParams.height = cardHeight;
            viewRoot.setLayoutParams(layoutParams);
            textNamesOnly.setVisibility(Boolean.TRUE.equals(showTitle) ? View.VISIBLE : View.GONE);

            // Hides the rating only when it is exactly "0"; an empty rating still shows the layout
            // with empty text.
            if (!movies.getRating().isEmpty() && movies.getRating().equals("0")) {
                viewLL.setVisibility(View.GONE);
            } else {
                viewLL.setVisibility(View.VISIBLE);
                movieViewHolder.rating.setText(movies.getRating());
            }

            try {
                String imgURL = movies.getStreamIcon();
                // A null or empty URL shows the placeholder at once; otherwise the image is scaled
                // down to the card size, cropped to fill it, and shows the placeholder while
                // loading or on error.
                if (imgURL != null && !imgURL.isEmpty()) {
                    ImageRequest r = ImageLoader.get().load(imgURL);
                    RequestValidator.requireNonNull(r);
                    r.noFade();
                    r.data.resize(cardWidth, cardHeight);
                    r.centerCrop();
                    r.onlyScaleDown();
                    r.placeholder(R.drawable.placeholder_vertical);
                    r.error(R.drawable.placeholder_vertical);
                    r.into(imageView, null);
                } else {
                    imageView.setImageResource(R.drawable.placeholder_vertical);
                }
            } catch (Exception e) {
                imageView.setImageResource(R.drawable.placeholder_vertical);
            }
        }

        // The dispatcher keeps the holder, so it can read the holder's current position when
        // clicked.
        viewRoot.setOnClickListener(new ClickDispatcher(this, movieViewHolder, (byte) 17));

        if (listener != null) {
            viewRoot.setOnLongClickListener(new ItemLongClickListener(this, movieViewHolder, (byte) 2));
            viewRoot.setOnKeyListener(new ItemKeyListener(this, movieViewHolder, (byte) 1));
        } else {
            viewRoot.setOnLongClickListener(null);
            viewRoot.setLongClickable(false);
            viewRoot.setOnKeyListener(null);
        }
    }

    // Asks the user to confirm removing the movie at the holder's position
    public final boolean confirmRemove(MovieViewHolder holder) {
        // Rejects -1 and positions past the list end, which occur when the holder is unbound or
        // the list has shrunk.
        int position = holder.getAdapterPosition();
        if (listener != null && position != -1 && position < movies.size()) {
            ItemMovies movie = (ItemMovies) movies.get(position);
            MovieActivity activity = listener.activity;
            if (movie != null) {
                if (!activity.isFinishing()) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    builder.setTitle(R.string.cw_remove);
                    String message = activity.getString(R.string.cw_remove_confirm, movie.getName());
                    builder.params.message = message;
                    builder.setPositiveButton(R.string.cw_remove_btn, new DialogClickListener2(activity, movie, (byte) 10))
                            .setNegativeButton(R.string.cancel, new DismissClickListener((byte) 19)).show();
                }
            }
            // Reports the event as handled even when no dialog opens because the movie is null or
            // the activity is finishing.
            return true;
        }
        return false;
    }

    public final boolean refreshWatched(Context context) {
        // Empty when marks are off or the database read throws, so a failed read clears all marks.
        Set fresh = Collections.emptySet();
        if (showWatchedMarks) {
            try {
                fresh = new LocalDatabase(context).getWatchedIds("movie");
            } catch (Exception ignored) {}
        }
        // Compares contents, so reloading the same IDs returns false and the caller can skip a
        // redraw.
        boolean changed = !fresh.equals(watchedIds);
        watchedIds = fresh;
        return changed;
    }

}
