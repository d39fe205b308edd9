// Stand-in for the HTTP client's request URL.
package unnamed;

public final class RequestUrl {
    public final String url;

    public RequestUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
