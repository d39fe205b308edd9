// Stand-in for the ad SDK's signal request: the message builder the tasks fill in.
package unnamed;

public final class Request2 {
    public final ForwardingStubBase builder;

    public Request2(ForwardingStubBase builder) {
        this.builder = builder;
    }
}
