// Stand-in for two SDK builders under one name: the consent SDK's request (kind 0: its fields a to i) and
// the player's media session connector (built from an activity and its player).
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;

public final class PlayerCreator {
    public String a;
    public ValueHolder b;
    public String c;
    public Map e;
    public ScreenInfo f;
    public Key g;
    public SdkInfo h;
    public List i;
    public Boolean optionFlag;
    public Object store;
    public Object matcherHolder;
    public final Context context;
    public final Dialog2 player;

    public PlayerCreator(int kind) {
        this.context = null;
        this.player = null;
    }

    public PlayerCreator(Context context, Dialog2 player) {
        this.context = context;
        this.player = player;
    }

    /** Connects the player to a media session; the returned releaser undoes it. */
    public PlayerReleaser create() {
        return new PlayerReleaser(context, player);
    }
}
