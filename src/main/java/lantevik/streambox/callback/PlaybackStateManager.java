/*
 * Holds one process-wide set of playback state: episode, live-channel, radio and poster lists,
 * each with its own current index, plus a radio-playing flag and an orientation-lock flag. Callers
 * get the single instance from getInstance, load a list with a set method, then read or move its
 * position. The list setters copy entries into internal lists and leave the positions untouched,
 * so a position is set separately after a list is replaced. The getters hand out read-only views
 * of the internal lists. Each clear method empties one list and returns its index to 0, and
 * resetAll calls every one of them.
 */
package lantevik.streambox.callback;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemEpisodes;
import lantevik.streambox.item.ItemPoster;

/**
 * Singleton manager for playback state across the app.
 * Provides centralized state management for episodes, channels, and player state.
 */
public class PlaybackStateManager {

    /**
     * Created lazily on the first getInstance call and then reused for every later call.
     */
    private static PlaybackStateManager instance;

    // Current playback state
    private int currentEpisodePosition = 0;
    /**
     * Final, so the same list object backs every view returned by getEpisodesList; the setters
     * refill it instead of replacing it.
     */
    private final List<ItemEpisodes> episodesList = new ArrayList<>();

    private int currentLivePosition = 0;
    private final List<ItemChannel> liveChannelsList = new ArrayList<>();

    private boolean isRadioPlaying = false;
    private int currentRadioPosition = 0;
    private final List<ItemChannel> radioList = new ArrayList<>();

    // Random poster state
    private int currentPosterPosition = 0;
    private final List<ItemPoster> posterList = new ArrayList<>();

    // Player UI state, kept across activity recreations
    private boolean isPlayerOrientationLocked = false;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private PlaybackStateManager() {
        // Private constructor for singleton
    }

    /**
     * Get singleton instance
     */
    public static synchronized PlaybackStateManager getInstance() {
        // getInstance is synchronized, so the check and the creation run under the class lock and
        // concurrent first calls still create a single instance.
        if (instance == null) {
            instance = new PlaybackStateManager();
        }
        return instance;
    }

    // ========== Episodes Management ==========

    public void setEpisodesList(@Nullable List<ItemEpisodes> episodes) {
        // Clearing before adding replaces the contents rather than appending, and a null argument
        // leaves the list empty; currentEpisodePosition is not touched here.
        this.episodesList.clear();
        if (episodes != null) {
            this.episodesList.addAll(episodes);
        }
    }

    public void setCurrentEpisodePosition(int position) {
        // No range check; an out-of-range value is stored as given and makes getCurrentEpisode
        // return null.
        this.currentEpisodePosition = position;
    }

    public int getCurrentEpisodePosition() {
        return currentEpisodePosition;
    }

    public List<ItemEpisodes> getEpisodesList() {
        // A read-only view, not a copy, so it reflects later set and clear calls, and attempts to
        // modify it throw UnsupportedOperationException.
        return Collections.unmodifiableList(episodesList);
    }

    @Nullable
    public ItemEpisodes getCurrentEpisode() {
        // The bounds check turns any position outside 0..size-1, including any position on an
        // empty list, into null instead of an IndexOutOfBoundsException.
        if (currentEpisodePosition >= 0 && currentEpisodePosition < episodesList.size()) {
            return episodesList.get(currentEpisodePosition);
        }
        return null;
    }

    public boolean hasNextEpisode() {
        // With 3 episodes size-1 is 2, so positions 0 and 1 have a next entry and 2 does not; an
        // empty list gives -1, so position 0 reports none.
        return currentEpisodePosition < episodesList.size() - 1;
    }

    public boolean hasPreviousEpisode() {
        return currentEpisodePosition > 0;
    }

    public void nextEpisode() {
        // Moves only within the list; at the last index or on an empty list the call does nothing.
        if (hasNextEpisode()) {
            currentEpisodePosition++;
        }
    }

    public void previousEpisode() {
        // Stops at index 0, so repeated calls never push the position below zero.
        if (hasPreviousEpisode()) {
            currentEpisodePosition--;
        }
    }

    public void clearEpisodes() {
        episodesList.clear();
        // The index returns to 0 together with the list, so a newly loaded list starts at its
        // first entry unless a position is set.
        currentEpisodePosition = 0;
    }

    // ========== Live Channels Management ==========

    public void setLiveChannelsList(@Nullable List<ItemChannel> channels) {
        // Same replace-and-copy rule as setEpisodesList; currentLivePosition keeps its old value.
        this.liveChannelsList.clear();
        if (channels != null) {
            this.liveChannelsList.addAll(channels);
        }
    }

    public void setCurrentLivePosition(int position) {
        this.currentLivePosition = position;
    }

    public int getCurrentLivePosition() {
        return currentLivePosition;
    }

    public List<ItemChannel> getLiveChannelsList() {
        return Collections.unmodifiableList(liveChannelsList);
    }

    @Nullable
    public ItemChannel getCurrentChannel() {
        // Same bounds rule as getCurrentEpisode: out of range or an empty list gives null.
        if (currentLivePosition >= 0 && currentLivePosition < liveChannelsList.size()) {
            return liveChannelsList.get(currentLivePosition);
        }
        return null;
    }

    public boolean hasNextChannel() {
        return currentLivePosition < liveChannelsList.size() - 1;
    }

    public boolean hasPreviousChannel() {
        return currentLivePosition > 0;
    }

    public void nextChannel() {
        if (hasNextChannel()) {
            currentLivePosition++;
        }
    }

    public void previousChannel() {
        if (hasPreviousChannel()) {
            currentLivePosition--;
        }
    }

    public void clearLiveChannels() {
        liveChannelsList.clear();
        currentLivePosition = 0;
    }

    // ========== Radio Management ==========

    public void setRadioList(@Nullable List<ItemChannel> radios) {
        this.radioList.clear();
        if (radios != null) {
            this.radioList.addAll(radios);
        }
    }

    public void setCurrentRadioPosition(int position) {
        this.currentRadioPosition = position;
    }

    public int getCurrentRadioPosition() {
        return currentRadioPosition;
    }

    public List<ItemChannel> getRadioList() {
        return Collections.unmodifiableList(radioList);
    }

    /**
     * This flag is independent of radioList and currentRadioPosition; only setRadioPlaying and
     * clearRadio change it.
     */
    public void setRadioPlaying(boolean playing) {
        this.isRadioPlaying = playing;
    }

    public boolean isRadioPlaying() {
        return isRadioPlaying;
    }

    public void clearRadio() {
        radioList.clear();
        currentRadioPosition = 0;
        // Unlike the other clear methods, this one also turns the playing flag off.
        isRadioPlaying = false;
    }

    // ========== Random Poster Management ==========

    public void setPosterList(@Nullable List<ItemPoster> posters) {
        this.posterList.clear();
        if (posters != null) {
            this.posterList.addAll(posters);
        }
    }

    public void setCurrentPosterPosition(int position) {
        this.currentPosterPosition = position;
    }

    public int getCurrentPosterPosition() {
        return currentPosterPosition;
    }

    public List<ItemPoster> getPosterList() {
        return Collections.unmodifiableList(posterList);
    }


    // ========== Player UI State ==========

    public boolean isPlayerOrientationLocked() {
        return isPlayerOrientationLocked;
    }

    public void setPlayerOrientationLocked(boolean locked) {
        // Only this setter and resetAll change the lock; resetAll sets it back to false.
        this.isPlayerOrientationLocked = locked;
    }

    // ========== Clear Methods ==========

    public void clearPosters() {
        posterList.clear();
        currentPosterPosition = 0;
    }

    /**
     * Clear all playback state
     */
    public void resetAll() {
        // Each clear call empties its list and zeroes its index; the orientation lock is reset
        // here because no clear method touches it.
        clearEpisodes();
        clearLiveChannels();
        clearRadio();
        clearPosters();
        isPlayerOrientationLocked = false;
    }
}
