/*
 * Keeps a season row's name TextView and RelativeLayout, looked up once in the constructor so
 * binding code can reuse them without repeated findViewById calls.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.z4iptv.player.R;

/**
 * ViewHolder for a season row.
 */
public final class SeasonViewHolder extends ViewHolderBase {
    public final TextView seasonName;
    public final RelativeLayout seasonLayout;

    public SeasonViewHolder(View itemView) {
        super(itemView);
        seasonName = itemView.findViewById(R.id.tv_season_name);
        seasonLayout = itemView.findViewById(R.id.rl_season);
    }
}
