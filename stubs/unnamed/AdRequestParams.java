// Stand-in for the ad SDK's request parameters.
package unnamed;

public final class AdRequestParams {
    public final RequestContext context;

    public AdRequestParams(RequestContext context) {
        this.context = context;
    }

    public RequestContext context() {
        return context;
    }
}
