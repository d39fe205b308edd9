/*
 * Keeps handles in a list until dispose swaps the list for null. After that, add disposes each new
 * handle at once and remove does nothing.
 */
package unnamed;

import java.util.ArrayList;

/** Handles disposed of together; a handle added after dispose() is disposed at once. Both kinds behave alike. */
public final class TaskGroup implements TaskHandle {
    private ArrayList<TaskHandle> handles = new ArrayList<>();

    /**
     * The kind argument is not stored.
     */
    public TaskGroup(byte kind) {
    }

    public void add(TaskHandle handle) {
        synchronized (this) {
            if (handles != null) {
                handles.add(handle);
                return;
            }
        }
        // This call runs outside the lock, so a handle's dispose never runs while holding the
        // group's monitor.
        handle.dispose();
    }

    public synchronized void remove(TaskHandle handle) {
        if (handles != null) handles.remove(handle);
    }

    @Override
    public void dispose() {
        ArrayList<TaskHandle> toDispose;
        synchronized (this) {
            // Taking the list under the lock means only the first dispose sees it; the handles are
            // disposed after the lock is released.
            toDispose = handles;
            handles = null;
        }
        if (toDispose != null) {
            for (TaskHandle handle : toDispose) handle.dispose();
        }
    }

    @Override
    public synchronized boolean isDisposed() {
        return handles == null;
    }
}
