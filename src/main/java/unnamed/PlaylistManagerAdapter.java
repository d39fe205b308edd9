/*
 * Keeps the playlist manager screen's live channel list and a category adapter that starts unset.
 */
package unnamed;

import java.util.ArrayList;

/** The playlist manager's live screen: its channels and the menu that marks their state. */
public final class PlaylistManagerAdapter extends BaseFragment {
    public final ArrayList liveItems = new ArrayList();
    public ApiClient categoryAdapter;
}
