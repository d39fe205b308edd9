package unnamed;

import android.media.LoudnessCodecController;

/** Told when the loudness parameters of a codec change. */
public interface LoudnessCallback extends LoudnessCodecController.OnLoudnessCodecUpdateListener {
}
