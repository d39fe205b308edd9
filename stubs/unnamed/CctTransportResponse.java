// Stand-in for the Google datatransport CCT backend's upload response.
package unnamed;

import java.net.URL;

public final class CctTransportResponse {
    public final int code;
    public final URL redirect;
    public final long nextRequestMillis;

    public CctTransportResponse(int code, URL redirect, long nextRequestMillis) {
        this.code = code;
        this.redirect = redirect;
        this.nextRequestMillis = nextRequestMillis;
    }
}
