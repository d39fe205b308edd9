/*
 * Creates a LoudnessCodecController for an audio session and callback, the two methods differing
 * only in the Executor passed: MainThreadExecutor.INSTANCE or ImmediateExecutor.INSTANCE.
 */
package unnamed;

import android.media.LoudnessCodecController;

import java.util.concurrent.Executor;

public abstract class LoudnessControllers {
    public static LoudnessCodecController createWithMainExecutor(
            int audioSessionId,
            LoudnessCallback callback
    ) {
        Executor executor = MainThreadExecutor.INSTANCE;
        return LoudnessCodecController.create(audioSessionId, executor, callback);
    }

    public static LoudnessCodecController createWithImmediateExecutor(
            int audioSessionId,
            LoudnessCallback callback
    ) {
        Executor executor = ImmediateExecutor.INSTANCE;
        return LoudnessCodecController.create(audioSessionId, executor, callback);
    }
}
