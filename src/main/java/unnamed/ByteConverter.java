/*
 * Packs each cue's text and the duration into a Bundle under keys "c" and "d", then marshals the
 * bundle through a Parcel into bytes.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/** Encodes a subtitle sample (its cues' texts and its duration) as bytes. */
public final class ByteConverter {
    public static byte[] toBytes(long durationUs, List cues) {
        ArrayList<CharSequence> texts = new ArrayList<>();
        for (Object cue : cues) {
            // Every element must be a SubtitleCue, or the cast throws ClassCastException.
            texts.add(((SubtitleCue) cue).text);
        }
        Bundle bundle = new Bundle();
        bundle.putCharSequenceArrayList("c", texts);
        bundle.putLong("d", durationUs);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        byte[] bytes = parcel.marshall();
        // The parcel can be recycled here because marshall has already returned its contents as a
        // separate byte array.
        parcel.recycle();
        return bytes;
    }
}
