// Stand-in for the in-app messaging SDK's gRPC client.
package unnamed;

public final class CampaignGrpcClient {
    public final ServingStub stub;

    public CampaignGrpcClient(ServingStub stub) {
        this.stub = stub;
    }
}
