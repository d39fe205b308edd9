/*
 * Immutable record of a server's login details: a xui flag, the address, plain and HTTPS ports and
 * the protocol, each stored exactly as passed. Ports stay strings, so no number parsing or range
 * check happens here.
 */
package lantevik.streambox.item;

public final class ItemLoginServer {

    private final boolean xui;
    private final String url;
    private final String port;
    private final String httpsPort;
    private final String serverProtocol;

    public ItemLoginServer(boolean xui, String url, String port, String httpsPort, String serverProtocol) {
        this.xui = xui;
        this.url = url;
        this.port = port;
        this.httpsPort = httpsPort;
        this.serverProtocol = serverProtocol;
    }

    public boolean getXui() {
        return xui;
    }

    public String getUrl() {
        return url;
    }

    public String getPort() {
        return port;
    }

    public String getHttpsPort() {
        return httpsPort;
    }

    public String getServerProtocol() {
        return serverProtocol;
    }
}
