// Stand-in for the ad SDK's remote video controller stub.
package unnamed;

import android.os.RemoteException;

public abstract class VideoControllerBase {
    public abstract float getDuration() throws RemoteException;

    public abstract void release() throws RemoteException;

    public abstract void stop() throws RemoteException;

    public abstract void setMuted(boolean muted) throws RemoteException;

    public abstract int getState() throws RemoteException;

    public abstract void setCallback(VideoCallback callback);

    public abstract VideoCallback getCallback();

    public abstract boolean isReady() throws RemoteException;

    public abstract float getPosition() throws RemoteException;

    public abstract void pause() throws RemoteException;

    public abstract boolean isBuffering() throws RemoteException;

    public abstract float getVolume() throws RemoteException;

    public abstract boolean isPlaying() throws RemoteException;
}
