// Stand-in for media3's ParsingLoadable as the copied DASH manifest callback reads it; playback uses the real media3 classes.
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class ud3 implements de2 {
    /** The data spec: a is its URI. */
    public final Spec w;
    /** The data type loaded. */
    public final byte x;
    /** What the load saw: the last URI x, its response headers y, and w bytes read. */
    public final Stats y = new Stats();
    /** The parsed result, once loaded. */
    public Object A;

    public ud3(Uri uri, byte type) {
        this.w = new Spec(uri);
        this.x = type;
    }

    public static final class Spec {
        public final Uri a;

        public Spec(Uri a) {
            this.a = a;
        }
    }

    public static final class Stats {
        public Uri x;
        public Map y;
        public long w;
    }
}
