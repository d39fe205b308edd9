/*
 * Dynamic-proxy handler that acts only on onImageAvailable: it posts the second argument, cast to
 * a Bitmap, to the player view. It returns null for every method.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.ui.PlayerView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ImageAvailableHandler implements InvocationHandler {
    public final PlayerView playerView;

    public ImageAvailableHandler(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) {
        if (method.getName().equals("onImageAvailable")) {
            this.playerView.post(new TaskDispatcher2(
                    this.playerView, (Bitmap) objArr[1], (byte) 15));
        }
        return null;
    }
}
