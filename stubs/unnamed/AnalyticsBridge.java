// Stand-in for the analytics SDK's connector proxy: a connector to subscribe to and the subscription it gave.
package unnamed;

public final class AnalyticsBridge {
    public interface Connector {
        Object subscribe(Object listener);
    }

    public final Connector connector;
    public Object subscription;

    public AnalyticsBridge(Connector connector) {
        this.connector = connector;
    }
}
