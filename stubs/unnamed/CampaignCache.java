// Stand-in for the in-app messaging SDK's in-memory campaign cache.
package unnamed;

public final class CampaignCache {
    public FetchResponse cachedResponse;
}
