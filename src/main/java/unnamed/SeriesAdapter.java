/*
 * List adapter that binds ItemSeries entries into row_list_movie cards. The constructor reads the
 * display settings and computes the card size once. onBindViewHolder then shows either a text-only
 * row or a sized cover card with an optional title and rating, loading the cover through
 * ImageLoader. Click, long-click and key handlers are dispatcher objects holding this adapter and
 * the view holder. showRemoveDialog builds a removal confirmation dialog on the listener's
 * SeriesActivity.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.nemosofts.utils.DeviceUtils;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.item.ItemSeries;

public final class SeriesAdapter extends ContentController {

    public final ArrayList<ItemSeries> items;
    public SeriesClickHandler listener;
    public final SeriesItemListener itemListener;
    public final Boolean showTitle;
    public final boolean namesOnly;
    public final int imageWidth;
    public final int imageHeight;

    public SeriesAdapter(Context context, ArrayList<ItemSeries> items, SeriesItemListener itemListener) {
        super();
        this.items = items;
        this.itemListener = itemListener;

        boolean isTvBox = DeviceUtils.isTvBox(context);

        SettingsSession settings = new SettingsSession(context, (byte) 1);
        SharedPreferences prefs = (SharedPreferences) settings.preferences;
        // showTitle comes from ui_card_title and defaults to true.
        showTitle = prefs.getBoolean("ui_card_title", true);
        // An overrides value for names_only takes precedence over the stored ui_names_only
        // preference, and both default to true.
        namesOnly = settings.getOverrides().getBoolean("names_only", prefs.getBoolean("ui_names_only", true));

        // Portrait uses 3 columns. Landscape uses 8 on a TV box and 7 otherwise.
        if (!DeviceUtils.isLandscape(context)) {
            imageWidth = DeviceUtils.getColumnWidth(context, 3, 0);
        } else {
            imageWidth = DeviceUtils.getColumnWidth(context, isTvBox ? 8 : 7, 0);
        }
        // Example: a width of 200 gives a height of 230, truncated to an int.
        imageHeight = (int) (imageWidth * 1.15);
        // Stable ids are on, and getItemId supplies the position as the id.
        enableStableIds();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Because the id is the position, ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        SeriesViewHolder vh = (SeriesViewHolder) holder;

        ItemSeries item = items.get(position);

        vh.titleView.setText(item.getName());

        ViewGroup.LayoutParams layoutParamsCard = vh.container.getLayoutParams();
        // namesOnly is fixed at construction, so every row takes the same branch. This branch
        // hides the cover and rating, strips the title's alignment rules so it spans the width,
        // and lets the card wrap its content.
        if (namesOnly) {
            vh.coverImage.setVisibility(View.GONE);
            vh.ratingContainer.setVisibility(View.GONE);

            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) vh.titleView.getLayoutParams();
            params1.removeRule(RelativeLayout.ALIGN_BOTTOM);
            params1.removeRule(RelativeLayout.ALIGN_START);
            params1.removeRule(RelativeLayout.ALIGN_END);
            params1.removeRule(RelativeLayout.ALIGN_LEFT);
            params1.removeRule(RelativeLayout.ALIGN_RIGHT);
            params1.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params1.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            vh.titleView.setLayoutParams(params1);

            vh.titleView.setBackground(null);
            vh.titleView.setTextColor(Color.WHITE);
            vh.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            vh.titleView.setVisibility(View.VISIBLE);

            layoutParamsCard.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParamsCard.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            vh.container.setLayoutParams(layoutParamsCard);
        } else {
            vh.coverImage.setVisibility(View.VISIBLE);

            // Cards get the width and height computed in the constructor.
            layoutParamsCard.width = imageWidth;
            layoutParamsCard.height = imageHeight;

            vh.container.setLayoutParams(layoutParamsCard);

            vh.titleView.setVisibility(Boolean.TRUE.equals(showTitle) ? View.VISIBLE : View.GONE);

            String number = item.getRating();
            // Only the exact text "0" hides the rating badge. Any other text, including an empty
            // string, is shown as is.
            if (!number.isEmpty() && number.equals("0")) {
                vh.ratingContainer.setVisibility(View.GONE);
            } else {
                vh.ratingContainer.setVisibility(View.VISIBLE);
                vh.ratingText.setText(number);
            }

            // Any exception while building the image request falls back to the placeholder
            // drawable.
            try {
                String image = item.getCover();
                if (image != null && !image.isEmpty()) {
                    ImageRequest request = ImageLoader.get().load(image);
                    Checks.checkNotNull(request);
                    request.noFade();
                    // The image is resized to the card size, then centerCrop and onlyScaleDown are
                    // applied. The placeholder also serves as the error image.
                    request.data.resize(imageWidth, imageHeight);
                    request.centerCrop();
                    request.onlyScaleDown();
                    request.placeholder(R.drawable.placeholder_vertical);
                    request.error(R.drawable.placeholder_vertical);
                    request.into(vh.coverImage, null);
                } else {
                    vh.coverImage.setImageResource(R.drawable.placeholder_vertical);
                }
            } catch (Exception e) {
                vh.coverImage.setImageResource(R.drawable.placeholder_vertical);
            }
        }
        // The click dispatcher is always attached. Long-click and key handlers are attached only
        // while listener is set; otherwise they are cleared, so a recycled view keeps none.
        vh.container.setOnClickListener(new ClickDispatcher(this, vh, (byte) 25));
        if (listener != null) {
            vh.container.setOnLongClickListener(new LongClickDispatcher(this, vh, (byte) 5));
            vh.container.setOnKeyListener(new KeyDispatcher(this, vh, (byte) 3));
        } else {
            vh.container.setOnLongClickListener(null);
            vh.container.setLongClickable(false);
            vh.container.setOnKeyListener(null);
        }
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeriesViewHolder(StringUtil.inflate(parent, R.layout.row_list_movie, parent, false), imageWidth, imageHeight);
    }

    public boolean showRemoveDialog(SeriesViewHolder holder) {
        // Returns false when there is no listener or the position is -1 or out of range. Otherwise
        // it returns true, even when no dialog is shown because the item is null or the activity
        // is finishing.
        int position = holder.getBindingPosition();
        if (listener != null && position != -1 && position < items.size()) {
            ItemSeries item = items.get(position);
            SeriesActivity activity = listener.activity;
            if (item != null && !activity.isFinishing()) {
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.setTitle(R.string.cw_remove);
                // The message formats the item name into the cw_remove_confirm string.
                builder.params.message = activity.getString(R.string.cw_remove_confirm, item.getName());
                builder.setPositiveButton(R.string.cw_remove_btn, new DialogClickListener2(activity, item, (byte) 12))
                        .setNegativeButton(R.string.cancel, new DialogClickListener((byte) 24)).showDialog();
            }
            return true;
        } else {
            return false;
        }
    }
}
