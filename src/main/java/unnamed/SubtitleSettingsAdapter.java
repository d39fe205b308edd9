/*
 * Adapter for the subtitle settings list, with one row per label and a check mark shown only on
 * the selected row. Clicking a row moves the selection, asks for both the old and the new row to
 * be redrawn, and passes the new index to the host fragment as the font scale choice.
 * selectedIndex starts at 0, so the first row begins checked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.z4iptv.player.R;

public final class SubtitleSettingsAdapter extends ContentController {
    public final String[] items;
    public final float[] values;
    public int selectedIndex = 0;
    public final ContextHolder host;

    public SubtitleSettingsAdapter(ContextHolder contextHolder, String[] strArr, float[] fArr) {
        this.host = contextHolder;
        this.items = strArr;
        this.values = fArr;
    }

    @Override
    public final int getItemCount() {
        return this.items.length;
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolderBase, final int i) {
        final SubtitleViewHolder subtitleViewHolder = (SubtitleViewHolder) viewHolderBase;
        View view = subtitleViewHolder.check;
        View view2 = subtitleViewHolder.itemView;
        String[] strArr = this.items;
        // Positions past the label array keep whatever text the row already had.
        if (i < strArr.length) {
            subtitleViewHolder.label.setText(strArr[i]);
        }
        if (i == this.selectedIndex) {
            view2.setSelected(true);
            view.setVisibility(View.VISIBLE);
        } else {
            view2.setSelected(false);
            // INVISIBLE rather than GONE keeps the check mark's space, so labels stay aligned
            // across rows.
            view.setVisibility(View.INVISIBLE);
        }
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view3) {
                SubtitleSettingsAdapter subtitleSettingsAdapter = SubtitleSettingsAdapter.this;
                int i2 = subtitleSettingsAdapter.selectedIndex;
                int i3 = i;
                // Rebinding happens on the next layout, by which time selectedIndex holds the new
                // index, so the old row loses its check and the new one gains it. The host is cast
                // to SubtitleSettingsFragment, so any other host type throws a ClassCastException.
                subtitleSettingsAdapter.notifyItemChanged(i2);
                subtitleSettingsAdapter.notifyItemChanged(i3);
                subtitleSettingsAdapter.selectedIndex = i3;
                ((SubtitleSettingsFragment) subtitleSettingsAdapter.host).setFontScale(i3);
            }
        });
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated without being attached, because the list attaches it itself.
        return new SubtitleViewHolder(LayoutInflater.from(this.host.getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, viewGroup, false));
    }
}
