package unnamed;

import android.view.View;

import lantevik.streambox.activity.FilterPlaylistActivity;

public final class PlaylistClickListener implements View.OnClickListener {

    public final FilterPlaylistActivity activity;
    public final byte kind;

    public PlaylistClickListener(FilterPlaylistActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // 0 closes the screen, 1 hides the playlist panel, 2 and 3 show it: playlists have no
        // sort order, so the filter button picks the playlist.
        switch (kind) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.catListLayout.setVisibility(View.GONE);
                break;
            default:
                activity.catListLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
