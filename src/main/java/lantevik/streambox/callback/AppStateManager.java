/*
 * Keeps process-wide app state in one lazily created instance. It records whether an app update is
 * offered and its details, which of the live, series and movie data sets are loaded, and flags
 * asking for a data refresh or an activity or UI recreation. It also holds a notification list
 * with a current position and a list of blacklisted DNS entries. Both lists belong to the
 * instance: the setters copy the given elements in, and the getters return read-only views.
 * isBlacklisted matches a URL against the blacklist by substring, and resetAll returns every field
 * to its starting value.
 */
package lantevik.streambox.callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lantevik.streambox.item.ItemDns;
import lantevik.streambox.item.ItemNotification;

public class AppStateManager {

    private static AppStateManager instance;

    private boolean appUpdateAvailable = false;
    /**
     * Defaults to 1, which resetAll restores; this class never compares it with the installed
     * version.
     */
    private int newVersionCode = 1;
    private String updateDescription = "";
    private String redirectUrl = "";

    private boolean liveDataLoaded = false;
    private boolean seriesDataLoaded = false;
    private boolean moviesDataLoaded = false;

    private boolean dataUpdateRequired = false;
    private boolean activityRecreateRequired = false;
    private boolean uiRecreateRequired = false;

    /**
     * Never checked against the size of the notification list, so it can point past the end;
     * clearNotifications resets it to 0, but setNotifications does not.
     */
    private int currentNotificationPosition = 0;
    /**
     * Both lists are final and changed in place rather than reassigned, so views already returned
     * by the getters show later changes.
     */
    private final List<ItemNotification> notifications = new ArrayList<>();
    private final List<ItemDns> blacklist = new ArrayList<>();

    private AppStateManager() {
    }

    /**
     * Synchronized so that only one instance is built even when the first calls race; the other
     * methods are not synchronized.
     */
    public static synchronized AppStateManager getInstance() {
        if (instance == null) {
            instance = new AppStateManager();
        }
        return instance;
    }

    // === App Update ===
    public boolean isAppUpdateAvailable() {
        return appUpdateAvailable;
    }

    public void setAppUpdateAvailable(boolean available) {
        this.appUpdateAvailable = available;
    }

    public int getNewVersionCode() {
        return newVersionCode;
    }

    public void setNewVersionCode(int code) {
        this.newVersionCode = code;
    }

    public String getUpdateDescription() {
        return updateDescription;
    }

    public void setUpdateDescription(String description) {
        // Null is turned into an empty string, so getUpdateDescription never returns null;
        // setRedirectUrl below does the same.
        this.updateDescription = description == null ? "" : description;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl == null ? "" : redirectUrl;
    }

    // === Data Loading ===
    public boolean isLiveDataLoaded() {
        return liveDataLoaded;
    }

    public void setLiveDataLoaded(boolean loaded) {
        this.liveDataLoaded = loaded;
    }

    public boolean isSeriesDataLoaded() {
        return seriesDataLoaded;
    }

    public void setSeriesDataLoaded(boolean loaded) {
        this.seriesDataLoaded = loaded;
    }

    public boolean isMoviesDataLoaded() {
        return moviesDataLoaded;
    }

    public void setMoviesDataLoaded(boolean loaded) {
        this.moviesDataLoaded = loaded;
    }

    public boolean isAllDataLoaded() {
        // True only when all three flags are set; resetDataLoadedFlags or any single setter given
        // false makes it false again.
        return liveDataLoaded && seriesDataLoaded && moviesDataLoaded;
    }

    public void resetDataLoadedFlags() {
        liveDataLoaded = false;
        seriesDataLoaded = false;
        moviesDataLoaded = false;
    }

    // === Activity/UI Recreate ===
    public boolean isDataUpdateRequired() {
        return dataUpdateRequired;
    }

    public void setDataUpdateRequired(boolean required) {
        this.dataUpdateRequired = required;
    }

    public boolean isActivityRecreateRequired() {
        return activityRecreateRequired;
    }

    public void setActivityRecreateRequired(boolean required) {
        this.activityRecreateRequired = required;
    }

    public boolean isUiRecreateRequired() {
        return uiRecreateRequired;
    }

    public void setUiRecreateRequired(boolean required) {
        this.uiRecreateRequired = required;
    }

    /**
     * Leaves dataUpdateRequired unchanged; resetAll clears that flag separately.
     */
    public void clearRecreateFlags() {
        this.activityRecreateRequired = false;
        this.uiRecreateRequired = false;
    }

    // === Notifications ===
    public int getCurrentNotificationPosition() {
        return currentNotificationPosition;
    }

    public void setCurrentNotificationPosition(int position) {
        this.currentNotificationPosition = position;
    }

    public List<ItemNotification> getNotifications() {
        // Returns a read-only view backed by the internal list, not a copy: later set or clear
        // calls change what a held view shows, and writing through the view throws
        // UnsupportedOperationException.
        return Collections.unmodifiableList(notifications);
    }

    public void setNotifications(List<ItemNotification> notifications) {
        // Clears the list before adding, so the call replaces the contents rather than appending
        // to them; a null argument leaves the list empty.
        this.notifications.clear();
        if (notifications != null) {
            this.notifications.addAll(notifications);
        }
    }

    public boolean hasNotifications() {
        return !notifications.isEmpty();
    }

    public void clearNotifications() {
        notifications.clear();
        currentNotificationPosition = 0;
    }

    // === Blacklist ===
    public List<ItemDns> getBlacklist() {
        return Collections.unmodifiableList(blacklist);
    }

    public void setBlacklist(List<ItemDns> blacklist) {
        this.blacklist.clear();
        if (blacklist != null) {
            this.blacklist.addAll(blacklist);
        }
    }

    /**
     * Null items are ignored; duplicates are not filtered, so the same entry can be added twice.
     */
    public void addToBlacklist(ItemDns item) {
        if (item != null) {
            this.blacklist.add(item);
        }
    }

    public void clearBlacklist() {
        blacklist.clear();
    }

    /**
     * A null or empty URL returns false before the loop. Otherwise, entries are checked in list
     * order, and the first one whose base appears anywhere in the URL, whether in the host, path
     * or query, returns true.
     */
    public boolean isBlacklisted(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }

        for (ItemDns item : blacklist) {
            if (url.contains(item.getBase())) {
                return true;
            }
        }

        return false;
    }

    // === Reset ===
    public void resetAll() {
        appUpdateAvailable = false;
        newVersionCode = 1;
        updateDescription = "";
        redirectUrl = "";
        // Uses the grouped helpers, so clearNotifications also sets the notification position back
        // to 0.
        resetDataLoadedFlags();
        clearRecreateFlags();
        dataUpdateRequired = false;
        clearNotifications();
        clearBlacklist();
    }
}
