/*
 * Turns each system audio focus change into calls on the wrapped manager. Gain, permanent loss and
 * transient loss also post message 33 through the handler reached from the manager's c field, but
 * only when that field is set. The arg1 of that message is 1 for gain, -1 for permanent loss and 0
 * for transient loss. Ducking only calls e(4), and an unknown change code is logged and otherwise
 * ignored.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusHandler
implements AudioManager.OnAudioFocusChangeListener {
    public final ve6 manager;

    public AudioFocusHandler(ve6 manager) {
        this.manager = manager;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        ve6 manager = this.manager;
        // Both transient kinds, ducking and plain transient loss, enter the outer branch here and
        // are split by the check after this block.
        if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK && focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            if (focusChange != AudioManager.AUDIOFOCUS_LOSS) {
                if (focusChange != AudioManager.AUDIOFOCUS_GAIN) {
                    // The capacity adds 27, the length of the fixed prefix, to the digit count of
                    // the code.
                    int length = String.valueOf(focusChange).length();
                    StringHelper.appendAndLog(new StringBuilder(length + 27), "Unknown focus change type: ", focusChange, "AudioFocusManager");
                    return;
                }
                manager.e(2);
                sk8 control = manager.c;
                if (control != null) {
                    Handler handler = control.C.a;
                    o87 message = w87.f();
                    message.a = handler.obtainMessage(33, 1, 0);
                    message.a();
                }
                return;
            }
            // A permanent loss posts its message first and only then calls d() and e(1).
            sk8 control = manager.c;
            if (control != null) {
                Handler handler = control.C.a;
                o87 message = w87.f();
                message.a = handler.obtainMessage(33, -1, 0);
                message.a();
            }
            manager.d();
            manager.e(1);
            return;
        }
        if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            manager.e(4);
            return;
        }
        sk8 control = manager.c;
        if (control != null) {
            Handler handler = control.C.a;
            o87 message = w87.f();
            message.a = handler.obtainMessage(33, 0, 0);
            message.a();
        }
        manager.e(3);
    }
}
