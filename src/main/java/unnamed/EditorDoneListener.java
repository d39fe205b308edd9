/*
 * An editor-action listener shared by four screens, picked by the kind byte passed to the
 * constructor. For every action and every kind it hides the keyboard through StreamUtils and
 * reports the action as handled.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import lantevik.streambox.activity.CatchUpLiveActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.SeriesActivity;

// Any editor action hides the keyboard.
public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final byte scr;

    public EditorDoneListener(byte kind) {
        super();
        this.scr = kind;
    }

    @Override  // android.widget.TextView$OnEditorActionListener
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Each branch only reads one static field of its screen's activity and discards the value,
        // so the kind never changes the outcome.
        switch(this.scr) {
            case 0: {
                int ignored = CatchUpLiveActivity.ZERO;
                break;
            }
            case 1: {
                int ignored = LiveTvActivity.DEFAULT_INDEX;
                break;
            }
            case 2: {
                int ignored = MovieActivity.ZERO_INDEX;
                break;
            }
            default: {
                int ignored = SeriesActivity.DEFAULT_INDEX;
                break;
            }
        }

        StreamUtils.hideKeyboard(view);
        // Returning true consumes the action, so the TextView skips its own default handling for
        // it.
        return true;
    }
}
