// Stand-in for the Google Mobile Ads SDK's (shaded Guava) future helpers.
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;

import android.content.Context;
import android.content.res.Resources;
import android.os.Process;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class b5 {
    public static dc2 r(Object value) {
        return new dc2(Futures.immediateFuture(value));
    }

    public static dc2 x(Throwable failure) {
        return new dc2(Futures.immediateFailedFuture(failure));
    }

    /** On a failure of the given type, the result of the fallback. */
    public static <X extends Throwable> dc2 D(dc2 future, Class<X> type, AsyncFunction<? super X, Object> fallback, Executor executor) {
        return new dc2(Futures.catchingAsync(future, type, fallback, executor));
    }

    public static dc2 F(dc2 future, AsyncFunction<Object, Object> transform, Executor executor) {
        return new dc2(Futures.transformAsync(future, transform, executor));
    }

    /** A new empty file in the cache directory to load a font from, or null. */
    public static File j(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /** Copies a raw resource into file; false when it cannot be read or written. */
    public static boolean d(File file, Resources resources, int id) {
        try (InputStream in = resources.openRawResource(id); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            // The failure is dropped without a log, while androidx's TypefaceCompatUtil copy logs
            // the error before returning false.
            return false;
        }
    }
}
