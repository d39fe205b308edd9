package unnamed;

import android.content.DialogInterface;

import java.util.List;

/** The player options list: the chosen row runs its action (kind 1 VOD player, 2 live player). */
public final class ListListener implements DialogInterface.OnClickListener {
    public final List actions;
    public final byte kind;

    public ListListener(List actions, byte kind) {
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which >= 0 && which < actions.size()) {
            ((Runnable) actions.get(which)).run();
        }
    }
}
