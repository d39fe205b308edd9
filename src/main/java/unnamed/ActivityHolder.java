/*
 * Two public fields that other code sets and reads directly; no methods guard them.
 */
package unnamed;

import android.media.AudioManager;

/** Holds an activity, or the audio focus listener that focus changes are passed to. */
public final class ActivityHolder {
    public Object activity;
    public AudioManager.OnAudioFocusChangeListener focusListener;
}
