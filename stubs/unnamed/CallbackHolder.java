// Stand-in for the ad SDK's mediation adapter wrapper: the adapter, its listener and its class name.
package unnamed;

public final class CallbackHolder {
    public final Object b;
    /** The same adapter as b, under the name other callers read. */
    public final Object callback;
    public final Object forwarder;
    public final String adapterName;
    /** The same name as adapterName, under the name other callers read. */
    public final String source;

    public CallbackHolder(Object adapter, Object forwarder, String adapterName) {
        this.b = adapter;
        this.callback = adapter;
        this.forwarder = forwarder;
        this.adapterName = adapterName;
        this.source = adapterName;
    }
}
