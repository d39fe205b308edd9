/*
 * Holds one process-wide set of ad settings: the network name, the banner, interstitial and reward
 * unit IDs, per-screen on/off switches, a custom ad's title, image and redirect, and a running
 * counter. Callers get the single instance through getInstance, store values with the setters and
 * read them back with the getters. The counter sets the pace of interstitials: incrementAdCount
 * raises it, shouldShowInterstitial compares it with interstitialShowAfter, and resetAdCount
 * starts it again from zero. reset puts every field back to the defaults that the field
 * initializers give.
 */
package lantevik.streambox.callback;

public class AdConfigManager {

    /**
     * Created on the first getInstance call and never replaced or cleared afterwards, so reset is
     * the only way to restore the defaults.
     */
    private static AdConfigManager instance;

    public static final String AD_TYPE_ADMOB = "admob";
    /**
     * Starts as AD_TYPE_ADMOB, but setAdNetwork stores any string, null included, without checking
     * it against that constant.
     */
    private String adNetwork = AD_TYPE_ADMOB;
    /**
     * Master switch: while it is false, shouldShowInterstitial returns false whatever the
     * interstitial flag and the counter hold.
     */
    private boolean adsEnabled = false;
    private int adCount = 0;
    /**
     * Threshold for adCount: with the default 5, counts 0 through 4 keep shouldShowInterstitial
     * false and the fifth increment makes it true; a threshold of zero or less passes as soon as
     * both switches are on.
     */
    private int interstitialShowAfter = 5;
    /**
     * Defaults to 20 and is stored and returned as given, with no unit conversion in this class.
     */
    private long rewardMinutes = 20;

    /**
     * Unit IDs start as empty strings rather than null, so the getters return non-null values
     * until a setter stores null.
     */
    private String bannerAdId = "";
    private String interstitialAdId = "";
    private String rewardAdId = "";

    private boolean bannerOnMovies = false;
    private boolean bannerOnSeries = false;
    private boolean bannerOnEpg = false;

    private boolean interstitialEnabled = false;

    private boolean rewardOnMovie = false;
    private boolean rewardOnEpisodes = false;
    private boolean rewardOnLive = false;
    private boolean rewardOnSingle = false;
    private boolean rewardOnLocal = false;

    private String customAdsTitle = "";
    /**
     * hasCustomAds checks only this image field, so a title or redirect set without an image does
     * not count as a custom ad.
     */
    private String customAdsImage = "";
    private String customAdsRedirectType = "";
    private String customAdsRedirectUrl = "";

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private AdConfigManager() {
    }

    /**
     * Synchronized so that two threads making the first call at once cannot each build a separate
     * instance; the getters and setters are not synchronized.
     */
    public static synchronized AdConfigManager getInstance() {
        if (instance == null) {
            instance = new AdConfigManager();
        }
        return instance;
    }

    // === Getters ===
    public String getAdNetwork() {
        return adNetwork;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getInterstitialShowAfter() {
        return interstitialShowAfter;
    }

    public long getRewardMinutes() {
        return rewardMinutes;
    }

    public String getBannerAdId() {
        return bannerAdId;
    }

    public String getInterstitialAdId() {
        return interstitialAdId;
    }

    public String getRewardAdId() {
        return rewardAdId;
    }

    public boolean isBannerOnMovies() {
        return bannerOnMovies;
    }

    public boolean isBannerOnSeries() {
        return bannerOnSeries;
    }

    public boolean isBannerOnEpg() {
        return bannerOnEpg;
    }

    public boolean isInterstitialEnabled() {
        return interstitialEnabled;
    }

    public boolean isRewardOnMovie() {
        return rewardOnMovie;
    }

    public boolean isRewardOnEpisodes() {
        return rewardOnEpisodes;
    }

    public boolean isRewardOnLive() {
        return rewardOnLive;
    }

    public boolean isRewardOnSingle() {
        return rewardOnSingle;
    }

    public boolean isRewardOnLocal() {
        return rewardOnLocal;
    }

    public String getCustomAdsTitle() {
        return customAdsTitle;
    }

    public String getCustomAdsImage() {
        return customAdsImage;
    }

    public String getCustomAdsRedirectType() {
        return customAdsRedirectType;
    }

    public String getCustomAdsRedirectUrl() {
        return customAdsRedirectUrl;
    }

    public boolean isAdsEnabled() {
        return adsEnabled;
    }

    // === Setters ===
    public void setAdNetwork(String adNetwork) {
        this.adNetwork = adNetwork;
    }

    public void setAdsEnabled(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public void setInterstitialShowAfter(int interstitialShowAfter) {
        this.interstitialShowAfter = interstitialShowAfter;
    }

    public void setRewardMinutes(long rewardMinutes) {
        this.rewardMinutes = rewardMinutes;
    }

    public void setBannerAdId(String bannerAdId) {
        this.bannerAdId = bannerAdId;
    }

    public void setInterstitialAdId(String interstitialAdId) {
        this.interstitialAdId = interstitialAdId;
    }

    public void setRewardAdId(String rewardAdId) {
        this.rewardAdId = rewardAdId;
    }

    public void setBannerOnMovies(boolean bannerOnMovies) {
        this.bannerOnMovies = bannerOnMovies;
    }

    public void setBannerOnSeries(boolean bannerOnSeries) {
        this.bannerOnSeries = bannerOnSeries;
    }

    public void setBannerOnEpg(boolean bannerOnEpg) {
        this.bannerOnEpg = bannerOnEpg;
    }

    public void setInterstitialEnabled(boolean interstitialEnabled) {
        this.interstitialEnabled = interstitialEnabled;
    }

    public void setRewardOnMovie(boolean rewardOnMovie) {
        this.rewardOnMovie = rewardOnMovie;
    }

    public void setRewardOnEpisodes(boolean rewardOnEpisodes) {
        this.rewardOnEpisodes = rewardOnEpisodes;
    }

    public void setRewardOnLive(boolean rewardOnLive) {
        this.rewardOnLive = rewardOnLive;
    }

    public void setRewardOnSingle(boolean rewardOnSingle) {
        this.rewardOnSingle = rewardOnSingle;
    }

    public void setRewardOnLocal(boolean rewardOnLocal) {
        this.rewardOnLocal = rewardOnLocal;
    }

    public void setCustomAdsTitle(String customAdsTitle) {
        this.customAdsTitle = customAdsTitle;
    }

    public void setCustomAdsImage(String customAdsImage) {
        this.customAdsImage = customAdsImage;
    }

    public void setCustomAdsRedirectType(String customAdsRedirectType) {
        this.customAdsRedirectType = customAdsRedirectType;
    }

    public void setCustomAdsRedirectUrl(String customAdsRedirectUrl) {
        this.customAdsRedirectUrl = customAdsRedirectUrl;
    }

    // === Utility Methods ===
    public void incrementAdCount() {
        // Has no upper bound: past Integer.MAX_VALUE the int wraps to a negative value, and
        // shouldShowInterstitial then returns false again.
        this.adCount++;
    }

    public void resetAdCount() {
        // With a positive threshold, shouldShowInterstitial stays false after this until
        // interstitialShowAfter more increments have been made.
        this.adCount = 0;
    }

    public boolean shouldShowInterstitial() {
        // All three conditions must hold. Example: with both switches true and a threshold of 5,
        // an adCount of 4 gives false and 5 or 6 gives true. The counter is not reset here, so the
        // method keeps returning true until resetAdCount is called.
        return adsEnabled && interstitialEnabled && adCount >= interstitialShowAfter;
    }

    public boolean hasCustomAds() {
        // Checks for null first because setCustomAdsImage can store null; an empty string also
        // counts as no custom ad.
        return customAdsImage != null && !customAdsImage.isEmpty();
    }

    public void reset() {
        // These values must match the field initializers above, or a freshly created instance and
        // a reset one would differ.
        adNetwork = AD_TYPE_ADMOB;
        adsEnabled = false;
        adCount = 0;
        interstitialShowAfter = 5;
        rewardMinutes = 20;
        bannerAdId = "";
        interstitialAdId = "";
        rewardAdId = "";
        bannerOnMovies = false;
        bannerOnSeries = false;
        bannerOnEpg = false;
        interstitialEnabled = false;
        rewardOnMovie = false;
        rewardOnEpisodes = false;
        rewardOnLive = false;
        rewardOnSingle = false;
        rewardOnLocal = false;
        customAdsTitle = "";
        customAdsImage = "";
        customAdsRedirectType = "";
        customAdsRedirectUrl = "";
    }
}
