// Stand-in for the Google Mobile Ads SDK's ad-settings builder.
package unnamed;

public final class AdSettingsBuilder {
    public boolean enableLogging;
    public int primaryId;
    public boolean enableCache;
    public int secondaryId;
    public AdConfig config;
    public boolean enableSync;
    public int maxRetries;
}
