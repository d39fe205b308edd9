/*
 * Forwards surface lifecycle events from a SurfaceHolder or a TextureView to the VideoPlayer.
 * Creation attaches the surface, size changes update the dimensions, and destruction detaches the
 * surface and reports a size of 0 by 0.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

/** Callbacks for SurfaceHolder. */
public final class SurfaceCallbackAdapter
        implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {

    public final VideoPlayer player;

    public SurfaceCallbackAdapter(VideoPlayer player) {
        this.player = player;
    }

    /**
     * Attaches the surface; the size is reported in surfaceChanged, which always follows creation.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player.setSurface(holder.getSurface());
    }

    @Override
    public void surfaceChanged(
            SurfaceHolder holder, int format, int width, int height) {
        player.updateSurfaceSize(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        player.setSurface(null);
        player.updateSurfaceSize(0, 0);
    }

    @Override
    public void onSurfaceTextureAvailable(
            SurfaceTexture surfaceTexture, int width, int height) {
        // A TextureView supplies only a SurfaceTexture, so a Surface is wrapped around it and
        // recorded in currentSurface. The size is reported in this same call, unlike in
        // surfaceCreated.
        Surface surface = new Surface(surfaceTexture);
        player.setSurface(surface);
        player.currentSurface = surface;
        player.updateSurfaceSize(width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(
            SurfaceTexture surfaceTexture, int width, int height) {
        player.updateSurfaceSize(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        player.setSurface(null);
        player.updateSurfaceSize(0, 0);
        // Returning true tells the TextureView that it may release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {}

}
