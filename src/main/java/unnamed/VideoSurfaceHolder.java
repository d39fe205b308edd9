/*
 * Holds a surface and its texture alongside a thread-safe list of components.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/** The video surface shared by the player components listed in services (also read as listeners). */
public final class VideoSurfaceHolder {
    public static final int DEFAULT_CODE = 0;

    /**
     * listeners is the very same list as services, so adding through either name changes both.
     */
    public final CopyOnWriteArrayList<ServiceComponent> services = new CopyOnWriteArrayList<>(), listeners = services;
    public SurfaceTexture surfaceTexture;
    public Surface surface;
}
