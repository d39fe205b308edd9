// Stand-in for the WebView support library's feature checks: no WebView provider here supports any feature.
package unnamed;

public final class h45 {
    /** The document-start script feature. */
    public static final h45 e = new h45();

    public static boolean b(String feature) {
        return false;
    }

    public boolean b() {
        return false;
    }

    public static UnsupportedOperationException a() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
