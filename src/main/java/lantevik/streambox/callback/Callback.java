/*
 * Gathers app-wide state behind static getters and setters. Ad settings, update info, loaded flags
 * and playback lists pass straight through to the AdConfigManager, AppStateManager and
 * PlaybackStateManager singletons, which are looked up on every call. The access-check strings
 * live in static fields of this class. List getters wrap the manager lists in an adapter, so
 * callers can clear and fill them while every change is written back through the matching manager
 * setter. Loaded flags travel as the strings "1" and "0" over the managers' booleans.
 */
package lantevik.streambox.callback;

import java.util.AbstractList;
import java.util.List;
import java.util.function.Consumer;

import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemEpisodes;
import lantevik.streambox.item.ItemNotification;
import lantevik.streambox.item.ItemPoster;

/**
 * Static facade over AdConfigManager, AppStateManager and PlaybackStateManager; holds itself only
 * the access state that the access check stores.
 */
public final class Callback {

    /**
     * All access strings start empty rather than null; the setters store whatever they get, null
     * included.
     */
    private static String accessState = "";
    private static String accessDaysLeft = "";
    private static String accessExpiresOn = "";
    private static String accessSource = "";
    private static String unlockJson = "";
    private static String codeJson = "";
    private static String billingJson = "";

    private Callback() {
    }

    private static AdConfigManager ads() {
        // Fetched on each call, so no manager reference is cached in this class.
        return AdConfigManager.getInstance();
    }

    private static AppStateManager app() {
        return AppStateManager.getInstance();
    }

    private static PlaybackStateManager play() {
        return PlaybackStateManager.getInstance();
    }

    // The managers hand out read-only views; callers clear and fill the shared lists through them,
    // which leaves the positions they set just before as they are.
    private static <T> List<T> shared(List<T> view, Consumer<List<T>> setter) {
        // Reads go to view, the list passed in when the getter was called; writes never touch view
        // but build a new list and hand it to setter, while set and remove keep AbstractList's
        // UnsupportedOperationException and add(item) works through add(size(), item).
        return new AbstractList<T>() {
            @Override
            public T get(int index) {
                return view.get(index);
            }

            @Override
            public int size() {
                return view.size();
            }

            @Override
            public void clear() {
                // Clearing passes null, not an empty list, to the manager setter.
                setter.accept(null);
            }

            @Override
            public void add(int index, T item) {
                // Each insert copies the whole list: with view [a, b], add(1, x) hands [a, x, b]
                // to setter, so n single adds cost n full copies.
                List<T> all = new java.util.ArrayList<>(view);
                all.add(index, item);
                setter.accept(all);
            }

            @Override
            public boolean addAll(java.util.Collection<? extends T> items) {
                List<T> all = new java.util.ArrayList<>(view);
                all.addAll(items);
                setter.accept(all);
                // Reports a change only when items was non-empty, matching the Collection
                // contract.
                return !items.isEmpty();
            }
        };
    }

    // === Ads ===
    public static Boolean getIsAdsStatus() {
        // Ad getters return the manager values unchanged, with no defaults or caching here.
        return ads().isAdsEnabled();
    }

    public static String getAdNetwork() {
        return ads().getAdNetwork();
    }

    public static Boolean getIsInterAd() {
        return ads().isInterstitialEnabled();
    }

    public static int getAdCount() {
        return ads().getAdCount();
    }

    public static void setAdCount(int count) {
        ads().setAdCount(count);
    }

    public static int getInterstitialAdShow() {
        return ads().getInterstitialShowAfter();
    }

    public static long getRewardMinutes() {
        return ads().getRewardMinutes();
    }

    public static String getAdmobBannerAdID() {
        return ads().getBannerAdId();
    }

    public static String getAdmobInterstitialAdID() {
        return ads().getInterstitialAdId();
    }

    public static String getAdmobRewardAdID() {
        return ads().getRewardAdId();
    }

    public static Boolean getBannerEpg() {
        return ads().isBannerOnEpg();
    }

    public static Boolean getRewardAdMovie() {
        return ads().isRewardOnMovie();
    }

    public static Boolean getRewardAdEpisodes() {
        return ads().isRewardOnEpisodes();
    }

    public static Boolean getRewardAdLive() {
        return ads().isRewardOnLive();
    }

    public static Boolean getRewardAdSingle() {
        return ads().isRewardOnSingle();
    }

    public static Boolean getRewardAdLocal() {
        return ads().isRewardOnLocal();
    }

    public static String getAdsImage() {
        return ads().getCustomAdsImage();
    }

    public static String getAdsRedirectURL() {
        return ads().getCustomAdsRedirectUrl();
    }

    // === App update ===
    public static Boolean getIsAppUpdate() {
        return app().isAppUpdateAvailable();
    }

    public static void setIsAppUpdate(Boolean available) {
        app().setAppUpdateAvailable(available);
    }

    public static int getAppNewVersion() {
        return app().getNewVersionCode();
    }

    public static void setAppNewVersion(int versionCode) {
        app().setNewVersionCode(versionCode);
    }

    public static String getAppRedirectUrl() {
        return app().getRedirectUrl();
    }

    public static void setAppRedirectUrl(String url) {
        app().setRedirectUrl(url);
    }

    // === Data-loaded ("1"/"0") and recreate flags ===
    public static String getSuccessLive() {
        // Maps the manager's boolean to "1" or "0", the string form that SportsActivity compares
        // against.
        return app().isLiveDataLoaded() ? "1" : "0";
    }

    public static void setSuccessLive(String success) {
        // Only the exact string "1" sets the flag; "0", any other text or null clears it.
        app().setLiveDataLoaded("1".equals(success));
    }

    public static String getSuccessMovies() {
        return app().isMoviesDataLoaded() ? "1" : "0";
    }

    public static void setSuccessMovies(String success) {
        app().setMoviesDataLoaded("1".equals(success));
    }

    public static String getSuccessSeries() {
        return app().isSeriesDataLoaded() ? "1" : "0";
    }

    public static void setSuccessSeries(String success) {
        app().setSeriesDataLoaded("1".equals(success));
    }

    public static Boolean getIsDataUpdate() {
        return app().isDataUpdateRequired();
    }

    public static void setIsDataUpdate(Boolean required) {
        app().setDataUpdateRequired(required);
    }

    public static Boolean getIsRecreate() {
        return app().isActivityRecreateRequired();
    }

    public static void setIsRecreate(Boolean required) {
        app().setActivityRecreateRequired(required);
    }

    public static Boolean getIsRecreateUi() {
        return app().isUiRecreateRequired();
    }

    public static void setIsRecreateUi(Boolean required) {
        app().setUiRecreateRequired(required);
    }

    // === Notifications ===
    public static List<ItemNotification> getArrayListNotify() {
        // Each call builds a new adapter whose writes go to app().setNotifications.
        return shared(app().getNotifications(), app()::setNotifications);
    }

    public static void setPosNotify(int position) {
        app().setCurrentNotificationPosition(position);
    }

    public static int getPosNotify() {
        return app().getCurrentNotificationPosition();
    }

    // === Playback ===
    public static List<ItemChannel> getArrayListLive() {
        // The adapter reads the list obtained at this call, whereas setArrayListLive below
        // replaces the list outright.
        return shared(play().getLiveChannelsList(), play()::setLiveChannelsList);
    }

    public static void setArrayListLive(List<ItemChannel> channels) {
        play().setLiveChannelsList(channels);
    }

    public static int getPlayPosLive() {
        return play().getCurrentLivePosition();
    }

    public static void setPlayPosLive(int position) {
        play().setCurrentLivePosition(position);
    }

    public static List<ItemChannel> getArrayListRadio() {
        return shared(play().getRadioList(), play()::setRadioList);
    }

    public static void setArrayListRadio(List<ItemChannel> radios) {
        play().setRadioList(radios);
    }

    public static void setPlayPos(int position) {
        play().setCurrentRadioPosition(position);
    }

    public static int getPlayPos() {
        return play().getCurrentRadioPosition();
    }

    public static List<ItemEpisodes> getArrayListEpisodes() {
        return shared(play().getEpisodesList(), play()::setEpisodesList);
    }

    public static int getPlayPosEpisodes() {
        return play().getCurrentEpisodePosition();
    }

    public static void setPlayPosEpisodes(int position) {
        play().setCurrentEpisodePosition(position);
    }

    public static ItemEpisodes getCurrentEpisode() {
        return play().getCurrentEpisode();
    }

    public static List<ItemPoster> getArrayListPoster() {
        return shared(play().getPosterList(), play()::setPosterList);
    }

    public static void setArrayListPoster(List<ItemPoster> posters) {
        play().setPosterList(posters);
    }

    public static void setIsOrientationPlayer(Boolean locked) {
        play().setPlayerOrientationLocked(locked);
    }

    /**
     * A different account must not see the previous one's lists, notifications or loaded flags.
     */
    public static void resetForAccountSwitch() {
        // Resets the playback lists, then the loaded flags and notifications; the access strings
        // in this class are left as they are.
        play().resetAll();
        app().resetDataLoadedFlags();
        app().clearNotifications();
    }

    // === Access state, stored by the access check ===
    public static String getAccessState() {
        return accessState;
    }

    public static void setAccessState(String state) {
        accessState = state;
    }

    public static String getAccessDaysLeft() {
        return accessDaysLeft;
    }

    public static void setAccessDaysLeft(String daysLeft) {
        accessDaysLeft = daysLeft;
    }

    public static String getAccessExpiresOn() {
        return accessExpiresOn;
    }

    public static void setAccessExpiresOn(String expiresOn) {
        accessExpiresOn = expiresOn;
    }

    public static String getAccessSource() {
        return accessSource;
    }

    public static void setAccessSource(String source) {
        accessSource = source;
    }

    public static String getUnlockJson() {
        return unlockJson;
    }

    public static void setUnlockJson(String json) {
        unlockJson = json;
    }

    public static String getCodeJson() {
        return codeJson;
    }

    public static void setCodeJson(String json) {
        codeJson = json;
    }

    public static String getBillingJson() {
        return billingJson;
    }

    public static void setBillingJson(String json) {
        billingJson = json;
    }
}
