// Stand-in for the Cast SDK's image fetcher of media artwork; no artwork is fetched here.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

public final class ImageLoadTask extends AsyncTask<Uri, Void, Bitmap> {
    public final Context context;
    public final int width;
    public final int height;
    public final SettingsSession owner;

    public ImageLoadTask(Context context, int width, int height, SettingsSession owner) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.owner = owner;
    }

    @Override
    protected Bitmap doInBackground(Uri... uris) {
        return null;
    }
}
