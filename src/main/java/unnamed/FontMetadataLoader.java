/*
 * Queries a font provider for one font request and turns the first font in the answer into an rc1
 * holding its weight, italic flag, uri and result code. callback is the one field that changes
 * after construction, and cleanUp clears it while holding lock.
 */
package unnamed;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

/** Loads the downloadable emoji font through its font provider and reports to the callback. */
public final class FontMetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    public Callback callback;

    /** Told of the loaded font's metadata, or of why loading failed. */
    public interface Callback {
        void onLoaded(EmojiMetadata metadata);

        void onFailed(Throwable error);
    }

    public FontMetadataLoader(Context context, FontRequest request, Callback callback) {
        // Keeping the application context instead of the one passed in means the loader holds no
        // reference to a shorter-lived context such as an activity.
        this.context = context.getApplicationContext();
        this.request = request;
        this.callback = callback;
    }

    /** The first font of the provider's answer; a provider status other than 0 is an error. */
    public rc1 retrieveFontInfo() throws Exception {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
        // Only status 0 counts as success; the per-font result code is copied into the rc1
        // unchecked, and judging it is left to the caller.
        if (result.getStatusCode() != 0) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        rc1 font = new rc1(fonts[0].getWeight(), fonts[0].isItalic());
        font.uri = fonts[0].getUri();
        font.resultCode = fonts[0].getResultCode();
        return font;
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
