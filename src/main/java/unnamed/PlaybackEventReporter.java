/*
 * Each callback builds a ValueRecord event time and passes it, with an integer flag and an event
 * object, to sendEvent, which remembers the time per flag in pendingEvents and forwards the event
 * to the current ListenerSet. Event times come from one of four paths: the tracker's current
 * period, its reading period, a specific media period, or a window index with an optional period.
 * Every path calls Objects.requireNonNull on the player, so setPlayer must come before any
 * callback that sends an event. periodTracker holds the period ids and per-period timelines that
 * the timeline and discontinuity callbacks refresh before reading them.
 */
package unnamed;

import androidx.media3.common.Tracks;
import androidx.media3.common.TrackSelectionParameters;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Forwards player, media source and DRM callbacks as events, each with its event time, to a
 * {@link ListenerSet}.
 */
public final class PlaybackEventReporter
    implements ItemListener2, SessionEvent, PeriodEventListener {

  public final Clock clock;

  /**
   * Shared with periodTracker and passed to each getPeriodByUid call.
   */
  public final Period window;
  /**
   * Passed to getWindow when createEventTime reads a window's default position.
   */
  public final Window period;
  public final PeriodQueueTracker periodTracker;
  /**
   * Holds the last event time per flag; SparseArray.put replaces, so only the most recent time for
   * each flag is kept.
   */
  public final SparseArray<ValueRecord> pendingEvents;

  /**
   * Replaced by setPlayer, which carries the registered listeners over to the new looper.
   */
  public ListenerSet listeners;
  public Dialog2 player;
  public LooperHolder handler;
  public boolean transitionPending;

  /**
   * Creates an instance with the given clock.
   *
   * @param clock The {@link Clock} to use.
   */
  public PlaybackEventReporter(Clock clock) {
    this.clock = Objects.requireNonNull(clock);

    // Looper.myLooper() is null on a thread without a looper, so an instance built on such a
    // thread binds its listeners to the main looper.
    Looper myLooper = Looper.myLooper();
    Looper mainLooper = myLooper == null ? Looper.getMainLooper() : myLooper;
    listeners = new ListenerSet(mainLooper, clock);

    window = new Period();
    period = new Window();
    periodTracker = new PeriodQueueTracker(window);
    pendingEvents = new SparseArray<>();
  }

  @Override
  public void onSurfaceSizeChanged(DecoderCounters audioDecoderCounters) {
    ValueRecord eventTime = getCurrentEventTime();
    sendEvent(
        eventTime,
        14,
        new TrackTask((byte) 20));
  }

  @Override
  public final void onRenderedFirstFrame(DecoderCounters counters) {
    ValueRecord eventTime = getCurrentEventTime();
    sendEvent(
        eventTime,
        15,
        new TrackTask((byte) 20));
  }

  @Override
  public void onTimelineChanged(Timestamp timeline, int reason) {
    // The current period id is recomputed and the tracker's timelines are updated before the event
    // time is taken, so the event reflects the new timeline.
    Dialog2 currentPlayer = Objects.requireNonNull(player);
    periodTracker.currentPeriodId =
        PeriodQueueTracker.findCurrentPeriodId(
            currentPlayer,
            (PeriodList) periodTracker.queue,
            (Duration) periodTracker.playingPeriodId,
            (Period) periodTracker.period);
    periodTracker.updateTimeline(new MediaTimeline(currentPlayer.getCurrentTimeline()));
    ValueRecord eventTime = getCurrentEventTime();
    sendEvent(eventTime, 0, new TrackTask(eventTime, reason));
  }

  @Override
  public void onPlayerError(DecoderInfo error) {
    Duration mediaPeriodId;
    ValueRecord eventTime;
    // A null error fails instanceof, so it is timed against the current period just like an error
    // with no period id; otherwise the time is tied to the failing period.
    if (error instanceof DecoderInfo && (mediaPeriodId = error.mediaPeriodId) != null) {
      eventTime = getPeriodEventTime(mediaPeriodId);
    } else {
      eventTime = getCurrentEventTime();
    }

    sendEvent(
        eventTime,
        10,
        new TrackTask((byte) 20));
  }

  @Override
  public final void onIdle() {}

  @Override
  public final void onDrmSessionAcquired(int windowIndex, Duration mediaPeriodId, int state) {
    ValueRecord eventTime = getEventTime(windowIndex, mediaPeriodId);
    sendEvent(
        eventTime,
        1022,
        new TrackTask(eventTime, state));
  }

  @Override
  public final void onPlaybackParametersChanged(ItemList playbackParameters) {
    ValueRecord eventTime = getCurrentEventTime();
    // Flag 27 is also sent by onAudioAttributesChanged, so whichever runs later replaces the
    // stored time for 27 in pendingEvents.
    sendEvent(eventTime, 27, new TrackTask(eventTime, playbackParameters));
  }

  @Override
  public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
    // Flag -1 is a valid SparseArray key, so this event's time is stored like any other.
    sendEvent(
        getCurrentEventTime(),
        -1,
        new TrackTask((byte) 20));
  }

  @Override
  public final void onDrmSessionReleased(int windowIndex, Duration mediaPeriodId) {
    sendEvent(
        getEventTime(windowIndex, mediaPeriodId),
        1027,
        new TrackTask((byte) 20));
  }

  @Override
  public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    sendEvent(
        getCurrentEventTime(),
        12,
        new TrackTask((byte) 20));
  }

  @Override
  public final void onDeviceVolumeChanged(DeviceVolume volume) {
    sendEvent(
        getCurrentEventTime(),
        13,
        new TrackTask((byte) 20));
  }

  @Override
  public final void onCues(Packet cues) {
    sendEvent(
        getCurrentEventTime(),
        28,
        new TrackTask((byte) 20));
  }

  @Override
  public void onMediaItemTransition(MediaItemBuilder mediaItem, int reason) {
    sendEvent(
        getCurrentEventTime(),
        1,
        new TrackTask((byte) 20));
  }

  @Override
  public final void onVideoSizeChanged(int width, int height) {
    // Timed against the reading period rather than the playing one, as are the other callbacks
    // that use getReadingEventTime.
    sendEvent(
        getReadingEventTime(),
        24,
        new TrackTask((byte) 20));
  }

  @Override
  public final void onMediaPeriodCreated(int windowIndex, Duration mediaPeriodId, CacheKeyFactory factory) {
    sendEvent(
        getEventTime(windowIndex, mediaPeriodId),
        1023,
        new TrackTask((byte) 20));
  }

  @Override
  public final void onLoadStarted(int windowIndex, Duration mediaPeriodId, Params vd2, MediaLoadData pn2, int retryCount) {
    sendEvent(
        getEventTime(windowIndex, mediaPeriodId),
        1000,
        new TrackTask((byte) 20));
  }

  @Override
  public final void onLoadingChanged(boolean isLoading) {
    sendEvent(
        getCurrentEventTime(),
        7,
        new TrackTask((byte) 20));
  }

  /**
   * Sends no event and stores no event time.
   */
  @Override
  public void onDrmSessionsChanged(int windowIndex) {
  }

  @Override
  public final void onPlaybackStateChanged(int playbackState) {
    ValueRecord eventTime = getCurrentEventTime();
    sendEvent(eventTime, 6, new TrackTask((byte) 20));
  }

  @Override
  public void onMetadata(Metadata metadata) {
    // Uses the reading period's time, and the MetadataEvent carries that same time.
    ValueRecord eventTime = getReadingEventTime();
    sendEvent(eventTime, 25, new MetadataEvent(eventTime, metadata));
  }

  @Override
  public final void onIsPlayingChanged(boolean isPlaying) {
    // Do nothing.
  }

  @Override
  public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    ValueRecord eventTime = getCurrentEventTime();
    sendEvent(
        eventTime,
        4,
        new SuppressionReasonEvent(eventTime, playbackSuppressionReason));
  }

  @Override
  public final void onPlayerErrorChanged(DecoderInfo error) {
    ValueRecord eventTime =
        error instanceof DecoderInfo && ((DecoderInfo) error).mediaPeriodId != null
            ? getPeriodEventTime(((DecoderInfo) error).mediaPeriodId)
            : getCurrentEventTime();
    // Shares flag 10 with onPlayerError, so each overwrites the other's entry in pendingEvents.
    sendEvent(
        eventTime,
        10,
        new ActionDispatcher(eventTime, error, (byte) 13));
  }

  @Override
  public void onDrmSessionManagerError(int windowIndex, Duration mediaPeriodId, Exception error) {
    sendEvent(
        getEventTime(windowIndex, mediaPeriodId),
        1024,
        new TrackTask((byte) 20));
  }

  @Override
  public final void onShuffleModeChanged(int shuffleModeEnabled) {
    sendEvent(
        getReadingEventTime(),
        21,
        new TrackTask((byte) 20));
  }

  @Override
  public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    sendEvent(
        getReadingEventTime(),
        23,
        new TrackTask((byte) 20));
  }

  @Override
  public final void onDownstreamFormatChanged(
      int windowIndex, Duration mediaPeriodId, MediaLoadData mediaLoadData) {
    ValueRecord eventTime = getEventTime(windowIndex, mediaPeriodId);
    sendEvent(
        eventTime,
        1004,
        new MultiTaskAdapter(eventTime, mediaLoadData, (byte) 8));
  }

  @Override
  public final void onUpstreamDiscarded(
      int windowIndex, Duration mediaPeriodId, MediaLoadData mediaLoadData) {
    ValueRecord eventTime = getEventTime(windowIndex, mediaPeriodId);
    sendEvent(
        eventTime, 1005, new TrackTask((byte) 20));
  }

  @Override
  public final void onAvailableCommandsChanged(AvailableCommands availableCommands) {
    // Do nothing.
  }

  @Override
  public final void onRepeatModeChanged(int repeatMode) {
    sendEvent(
        getCurrentEventTime(),
        8,
        new TrackTask((byte) 20));
  }

  @Override
  public final void onLoadCanceled(
      int windowIndex, Duration mediaPeriodId, Params vd2, MediaLoadData pn2) {
    sendEvent(
        getEventTime(windowIndex, mediaPeriodId), 1002, new TrackTask((byte) 20));
  }

  @Override
  public final void onLoadCompleted(
      int windowIndex, Duration mediaPeriodId, Params vd2, MediaLoadData pn2) {
    sendEvent(
        getEventTime(windowIndex, mediaPeriodId),
        1001,
        new TrackTask((byte) 20));
  }

  @Override
  public final void onLoadError(
      int windowIndex,
      Duration mediaPeriodId,
      Params loadEventInfo,
      MediaLoadData mediaLoadData,
      IOException error,
      boolean wasCanceled) {
    // The load error event bundles the time, the load info, the media data, the IOException and
    // the canceled flag.
    ValueRecord eventTime = getEventTime(windowIndex, mediaPeriodId);
    sendEvent(
        eventTime,
        1003,
        new ActionDispatcher(
            eventTime, loadEventInfo, mediaLoadData, error, wasCanceled));
  }

  @Override
  public final void onMediaPeriodReleased(int windowIndex, Duration mediaPeriodId) {
    sendEvent(
        getEventTime(windowIndex, mediaPeriodId),
        1025,
        new TrackTask((byte) 20));
  }

  @Override
  public final void onMaxSeekToPreviousPositionChanged(TrackSelectionParameters maxSeekToPreviousPositionMs) {
    sendEvent(
        getReadingEventTime(),
        20,
        new TrackTask((byte) 20));
  }

  @Override
  public final void onTrackSelectionParametersChanged(PlayerStateParser parameters) {
    sendEvent(
        getCurrentEventTime(),
        19,
        new TrackTask((byte) 20));
  }

  @Override
  public final void onIsLoadingChanged(boolean isLoading) {
    sendEvent(
        getCurrentEventTime(),
        3,
        new TrackTask((byte) 20));
  }

  @Override
  public final void onPlaybackSuppression(int reason, boolean isSuppressed) {
    sendEvent(
        getCurrentEventTime(),
        5,
        new TrackTask((byte) 20));
  }

  @Override
  public final void onAudioVolumeChanged(float audioVolume) {
    sendEvent(
        getReadingEventTime(),
        22,
        new TrackTask((byte) 20));
  }

  @Override
  public final void onSkipSilenceEnabled(boolean skipSilenceEnabled) {
    sendEvent(
        getCurrentEventTime(),
        9,
        new TrackTask((byte) 20));
  }

  @Override
  public final void onAudioAttributesChanged(Cursor2 audioAttributes) {
    sendEvent(
        getCurrentEventTime(),
        27,
        new TrackTask((byte) 20));
  }

  @Override
  public final void onPlayerStateChanged(Tracks boundPlayer) {
    sendEvent(
        getCurrentEventTime(),
        2,
        new TrackTask((byte) 20));
  }

  @Override
  public final void onPositionDiscontinuity(int reason, PlayerPosition oldPosition, PlayerPosition newPosition) {
    // Reason 1 clears transitionPending before the current period is recomputed.
    if (reason == 1) {
      transitionPending = false;
    }
    Dialog2 currentPlayer = Objects.requireNonNull(player);
    periodTracker.currentPeriodId =
        PeriodQueueTracker.findCurrentPeriodId(
            currentPlayer,
            (PeriodList) periodTracker.queue,
            (Duration) periodTracker.playingPeriodId,
            (Period) periodTracker.period);
    // Taken after the recompute so the event carries the period that is current after the
    // discontinuity.
    ValueRecord eventTime = getCurrentEventTime();
    sendEvent(
        eventTime,
        11,
        new DiscontinuityEvent(eventTime, reason, oldPosition, newPosition));
  }

  public ValueRecord getCurrentEventTime() {
    // A null current period id falls through to the player's current window in getPeriodEventTime.
    return getPeriodEventTime((Duration) periodTracker.currentPeriodId);
  }

  /**
   * A period with a stored timeline is reported against that timeline and the window its uid maps
   * to; otherwise the player's current timeline and window are used.
   */
  public ValueRecord getPeriodEventTime(Duration mediaPeriodId) {
    Objects.requireNonNull(player);
    Timestamp timeline;
    if (mediaPeriodId == null) {
      timeline = null;
    } else {
      timeline = periodTracker.periodTimelines.get(mediaPeriodId);
    }

    if (mediaPeriodId != null && timeline != null) {
      return createEventTime(
          timeline, timeline.getPeriodByUid(mediaPeriodId.periodUid, window).windowIndex, mediaPeriodId);
    } else {
      int windowIndex = player.getCurrentWindowIndex();
      Timestamp currentTimeline = new MediaTimeline(player.getCurrentTimeline());
      // A window index past the end, such as 2 with only 2 windows, is reported against
      // Timestamp.EMPTY so that no window outside the timeline is named.
      if (windowIndex >= currentTimeline.getWindowCount()) {
        currentTimeline = Timestamp.EMPTY;
      }
      return createEventTime(currentTimeline, windowIndex, /* mediaPeriodId= */ null);
    }
  }

  /**
   * Fills a ValueRecord with two views taken at the same moment: the event's own timeline, window,
   * period and position, and the player's current timeline, window, period id, content position
   * and total buffered duration.
   */
  public ValueRecord createEventTime(
      Timestamp timeline, int windowIndex, Duration mediaPeriodId) {
    if (timeline.isEmpty()) {
      // Ensure media period id is only reported together with a non-empty timeline.
      mediaPeriodId = null;
    }
    // Time since boot from SystemClock.elapsedRealtime(), read directly rather than through the
    // clock field.
    long realtimeMs = SystemClock.elapsedRealtime();
    // Both the timeline and the window index must match the player's, so the same index in a
    // different timeline counts as outside the current window.
    boolean isInCurrentWindow =
        timeline.equals(player.getCurrentTimeline()) && windowIndex == player.getCurrentWindowIndex();
    long eventPositionMs = 0;
    // For an ad, the position is the playback position only while that exact ad is playing, and 0
    // otherwise. Other events in the current window use the content position. Events outside it
    // use the window's default position converted to ms, or 0 for an empty timeline.
    if (mediaPeriodId != null && mediaPeriodId.isAd()) {
      boolean isCurrentAd =
          isInCurrentWindow
              && player.getCurrentAdGroupIndex() == mediaPeriodId.adGroupIndex
              && player.getCurrentAdIndexInAdGroup() == mediaPeriodId.adIndexInGroup;
      if (isCurrentAd) {
        eventPositionMs = player.getCurrentPosition();
      }
    } else if (isInCurrentWindow) {
      eventPositionMs = player.getContentPosition();
    } else if (!timeline.isEmpty()) {
      eventPositionMs =
          ArrayUtil.usToMs(
              timeline.getWindow(windowIndex, period, 0L).defaultPositionUs);
    }
    Duration currentMediaPeriodId = (Duration) periodTracker.currentPeriodId;
    // currentMediaPeriodId is the tracker's current period, which can differ from the event's own
    // mediaPeriodId.
    return new ValueRecord(
        realtimeMs,
        timeline,
        windowIndex,
        mediaPeriodId,
        eventPositionMs,
        new MediaTimeline(player.getCurrentTimeline()),
        player.getCurrentWindowIndex(),
        currentMediaPeriodId,
        player.getContentPosition(),
        player.getTotalBufferedDuration());
  }

  /**
   * A period the tracker has a timeline for is delegated to getPeriodEventTime, which uses the
   * period's own window rather than windowIndex; an unknown period is reported against
   * Timestamp.EMPTY with the caller's windowIndex.
   */
  public ValueRecord getEventTime(int windowIndex, Duration mediaPeriodId) {
    Objects.requireNonNull(player);
    if (mediaPeriodId != null) {
      boolean isInPeriodRestrictedToWindow =
          (periodTracker.periodTimelines.get(mediaPeriodId) != null);
      return isInPeriodRestrictedToWindow
          ? getPeriodEventTime(mediaPeriodId)
          : createEventTime(Timestamp.EMPTY, windowIndex, mediaPeriodId);
    }
    // Without a period, the player's current timeline is used, replaced by Timestamp.EMPTY when
    // windowIndex is past its last window.
    Timestamp timeline = new MediaTimeline(player.getCurrentTimeline());
    if (windowIndex >= timeline.getWindowCount()) {
      timeline = Timestamp.EMPTY;
    }
    return createEventTime(timeline, windowIndex, /* mediaPeriodId= */ null);
  }

  public ValueRecord getReadingEventTime() {
    return getPeriodEventTime((Duration) periodTracker.readingPeriodId);
  }

  /**
   * The time is stored under eventFlag before the event goes to the listeners, replacing any
   * earlier time stored for that flag.
   */
  public void sendEvent(
      ValueRecord eventTime, int eventFlag, ComponentFactory event) {
    pendingEvents.put(eventFlag, eventTime);
    listeners.sendEvent(eventFlag, event);
  }

  /**
   * Sets the player for which events should be reported.
   *
   * <p>This method may only be called if no player has been set yet or if the tracked period
   * queue is empty.
   *
   * @param player The {@link Dialog2}.
   * @param looper The {@link Looper} used for listener callbacks.
   */
  public void setPlayer(final Dialog2 player, Looper looper) {
    Checks.checkState(this.player == null || ((PeriodList) periodTracker.queue).isEmpty());
    this.player = player;
    // A new handler is created on the given looper each time a player is set.
    this.handler = clock.createHandler(looper, null);
    ListenerSet old = this.listeners;
    MultiTaskAdapter event = new MultiTaskAdapter(this, player, (byte) 9);
    // The new ListenerSet reuses the old set's listener collection, clock and checkThread setting,
    // so listeners added before setPlayer keep receiving events, now on the given looper.
    this.listeners =
        new ListenerSet(
            (CopyOnWriteArraySet) old.listeners,
            looper,
            (Clock) old.clock,
            event,
            old.checkThread);
  }
}
