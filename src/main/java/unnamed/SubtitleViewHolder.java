/*
 * Looks up the label and check views once, in the constructor, so binding code can reuse them.
 * findViewById returns null for either view if the row layout lacks that id.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.z4iptv.player.R;

/** A row of a settings list: its label and the check shown on the selected row. */
public final class SubtitleViewHolder extends ViewHolderBase {
    public final TextView label;
    public final View check;

    public SubtitleViewHolder(View itemView) {
        super(itemView);
        label = itemView.findViewById(R.id.exo_text);
        check = itemView.findViewById(R.id.exo_check);
    }
}
