/*
 * Binder interface for controlling a video player through an IInterface: play, pause, stop, mute
 * and volume, plus playback queries. Every method except the two video callback accessors declares
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteVideoController extends IInterface {
    void setVideoCallback(VideoCallback callback);

    void play() throws RemoteException;

    void pause() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    float getAspectRatio() throws RemoteException;

    int getPlaybackState() throws RemoteException;

    float getVolume() throws RemoteException;

    float getCurrentPosition() throws RemoteException;

    boolean isMuted() throws RemoteException;

    VideoCallback getVideoCallback();

    boolean isEnabled() throws RemoteException;

    void setMuted(boolean muted) throws RemoteException;

    void stop() throws RemoteException;
}
