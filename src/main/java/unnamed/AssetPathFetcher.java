/*
 * Opens a named asset through an AssetManager, either as an AssetFileDescriptor when the mode byte
 * y is 0 or as an InputStream for any other mode. loadData opens the asset, keeps the result in
 * data and passes it to the callback, or reports the IOException to the callback. cleanup later
 * closes whatever loadData stored, so it must run after loadData on the same instance.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class AssetPathFetcher implements DataFetcher {

    public final byte y;
    public final String assetPath;
    public final AssetManager assetManager;
    /**
     * Set only by a successful loadData; cleanup reads it to know what to close.
     */
    public Object data; // AssetFileDescriptor or InputStream

    public AssetPathFetcher(AssetManager assetManager, String assetPath, byte mode) {
        this.y = mode;
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public final void loadData(Priority priority, ResultCallback callback) {
        try {
            Object openned = null;
            // Mode 0 opens a file descriptor with openFd; every other mode opens a plain stream
            // with open.
            switch (y) {
                default:
                    openned = assetManager.open(assetPath);
                    break;
                case 0:
                    openned = assetManager.openFd(assetPath);
                    break;
            }
            // Stored before the callback runs, so a cleanup triggered from inside onSuccess still
            // finds the open object.
            data = openned;
            callback.onSuccess(openned);
        } catch (IOException e) {
            if (Log.isLoggable("AssetPathFetcher", Log.DEBUG)) {
                Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
            }
            callback.onFailure(e);
        }
    }

    @Override
    public final void cancel() {
        //Do nothing.
    }

    @Override
    public final void cleanup() {
        // Stays null if loadData was never called or failed to open, and then there is nothing to
        // close.
        if (data == null) {
            return;
        }
        try {
            // The cast relies on y being the same as in loadData, which holds because the field is
            // final.
            switch (y) {
                default:
                    ((InputStream) data).close();
                    break;
                case 0:
                    ((AssetFileDescriptor) data).close();
                    break;
            }
        } catch (IOException e) {
            // Ignored.
        }
    }

    @Override
    public final int getDataSource() {
        return 1;
    }

    @Override
    public final Class getDataClass() {
        Class dataClass;
        // Mirrors the branch in loadData: mode 0 yields AssetFileDescriptor, any other mode yields
        // InputStream.
        if (y == 0) {
            dataClass = AssetFileDescriptor.class;
        } else {
            dataClass = InputStream.class;
        }
        return dataClass;
    }
}
