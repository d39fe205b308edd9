// Stand-in for the WebView support library's adapter around a WebView's provider boundary object.
package unnamed;

public final class fp3 {
    public final Object w;

    public fp3(Object provider) {
        this.w = provider;
    }
}
