/*
 * Acts as a video controller that only stores a callback. Every playback query or command throws
 * RemoteException, so callers must handle it. setCallback and getCallback exchange the stored
 * callback under a private lock.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallbackStub extends VideoControllerBase {
    
    public final Object lock;
    /**
     * Volatile and also written and read under lock, so getCallback always returns the latest
     * callback passed to setCallback.
     */
    public volatile VideoCallback callback;
    
    public RemoteCallbackStub() {
        this.lock = new Object();
    }
    
    @Override
    public float getDuration() throws RemoteException {
        // No player stands behind this object, so there is no duration to report and the call
        // fails like a broken remote link.
        throw new RemoteException();
    }
    
    @Override
    public void release() throws RemoteException {
        throw new RemoteException();
    }
    
    @Override
    public void stop() throws RemoteException {
        throw new RemoteException();
    }
    
    @Override
    public void setMuted(final boolean b) throws RemoteException {
        throw new RemoteException();
    }
    
    @Override
    public int getState() throws RemoteException {
        throw new RemoteException();
    }
    
    @Override
    public void setCallback(final VideoCallback callback) {
        synchronized (this.lock) {
            this.callback = callback;
        }
    }
    
    @Override
    public VideoCallback getCallback() {
        synchronized (this.lock) {
            return this.callback;
        }
    }
    
    @Override
    public boolean isReady() throws RemoteException {
        throw new RemoteException();
    }
    
    @Override
    public float getPosition() throws RemoteException {
        throw new RemoteException();
    }
    
    @Override
    public void pause() throws RemoteException {
        throw new RemoteException();
    }
    
    @Override
    public boolean isBuffering() throws RemoteException {
        throw new RemoteException();
    }
    
    @Override
    public float getVolume() throws RemoteException {
        throw new RemoteException();
    }
    
    @Override
    public boolean isPlaying() throws RemoteException {
        throw new RemoteException();
    }
}
