// Stand-in for the in-app messaging SDK's gRPC method table.
package unnamed;

public final class InAppServingMethods {
    public static volatile RpcMethod fetchEligibleCampaignsMethod;
}
